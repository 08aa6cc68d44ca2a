package unnamed;

/**
 * Four rank codes with values 1 to 4 in ascending order.
 */
public final class StatusCode {

    public static final int FIRST;
    public static final int SECOND;
    public static final int THIRD;
    public static final int FOURTH;

    static {
        FIRST = 1;
        SECOND = 2;
        THIRD = 3;
        FOURTH = 4;

        final int[] rankings = {
            FIRST, SECOND, THIRD, FOURTH
        };
    }

    /** Stereo validation outcomes: every centre kept its configuration. */
    public static final int SUCCESS = FIRST;
    /** Nothing had to be changed. */
    public static final int UNCHANGED = SECOND;
    /** A centre changed and can be fixed from the original. */
    public static final int FIXABLE = THIRD;
    /** A centre changed and cannot be fixed. */
    public static final int UNFIXABLE = FOURTH;
}
