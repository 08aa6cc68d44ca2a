package unnamed;

/**
 * Maps a label direction, less one, to its case number in AtomLabel's layout switches: 1 up, 2
 * down, 3 right, 4 left.
 */
final class DirectionSwitchMap {
	static final int[] caseIndex = new int[4];

	static {
		caseIndex[Direction2.UP - 1] = 1;
		caseIndex[Direction2.DOWN - 1] = 2;
		caseIndex[Direction2.RIGHT - 1] = 3;
		caseIndex[Direction2.LEFT - 1] = 4;
	}

	private DirectionSwitchMap() {
	}
}
