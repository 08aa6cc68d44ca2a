package unnamed;

/**
 * The outcome of ranking the branches of a node with a comparator chain.
 */
public final class ExplorationResult {

	/** Every pair of branches was told apart. */
	private final boolean complete;

	/** A comparison gave a conflict and stopped the ranking. */
	private final boolean conflict;

	/** Index of the highest rule of the chain that decided a comparison. */
	private final int count;

	/** Exactly one comparison was decided by a rule that returns 2 (a pseudo asymmetric rule). */
	private final boolean rank;

	public ExplorationResult(boolean complete, boolean conflict, int count, boolean rank) {
		this.complete = complete;
		this.conflict = conflict;
		this.count = count;
		this.rank = rank;
	}

	public boolean isComplete() {
		return complete;
	}

	public boolean isConflict() {
		return conflict;
	}

	/**
	 * The index of the highest rule that decided a comparison; it is not a count of comparisons.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * True only when a pseudo asymmetric rule, one that returns 2, decided exactly one comparison.
	 */
	public boolean getRank() {
		return rank;
	}
}
