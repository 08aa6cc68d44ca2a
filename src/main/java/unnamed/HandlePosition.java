package unnamed;

/**
 * Anchor positions of handles
 */
public enum HandlePosition {

    /**
     * Top side of item
     */
    TOP(true),

    /**
     * Top left corner of item
     */
    TOP_LEFT(true),

    /**
     * Left side of item
     */
    LEFT(true),

    /**
     * Bottom left corner of item
     */
    BOTTOM_LEFT(true),

    /**
     * Bottom side of item
     */
    BOTTOM(true),

    /**
     * Bottom right corner of item
     */
    BOTTOM_RIGHT(true),

    /**
     * Right side of item
     */
    RIGHT(true),

    /**
     * Top right corner of item
     */
    TOP_RIGHT(true),

    /**
     * Other position
     */
    OTHER(true),

    /**
     * Over an item
     */
    OVER(true),

    /**
     * Starting point of an object
     */
    START(true),

    /**
     * Ending point of an object
     */
    END(true),

    /**
     * Midpoint of an object
     */
    MIDPOINT(true),

    /**
     * Table row anchor
     */
    TABLE_ROW(false),

    /**
     * Table column anchor
     */
    TABLE_COLUMN(false),

    /**
     * Table row adjustment anchor
     */
    TABLE_ROW_ADJUST(true),

    /**
     * Table column adjustment anchor
     */
    TABLE_COLUMN_ADJUST(true),

    /**
     * Table cell anchor
     */
    TABLE_CELL(false);

    /**
     * Returns a copy of all enum values
     *
     * @return Clone of enum value array
     */
    public static HandlePosition[] copyValues() {
        // values() already returns a new array each call, so the extra clone only costs one more
        // copy.
        return HandlePosition.values().clone();
    }

    /**
     * Whether the anchor is resizable
     */
    private final boolean resizable;

    /**
     * Creates a new arc anchor with the selected value
     *
     * @param resizable Flag for whether anchor is resizable
     */
    private HandlePosition(final boolean resizable) {
        // Table row, column and cell anchors are the only ones not resizable.
        this.resizable = resizable;
    }

    /**
     * Returns whether the anchor is resizable
     *
     * @return Resizable flag
     */
    public final boolean getResizable() {
        // Set once per constant and never changed. TABLE_ROW_ADJUST and TABLE_COLUMN_ADJUST are
        // resizable, although the plain row and column anchors are not.
        return resizable;
    }
}
