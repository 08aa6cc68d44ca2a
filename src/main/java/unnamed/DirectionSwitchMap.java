package unnamed;

/**
 * Maps a label direction, less one, to its case number in AtomLabel's layout switches: 1 up, 2
 * down, 3 right, 4 left.
 */
final class DirectionSwitchMap {
	/**
	 * Indexed by direction minus one, so every direction constant must be 1 to 4 or the static
	 * block throws.
	 */
	static final int[] caseIndex = new int[4];

	static {
		caseIndex[LabelDirection.UP - 1] = 1;
		caseIndex[LabelDirection.DOWN - 1] = 2;
		caseIndex[LabelDirection.RIGHT - 1] = 3;
		caseIndex[LabelDirection.LEFT - 1] = 4;
	}

	private DirectionSwitchMap() {
	}
}
