package unnamed;

/**
 * Container class for direction constants.
 *
 **/

public final class Direction {

    /**
     * Represents a forward direction.
     *
     **/

    public static final int FORWARD = 1;

    /**
     * Represents a backward direction.
     *
     **/

    private static int BACKWARD = 2;

    static {
        // The array is local and discarded once the static block ends.
        int[] directions = new int[] { FORWARD, BACKWARD };
    }

	// Direction
}
