package unnamed;

/**
 * A further name of an element (such as a traditional Latin name), with its content type and
 * source: a string pair setting under the name the element registry uses.
 */
public final class AlternativeName extends StringPairSetting {
	/**
	 * Passes the name, content type and source on to the string pair setting.
	 */
	public AlternativeName(String name, String contentType, Reference source) {
		super(name, contentType, source);
	}
}
