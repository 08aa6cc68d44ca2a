package unnamed;

/**
 * A class for exceptions in which the rule checker cannot easily determine the CIP label for a stereocentre.
 *
 */
public final class CipIntractableException extends RuntimeException {
	/**
	 * The message always quotes the fixed 10000-node limit.
	 */
	public CipIntractableException(int count) {
		super("More than " + 10000 +
			" nodes were created. CIP assignment for this atom is probably intractable.");
	}
}
