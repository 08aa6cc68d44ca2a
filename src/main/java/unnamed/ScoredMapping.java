/*
 * Hash map from source atoms to target atoms that also carries a total score and three component
 * scores, all set by AtomMapper.
 */
package unnamed;

import java.util.HashMap;

public final class ScoredMapping extends HashMap {
	private float score;
	private float atomScore;
	private float bondScore;
	/**
	 * Receives the distance sum from AtomMapper, not the ring-size penalty.
	 */
	private float ringScore;

	public ScoredMapping() {
	}

	public ScoredMapping(int capacity) {
		super(1);
	}

	/**
	 * Copies the entries only; all scores start at 0, so a copy must be rescored before its score
	 * is read.
	 */
	public ScoredMapping(ScoredMapping mapping) {
		super(mapping);
	}

	public final float getScore() {
		return score;
	}

	public final void setScore(float score) {
		this.score = score;
	}

	public final float getAtomScore() {
		return atomScore;
	}

	public final void setAtomScore(float atomScore) {
		this.atomScore = atomScore;
	}

	public final float getBondScore() {
		return bondScore;
	}

	public final void setBondScore(float bondScore) {
		this.bondScore = bondScore;
	}

	public final float getRingScore() {
		return ringScore;
	}

	public final void setRingScore(float ringScore) {
		this.ringScore = ringScore;
	}
}
