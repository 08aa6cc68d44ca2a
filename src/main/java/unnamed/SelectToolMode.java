package unnamed;

/**
 * The states of the selection tool while the pointer is pressed; defaultMode is SELECT.
 */
public final class SelectToolMode {
    /** Drawing a selection rectangle. */
    public static final int SELECT = 0;
    /** Moving the selection. */
    public static final int MOVE = 1;
    /** Scaling the selection by a corner or side handle. */
    public static final int SCALE = 2;
    /** Rotating the selection around its pivot. */
    public static final int ROTATE = 3;
    /** Dragging an item out of the selection. */
    public static final int DRAG = 4;
    /** Dragging a handle of an annotation. */
    public static final int HANDLE = 5;
    /** Moving the rotation origin (pivot) of a canvas. */
    public static final int ORIGIN = 6;

    /**
     * An alias of SELECT, not a mode of its own. Modes are compared as plain ints, so each one
     * needs a distinct number.
     */
    public static final int defaultMode = SELECT;

    /**
     * Holds constants only; never instantiated.
     */
    private SelectToolMode() {
    }
}
