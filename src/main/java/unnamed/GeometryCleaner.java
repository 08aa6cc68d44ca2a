package unnamed;

/**
 * A cautious steepest descent minimiser for bad starting geometries (atoms on top of each other,
 * huge forces): each step moves along the negative gradient, no atom further than a maximum
 * displacement, and the step grows after a success and shrinks after a failure.
 */
public final class GeometryCleaner extends Minimizer {
	/** The largest move of one coordinate in one step. */
	private double maxStep = 0.3;

	public GeometryCleaner(EnergyMinimizer function) {
		super(function);
	}

	@Override
	protected void run(double[] x) {
		int n = x.length;
		double[] g = new double[n];
		double e = evaluate(x, g);
		// A starting energy of NaN returns without moving any atom.
		if (Double.isNaN(e))
			return;
		double[] xNew = new double[n], gNew = new double[n];
		double step = maxStep;
		int failures = 0;
		for (int iteration = 0; iteration < criteria.getMaxIterations(); iteration++) {
			double gMax = 0;
			for (int i = 0; i < n; i++)
				gMax = Math.max(gMax, Math.abs(g[i]));
			if (gMax == 0 || rms(g) < criteria.getGradientTolerance())
				return;
			// Scaling by the largest gradient component makes the largest coordinate move exactly
			// step. For example, step 0.3 and gMax 10 give a scale of 0.03.
			double scale = step / gMax;
			for (int i = 0; i < n; i++)
				xNew[i] = x[i] - scale * g[i];
			double eNew = evaluate(xNew, gNew);
			// A NaN energy counts as a failed step.
			if (!Double.isNaN(eNew) && eNew < e) {
				System.arraycopy(xNew, 0, x, 0, n);
				System.arraycopy(gNew, 0, g, 0, n);
				double previous = e;
				e = eNew;
				step = Math.min(maxStep, step * 1.2);
				failures = 0;
				if (criteria.isConverged(iteration + 1, previous, e, rms(g)))
					return;
			} else {
				step *= 0.5;
				// The loop stops after 31 failures in a row; by then step has been halved 31
				// times.
				if (++failures > 30)
					break;
			}
		}
		// Leave the function at the best point.
		evaluate(x, g);
	}
}
