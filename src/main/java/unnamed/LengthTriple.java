/*
 * Holds three measure settings, each starting as an empty MeasureSetting. Every slot is read and
 * replaced on its own through its getter and setter, and nothing checks that the three share a
 * unit.
 */
package unnamed;

public final class LengthTriple {
	private MeasureSetting first;
	private MeasureSetting second;
	private MeasureSetting third;

	public LengthTriple() {
		this.first = MeasureSetting.createEmpty();
		this.second = MeasureSetting.createEmpty();
		this.third = MeasureSetting.createEmpty();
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
}
