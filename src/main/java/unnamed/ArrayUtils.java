package unnamed;

/**
 * Small helpers for flags, flag arrays and integer arrays.
 */
public final class ArrayUtils {

	private ArrayUtils() {
	}

	/**
	 * Whether any flag is set.
	 */
	public static boolean any(boolean[] flags) {
		for (boolean flag : flags)
			if (flag)
				return true;
		return false;
	}

	/**
	 * Whether every flag is set; true for no flags.
	 */
	public static boolean allTrue(boolean[] flags) {
		for (boolean flag : flags)
			if (!flag)
				return false;
		return true;
	}

	/**
	 * Whether exactly one of the two flags is set.
	 */
	public static boolean xor(boolean a, boolean b) {
		return a != b;
	}

	/**
	 * Whether exactly one of the two flags is set (their callers read it so: a wedge points from
	 * an atom when it starts there unflipped or ends there flipped).
	 */
	public static boolean differ(boolean a, boolean b) {
		return a != b;
	}

	/**
	 * Whether a request (such as a held key) or the standing preference asks for the behaviour.
	 */
	public static boolean anyOf(boolean request, boolean preference) {
		return request || preference;
	}

	/**
	 * Whether the pointer decides (a ring's size, its direction): a held key turns the standing
	 * "fixed" preference round, so with both or neither set the pointer decides.
	 */
	public static boolean choose(boolean request, boolean preference) {
		return request == preference;
	}

	/**
	 * Gives the same answer as choose: true when the request and the preference agree.
	 */
	public static boolean resolveFlag(boolean request, boolean preference) {
		return choose(request, preference);
	}

	/**
	 * The greatest common divisor of the two numbers, never negative.
	 */
	public static int gcd(int a, int b) {
		a = Math.abs(a);
		b = Math.abs(b);
		// Example: gcd(12, -18) becomes gcd(12, 18), then (18, 12), (12, 6) and (6, 0), giving 6.
		// gcd(0, 0) gives 0.
		while (b != 0) {
			int t = a % b;
			a = b;
			b = t;
		}
		return a;
	}

	public static int sum(int[] values) {
		// An empty array sums to 0, and the int total wraps round silently on overflow.
		int total = 0;
		for (int v : values)
			total += v;
		return total;
	}

	/**
	 * Whether both flags are set.
	 */
	public static boolean and(boolean a, boolean b) {
		return a && b;
	}
}
