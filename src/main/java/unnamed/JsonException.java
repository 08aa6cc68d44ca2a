package unnamed;

/**
 * Thrown when JSON text cannot be parsed or a JSON value is missing or has the wrong type.
 */
public final class JsonException extends RuntimeException {
	/**
	 * Unchecked, so parse and lookup failures need no throws clauses.
	 */
	public JsonException(String message) {
		super(message);
	}
}
