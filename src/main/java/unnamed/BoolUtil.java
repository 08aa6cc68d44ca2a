package unnamed;

/**
 * Exclusive-or helpers under the names the comparators and filters read them by.
 */
public final class BoolUtil {
	private BoolUtil() {
	}

	/**
	 * The test, turned round when inverted is true.
	 */
	public static boolean select(boolean test, boolean inverted) {
		// Example: select(true, true) is false, and select(false, true) is true.
		return test != inverted;
	}
}
