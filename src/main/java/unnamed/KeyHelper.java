package unnamed;

/**
 * Letter tests for the naming code, over those of CharClass.
 */
public final class KeyHelper {
	public boolean isVowel(char c) {
		return CharClass.isVowel(c);
	}
}
