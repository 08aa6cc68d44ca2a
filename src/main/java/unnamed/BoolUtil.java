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
		return test != inverted;
	}

	/**
	 * Whether exactly one of the two holds.
	 */
	public static boolean differ(boolean a, boolean b) {
		return a != b;
	}

	/**
	 * Whether exactly one of the two holds.
	 */
	public static boolean xor(boolean a, boolean b) {
		return a != b;
	}
}
