/*
 * Holds a fixed index with lower and upper measure settings, plus a current setting that starts
 * empty and can be replaced; ChemUtils.findDominantRing compares the upper measures' values as
 * Doubles.
 */
package unnamed;

public final class WeightedRange {

	private final int index;
	private final MeasureSetting lower;
	private final MeasureSetting upper;
	private MeasureSetting current;

	public WeightedRange(int index, MeasureSetting lowerLimit, MeasureSetting upperLimit) {
		this.current = MeasureSetting.createEmpty();
		this.index = index;
		this.lower = lowerLimit;
		this.upper = upperLimit;
	}

	public final void setCurrent(MeasureSetting value) {
		this.current = value;
	}

	public final int getIndex() {
		return this.index;
	}

	public final MeasureSetting getLower() {
		return this.lower;
	}

	public final MeasureSetting getUpper() {
		return this.upper;
	}

	public final MeasureSetting getCurrent() {
		return this.current;
	}
}
