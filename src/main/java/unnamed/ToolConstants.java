package unnamed;

/**
 * Holds four numbered integer constants.
 */
public final class ToolConstants
{
    private static int ONE = 1;
    public final static int TWO = 2;
    private static int THREE = 3;
    private static int FOUR = 4;
    /**
     * The array is local to this block and holds copies of the values at class load.
     */
    static
    {
        // collects the constants of this class
        final int[] constants =
        {
            ONE, TWO, THREE, FOUR
        };
    }
}
