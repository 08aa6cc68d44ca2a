package unnamed;

// Integer constants standing in for enum values.
public final class ValueFlags
{
	/**
	 * Values start at one.
	 */
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
}
