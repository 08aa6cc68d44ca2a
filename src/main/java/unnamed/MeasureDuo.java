/*
 * Pair of measure settings, both starting as empty MeasureSettings, with a getter and setter each;
 * setters store whatever they get, null included.
 */
package unnamed;

public final class MeasureDuo {
	private MeasureSetting first;
	private MeasureSetting second;

	public MeasureDuo() {
		this.first = MeasureSetting.createEmpty();
		this.second = MeasureSetting.createEmpty();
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
}
