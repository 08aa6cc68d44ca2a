package unnamed;

/**
 * The directions in which an atom label's parts are laid out from the main symbol.
 */
final class LabelDirection {
	/**
	 * Plain int constants rather than an enum, so callers store and compare them as ints.
	 */
	static final int CENTER = 0;
	static final int UP = 1;
	static final int DOWN = 2;
	static final int RIGHT = 3;
	static final int LEFT = 4;

	private LabelDirection() {
	}
}
