package unnamed;

/**
 * The edges or centers items are aligned to. The values start at 1: AlignAction looks each up at
 * index - 1 of its case table.
 */
public final class AlignType {
    public static final int BOTTOM = 1;
    public static final int TOP = 2;
    public static final int CENTER = 3;
    public static final int LEFT = 4;
    public static final int RIGHT = 5;
    /** Aligning without a choice centers, as AlignLayout does by default. */
    public static final int DEFAULT = CENTER;

    /**
     * Holds only constants and is never instantiated.
     */
    private AlignType() {
    }
}
