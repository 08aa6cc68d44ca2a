/*
 * Immutable pair of a label string and a validity flag, both fixed at construction.
 */
package unnamed;

public final class MatchLabel {

	private final String label;
	private final boolean valid;

	public MatchLabel(String label, boolean valid) {
		this.label = label;
		this.valid = valid;
	}

	public final String getLabel() {
		return this.label;
	}

	public final boolean isValid() {
		return this.valid;
	}

}
