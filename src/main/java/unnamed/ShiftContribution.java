/*
 * Holds one additive shift term: category, display name and value, plus optional label lists used
 * by ProtonShiftCalculator's matching, where all required labels must be present and are then
 * consumed, and no excluded label may be present.
 */
package unnamed;

public final class ShiftContribution {
	private final String category;
	private final String name;
	private final float value;

	// Optional matching constraints
	private final String[] requiredSymbols;
	private final String[] excludedSymbols;

	public ShiftContribution(String category, String name, float value, String[] requiredSymbols, String[] excludedSymbols) {
		this.category = category;
		this.name = name;
		this.value = value;
		this.requiredSymbols = requiredSymbols;
		this.excludedSymbols = excludedSymbols;
	}

	public final String getName() {
		return this.name;
	}

	public final String getCategory() {
		return this.category;
	}

	public final String[] getExcludedSymbols() {
		return this.excludedSymbols;
	}

	public final float getValue() {
		return this.value;
	}

	public final String[] getRequiredSymbols() {
		return this.requiredSymbols;
	}

	/**
	 * Renders the name, a space, then the value, such as "Ring Strain 0.7".
	 */
	@Override public final String toString() {
		final StringBuilder buffer = new StringBuilder(this.name);
		buffer.append(' ').append(this.value);

		return buffer.toString();
	}
}
