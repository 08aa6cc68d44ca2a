/*
 * A fixed set of ring kinds, each holding the label, size and aromatic flag passed to its
 * constructor; the two arbitrary kinds have size -1.
 */
package unnamed;

public enum RingType {

    /*
     * Aliphatic Rings
     */
    CYCLOPROPANE("cyclopropane", 3, true),
    CYCLOBUTANE("cyclobutane", 4, true),
    CYCLOPENTANE("cyclopentane", 5, true),
    CYCLOHEXANE("cyclohexane", 6, true),
    CYCLOHEPTANE("cycloheptane", 7, true),
    CYCLOOCTANE("cyclooctane", 8, true),

    /*
     * Aromatic rings
     */
    CYCLOPROPENE("cyclopropene", 3, false),
    CYCLOBUTADIENE("cyclobutadiene", 4, false),
    CYCLOPENTADIENE("cyclopentadiene", 5, false),
    BENZENE("benzene", 6, false),
    CYCLOHEPTATRIENE("cycloheptatriene", 7, false),
    CYCLOOCTATETRAENE("cyclooctatetraene", 8, false),

    /*
     * Other rings
     */
    ARBITRARY("arbitrary", -1, true),
    ARBITRARY_CROWN("arbitrary crown", -1, true),

    ;

    /**
     * Returns a new array each call, so writing into it leaves the enum's constants and their
     * order untouched.
     */
    public static RingType[] copyValues() {
        return values().clone();
    }

    private final String label;
    private final int ringSize;
    private final boolean aromatic;

    RingType(String label, int ringSize, boolean aromatic) {
        this.label = label;
        this.ringSize = ringSize;
        this.aromatic = aromatic;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Gives -1 for ARBITRARY and ARBITRARY_CROWN, a value no real atom count matches.
     */
    public final int getSize() {
        return ringSize;
    }

    public final boolean isAromatic() {
        return aromatic;
    }
}
