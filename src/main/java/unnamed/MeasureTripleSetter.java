/*
 * Holds three measure settings, each starting as an empty MeasureSetting, with a getter and setter
 * per slot; it behaves like MeasureTriple, and only the member order differs.
 */
package unnamed;

public final class MeasureTripleSetter {
	private MeasureSetting first;
	private MeasureSetting second;
	private MeasureSetting third;

	public MeasureTripleSetter() {
		this.first = MeasureSetting.createEmpty();
		this.second = MeasureSetting.createEmpty();
		this.third = MeasureSetting.createEmpty();
	}

	public final void setFirst(MeasureSetting first) {
		this.first = first;
	}

	public final MeasureSetting getFirst() {
		return this.first;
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
