package unnamed;

/**
 * Small helpers on booleans and numbers, under the names the callers use.
 */
public final class ArrayUtils {

	private ArrayUtils() {
	}

	/** True when exactly one of the two is true. */
	public static boolean xor(boolean a, boolean b) {
		return a != b;
	}

	/** True when the two differ (the same test as xor). */
	public static boolean differs(boolean a, boolean b) {
		return a != b;
	}

	public static boolean notEqual(boolean a, boolean b) {
		return a != b;
	}

	/**
	 * True when the two differ, the same test as xor: the wedge checks call it with a bond's
	 * flipped flag and whether the atom is the bond's first atom, which tells whether the wedge
	 * starts at that atom.
	 */
	public static boolean sameValue(boolean a, boolean b) {
		return a != b;
	}

	/**
	 * Whether a drawing constraint holds: asked for by the caller or set in the preferences
	 * (fixed bond lengths or angles).
	 */
	public static boolean resolveFlag(boolean requested, boolean preference) {
		return requested || preference;
	}

	public static boolean choose(boolean requested, boolean preference) {
		return requested || preference;
	}

	public static boolean anyOf(boolean requested, boolean preference) {
		return requested || preference;
	}

	/** True when every entry is true (and for none). */
	public static boolean allTrue(boolean[] values) {
		for (boolean value : values) {
			if (!value) {
				return false;
			}
		}
		return true;
	}

	/** True when some entry is true. */
	public static boolean anyTrue(boolean[] values) {
		for (boolean value : values) {
			if (value) {
				return true;
			}
		}
		return false;
	}

	/** The greatest common divisor (not negative; gcd(0, 0) is 0). */
	public static int gcd(int a, int b) {
		a = Math.abs(a);
		b = Math.abs(b);
		while (b != 0) {
			int t = a % b;
			a = b;
			b = t;
		}
		return a;
	}

	/** The sum of the entries. */
	public static int sum(int[] values) {
		int total = 0;
		for (int value : values) {
			total += value;
		}
		return total;
	}
}
