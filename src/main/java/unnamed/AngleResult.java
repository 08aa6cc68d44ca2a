package unnamed;

/**
 * One row of the BondAngleEstimator table: force constant, equilibrium angle in degrees and the
 * label of the row's source ("C94", "E94", "X94", "#E94", "*" for an estimate, or "n:*-k-*").
 */
final class AngleResult {
	/**
	 * All fields are final, so a row never changes after it is built.
	 */
	final float constant;
	final float angle;
	final String label;

	AngleResult(final float constant, final float angle, final String label) {
		this.constant = constant;
		this.angle = angle;
		this.label = label;
	}
}
