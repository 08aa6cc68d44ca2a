package unnamed;

/**
 * When a Minimizer stops: after a number of iterations, when the root mean square of the gradient
 * falls below a tolerance, or when the energy changes by less than a relative tolerance.
 */
public final class ConvergenceCriteria {
	private int maxIterations = 1000;
	private double gradientTolerance = 1e-4;
	private double energyTolerance = 1e-10;

	public ConvergenceCriteria() {
	}

	public ConvergenceCriteria(int maxIterations, double gradientTolerance, double energyTolerance) {
		this.maxIterations = maxIterations;
		this.gradientTolerance = gradientTolerance;
		this.energyTolerance = energyTolerance;
	}

	public int getMaxIterations() {
		return maxIterations;
	}

	public void setMaxIterations(int maxIterations) {
		this.maxIterations = maxIterations;
	}

	public double getGradientTolerance() {
		return gradientTolerance;
	}

	public void setGradientTolerance(double gradientTolerance) {
		this.gradientTolerance = gradientTolerance;
	}

	public double getEnergyTolerance() {
		return energyTolerance;
	}

	public void setEnergyTolerance(double energyTolerance) {
		this.energyTolerance = energyTolerance;
	}

	/**
	 * @param iteration iterations done so far
	 * @param previousEnergy the energy before the last step
	 * @param energy the energy after it
	 * @param gradientRms the root mean square of the gradient after it
	 */
	public boolean isConverged(int iteration, double previousEnergy, double energy, double gradientRms) {
		// A NaN energy counts as converged, so a run that has gone numerically wrong stops at
		// once.
		if (iteration >= maxIterations || Double.isNaN(energy) || gradientRms < gradientTolerance)
			return true;
		// Relative above an energy magnitude of 1 and absolute below it: at energy 500 with
		// tolerance 1e-10, changes up to 5e-8 count as converged.
		return Math.abs(previousEnergy - energy) <= energyTolerance * Math.max(1.0, Math.abs(energy));
	}
}
