package unnamed;

/**
 * Counts, for each sequence rule, how many stereo labels needed that rule (as the highest rule
 * used) to be decided.
 */
public enum CipCounter {
	INSTANCE;

	private final int[] counts = new int[16];

	/** Records that a label needed the rule at the given index. */
	public synchronized void record(int rule) {
		// Rule indexes outside 0 to 15 are ignored rather than throwing, and getCount reports 0
		// for them.
		if (rule >= 0 && rule < counts.length) {
			counts[rule]++;
		}
	}

	/** How many labels needed the rule at the given index. */
	public synchronized int getCount(int rule) {
		return rule >= 0 && rule < counts.length ? counts[rule] : 0;
	}
}
