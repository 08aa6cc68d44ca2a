package unnamed;

/**
 * Character and string tests used by the text and naming code.
 */
public class CharClass {
	/**
	 * True for null and for strings of whitespace only.
	 */
	public static boolean isEmpty(String s) {
		// trim() strips every character up to U+0020, so control characters also count as
		// whitespace.
		return s == null || s.trim().isEmpty();
	}

	/**
	 * True for a, e, i, o and u in either case; y is not counted.
	 */
	public static boolean isVowel(char c) {
		return "aeiouAEIOU".indexOf(c) >= 0;
	}

	/**
	 * True for text that is already an MD5 digest: 32 hexadecimal digits.
	 */
	public static boolean check(String s) {
		return s != null && s.matches("[0-9a-fA-F]{32}");
	}
}
