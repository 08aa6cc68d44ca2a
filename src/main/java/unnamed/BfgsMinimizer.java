package unnamed;

/**
 * Quasi-Newton minimiser: the limited-memory BFGS method (Nocedal), which builds the search
 * direction from the last few steps and gradient changes instead of a full inverse Hessian, with
 * a backtracking line search.
 */
public final class BfgsMinimizer extends Minimizer {
	/** The number of corrections kept. */
	private static final int MEMORY = 8;

	public BfgsMinimizer(EnergyMinimizer function) {
		super(function);
	}

	@Override
	protected void run(double[] x) {
		int n = x.length;
		double[] g = new double[n];
		double e = evaluate(x, g);
		// A NaN energy at the start point stops the run before any step is taken.
		if (Double.isNaN(e))
			return;
		double[][] s = new double[MEMORY][];
		double[][] y = new double[MEMORY][];
		double[] rho = new double[MEMORY];
		double[] alpha = new double[MEMORY];
		int stored = 0, next = 0;
		double[] d = new double[n];
		double[] xOld = new double[n], gOld = new double[n];
		for (int iteration = 0; iteration < criteria.getMaxIterations(); iteration++) {
			if (rms(g) < criteria.getGradientTolerance())
				return;
			// Two-loop recursion: d = -H g.
			for (int i = 0; i < n; i++)
				d[i] = -g[i];
			for (int k = 0; k < stored; k++) {
				// Walks the ring buffer from the newest pair back; adding MEMORY keeps the index
				// non-negative, e.g. next 0 and k 0 give 7.
				int j = (next - 1 - k + MEMORY) % MEMORY;
				alpha[j] = rho[j] * dot(s[j], d);
				for (int i = 0; i < n; i++)
					d[i] -= alpha[j] * y[j][i];
			}
			if (stored > 0) {
				int last = (next - 1 + MEMORY) % MEMORY;
				// Scales by s·y / y·y of the newest pair; stored pairs always have s·y above
				// 1e-12, so the scale is positive.
				double scale = dot(s[last], y[last]) / dot(y[last], y[last]);
				for (int i = 0; i < n; i++)
					d[i] *= scale;
			}
			for (int k = stored - 1; k >= 0; k--) {
				int j = (next - 1 - k + MEMORY) % MEMORY;
				double beta = rho[j] * dot(y[j], d);
				for (int i = 0; i < n; i++)
					d[i] += s[j][i] * (alpha[j] - beta);
			}
			double step = 1.0;
			if (stored == 0) {
				// First step: at most a unit move in the steepest direction.
				double norm = Math.sqrt(dot(d, d));
				// E.g. a gradient norm of 4 gives step 0.25, so the first move has length 1.
				step = norm > 1 ? 1 / norm : 1;
			}
			// lineSearch updates x and g in place, so the old values are kept to form the step and
			// gradient change below.
			System.arraycopy(x, 0, xOld, 0, n);
			System.arraycopy(g, 0, gOld, 0, n);
			double eNew = lineSearch(x, e, g, d, step);
			if (Double.isNaN(eNew)) {
				if (stored == 0)
					return;
				// The memory led uphill: start again from steepest descent.
				stored = 0;
				next = 0;
				continue;
			}
			// Fresh arrays each time, since the stored pairs keep references to them.
			double[] sk = new double[n], yk = new double[n];
			for (int i = 0; i < n; i++) {
				sk[i] = x[i] - xOld[i];
				yk[i] = g[i] - gOld[i];
			}
			double sy = dot(sk, yk);
			// Pairs with too little curvature are dropped, keeping rho finite and positive.
			if (sy > 1e-12) {
				s[next] = sk;
				y[next] = yk;
				rho[next] = 1 / sy;
				next = (next + 1) % MEMORY;
				// Once MEMORY pairs are held, next overwrites the oldest.
				stored = Math.min(stored + 1, MEMORY);
			}
			double previous = e;
			e = eNew;
			if (criteria.isConverged(iteration + 1, previous, e, rms(g)))
				return;
		}
	}
}
