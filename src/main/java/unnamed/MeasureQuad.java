/*
 * Holds four measure settings, first through fourth, each created as an empty MeasureSetting, so
 * getters never return null unless a setter stored null. Each slot is read and replaced
 * independently, and nothing ties the four together.
 */
package unnamed;

public final class MeasureQuad {

	private MeasureSetting first;
	private MeasureSetting second;
	private MeasureSetting third;
	private MeasureSetting fourth;

	/**
	 * Empty settings rather than null, so callers can call getMeasure at once and simply get null.
	 */
	public MeasureQuad() {
		this.first = MeasureSetting.createEmpty();
		this.second = MeasureSetting.createEmpty();
		this.third = MeasureSetting.createEmpty();
		this.fourth = MeasureSetting.createEmpty();
	}

	public final MeasureSetting getFirst() {
		return this.first;
	}

	public final void setFirst(MeasureSetting first) {
		this.first = first;
	}

	public final MeasureSetting getSecond() {
		return this.second;
	}

	public final void setSecond(MeasureSetting second) {
		this.second = second;
	}

	public final MeasureSetting getThird() {
		return this.third;
	}

	public final void setThird(MeasureSetting third) {
		this.third = third;
	}

	public final MeasureSetting getFourth() {
		return this.fourth;
	}

	public final void setFourth(MeasureSetting fourth) {
		this.fourth = fourth;
	}
}
