package unnamed;

/**
 * Nonlinear conjugate gradient minimiser with the Polak-Ribiere update (restarted with steepest
 * descent when the update turns negative or leads uphill) and a backtracking line search.
 */
public final class PolakRibiereMinimizer extends Minimizer {

	public PolakRibiereMinimizer(EnergyMinimizer function) {
		super(function);
	}

	@Override
	protected void run(double[] x) {
		int n = x.length;
		double[] g = new double[n];
		double e = evaluate(x, g);
		// A NaN energy at the start point ends the run with x unchanged.
		if (Double.isNaN(e))
			return;
		double[] d = new double[n];
		double[] gOld = new double[n];
		for (int i = 0; i < n; i++)
			d[i] = -g[i];
		for (int iteration = 0; iteration < criteria.getMaxIterations(); iteration++) {
			if (rms(g) < criteria.getGradientTolerance())
				return;
			// A direction that does not lead downhill is replaced by steepest descent.
			if (dot(d, g) >= 0)
				for (int i = 0; i < n; i++)
					d[i] = -g[i];
			System.arraycopy(g, 0, gOld, 0, n);
			// Example: a direction of length 4 starts the search at a scale of 0.25.
			double norm = Math.sqrt(dot(d, d));
			// The line search starts with at most a unit move.
			double eNew = lineSearch(x, e, g, d, norm > 1 ? 1 / norm : 1);
			if (Double.isNaN(eNew))
				return;
			double gg = dot(gOld, gOld);
			double beta = 0;
			// With a zero previous gradient, beta stays 0 rather than dividing by zero.
			if (gg > 0) {
				for (int i = 0; i < n; i++)
					beta += g[i] * (g[i] - gOld[i]);
				// Clamping beta at zero restarts with steepest descent when the update turns
				// negative.
				beta = Math.max(0, beta / gg);
			}
			for (int i = 0; i < n; i++)
				d[i] = -g[i] + beta * d[i];
			double previous = e;
			e = eNew;
			if (criteria.isConverged(iteration + 1, previous, e, rms(g)))
				return;
		}
	}
}
