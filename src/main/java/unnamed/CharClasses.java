package unnamed;

/**
 * The character tests in use (CharClass, whose tests are static).
 */
public final class CharClasses {
	/**
	 * Calls through this instance reach the same static tests as CharClass.
	 */
	public static final CharClass current = new CharClass();
}
