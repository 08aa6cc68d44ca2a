package unnamed;

/**
 * The kinds of sequence the sequence tool builds, as its index: 1 one-letter protein, 2
 * three-letter protein, 3 DNA, 4 RNA.
 */
public final class SequenceMode {

	/**
	 * Holds only index constants, so it is never instantiated.
	 */
	private SequenceMode() {
	}

	/**
	 * The three-letter protein sequence, the one the tool has a drawn icon for.
	 */
	public static final int DEFAULT = 2;
}
