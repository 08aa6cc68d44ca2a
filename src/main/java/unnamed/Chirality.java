/*
 * Enumerates stereo descriptors, each with a case-sensitive text symbol, a descriptor class and
 * the class of target it applies to, Atom or Bond. The static block fills a lookup from symbol to
 * constant and links each constant with its mirror partner, read back through getOpposite. The
 * uppercase symbols belong to the plain constants and the lowercase ones to the _MESO constants.
 */
package unnamed;

import java.util.HashMap;

public enum Chirality {

    CHIRAL_CIP_RECTUS("R", TetrahedralStereo.class, Atom.class),
    CHIRAL_CIP_SINESTRA("S", TetrahedralStereo.class, Atom.class),
    CHIRAL_CIP_RECTUS_MESO("r", TetrahedralStereo.class, Atom.class),
    CHIRAL_CIP_SINESTRA_MESO("s", TetrahedralStereo.class, Atom.class),
    AXIAL_CIP_MINUS("M", AtomStereoCheck.class, Atom.class),
    AXIAL_CIP_PLUS("P", AtomStereoCheck.class, Atom.class),
    AXIAL_CIP_MINUS_MESO("m", AtomStereoCheck.class, Atom.class),
    AXIAL_CIP_PLUS_MESO("p", AtomStereoCheck.class, Atom.class),
    DOUBLE_BOND_CIP_ENTGEGEN("E", RingDoubleBondStereo.class, Bond.class),
    DOUBLE_BOND_CIP_ZUSAMMEN("Z", RingDoubleBondStereo.class, Bond.class),
    DOUBLE_BOND_CIP_ENTGEGEN_MESO("e", RingDoubleBondStereo.class, Bond.class),
    DOUBLE_BOND_CIP_ZUSAMMEN_MESO("z", RingDoubleBondStereo.class, Bond.class),
    DOUBLE_BOND_CIS("cis", DoubleBondStereo.class, Bond.class),
    DOUBLE_BOND_TRANS("trans", DoubleBondStereo.class, Bond.class);

    private final String symbol;
    /**
     * stereoClass names the descriptor type and targetClass whether the descriptor applies to an
     * Atom or a Bond.
     */
    private final Class stereoClass, targetClass;
    /**
     * Set in the static block rather than the constructor, because a constant cannot name a later
     * constant while the constants are still being built.
     */
    private Chirality opposite;
    /**
     * All 14 symbols are distinct, so each constant gets its own entry, for example "R" to
     * CHIRAL_CIP_RECTUS and "r" to CHIRAL_CIP_RECTUS_MESO.
     */
    public static final HashMap<String, Chirality> bySymbol = new HashMap<>();

    /** The same map, under the names other files read it by. */
    public static final HashMap<String, Chirality> byConfiguration = bySymbol;
    static {
        // Enum static blocks run after all constants exist, so values() is complete here.
        for (Chirality c : values()) {
            bySymbol.put(c.symbol, c);
        }
        // Every pairing is set in both directions, so getOpposite().getOpposite() returns the
        // constant itself.
        CHIRAL_CIP_RECTUS.opposite = CHIRAL_CIP_SINESTRA;
        CHIRAL_CIP_SINESTRA.opposite = CHIRAL_CIP_RECTUS;
        CHIRAL_CIP_RECTUS_MESO.opposite = CHIRAL_CIP_SINESTRA_MESO;
        CHIRAL_CIP_SINESTRA_MESO.opposite = CHIRAL_CIP_RECTUS_MESO;
        AXIAL_CIP_MINUS.opposite = AXIAL_CIP_PLUS;
        AXIAL_CIP_PLUS.opposite = AXIAL_CIP_MINUS;
        AXIAL_CIP_MINUS_MESO.opposite = AXIAL_CIP_PLUS_MESO;
        AXIAL_CIP_PLUS_MESO.opposite = AXIAL_CIP_MINUS_MESO;
        DOUBLE_BOND_CIP_ENTGEGEN.opposite = DOUBLE_BOND_CIP_ZUSAMMEN;
        DOUBLE_BOND_CIP_ZUSAMMEN.opposite = DOUBLE_BOND_CIP_ENTGEGEN;
        DOUBLE_BOND_CIP_ENTGEGEN_MESO.opposite = DOUBLE_BOND_CIP_ZUSAMMEN_MESO;
        DOUBLE_BOND_CIP_ZUSAMMEN_MESO.opposite = DOUBLE_BOND_CIP_ENTGEGEN_MESO;
        DOUBLE_BOND_CIS.opposite = DOUBLE_BOND_TRANS;
        DOUBLE_BOND_TRANS.opposite = DOUBLE_BOND_CIS;
    }

    Chirality(String symbol, Class stereoClass, Class targetClass) {
        this.symbol = symbol;
        this.stereoClass = stereoClass;
        this.targetClass = targetClass;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final Class getStereoClass() {
        return stereoClass;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    /**
     * Non-null for every constant once the class is initialised.
     */
    public final Chirality getOpposite() {
        return opposite;
    }

    /** The symbol (the same as getSymbol), under the names other files call it by. */
    public final String getLabel() {
        return symbol;
    }

    public final String getValue() {
        return symbol;
    }

    public final String getName() {
        return symbol;
    }

    /** The descriptor class (the same as getStereoClass). */
    public final Class stereoClass() {
        return stereoClass;
    }

}
