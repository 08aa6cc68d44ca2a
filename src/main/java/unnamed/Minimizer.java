package unnamed;

/**
 * Base of the minimisers that move the coordinates of an EnergyMinimizer (the energy function of a
 * force field or layout term) downhill to a minimum of its energy, and then write them back to
 * the atoms. The function's gradient matrix holds the derivative of the energy.
 */
public abstract class Minimizer {
	protected final EnergyMinimizer function;
	protected ConvergenceCriteria criteria = new ConvergenceCriteria();
	/** Evaluations of the energy so far. */
	protected int evaluations;

	public Minimizer(EnergyMinimizer function) {
		this.function = function;
	}

	public void setConvergenceCriteria(ConvergenceCriteria criteria) {
		this.criteria = criteria;
	}

	public ConvergenceCriteria getConvergenceCriteria() {
		return criteria;
	}

	/**
	 * The root mean square of the gradient below which the minimum is reached.
	 */
	public void setTolerance(double tolerance) {
		criteria.setGradientTolerance(tolerance);
	}

	public EnergyMinimizer getFunction() {
		return function;
	}

	/**
	 * Minimises the energy from the current coordinates and writes the result to the atoms. The
	 * function's matrices are set up first if they are not yet.
	 */
	public final void minimize() {
		// Without a molecule or atoms there is nothing to move, and the coordinates stay
		// untouched.
		if (function.getMolecule() == null || function.getMolecule().getAtoms().isEmpty())
			return;
		if (function.getCoordinates() == null || function.getGradient() == null)
			function.initializeMatrices();
		Matrix c = function.getCoordinates();
		// The coordinate matrix is a single column; its rows become the flat vector.
		double[] x = new double[c.getRowDimension()];
		for (int i = 0; i < x.length; i++)
			x[i] = c.get(i, 0);
		run(x);
		// The atoms receive whatever coordinates the last evaluation set, so run must leave the
		// function at the final x. lineSearch re-evaluates x when it fails for that reason.
		function.updateCoordinates();
	}

	/**
	 * Moves x (the coordinates, on entry the start) to a minimum.
	 */
	protected abstract void run(double[] x);

	/**
	 * Sets the coordinates to x and returns the energy there, with its gradient in g.
	 */
	protected final double evaluate(double[] x, double[] g) {
		Matrix c = function.getCoordinates();
		for (int i = 0; i < x.length; i++)
			c.set(i, 0, x[i]);
		evaluations++;
		// The first element of the result is the energy; the same call fills the gradient matrix
		// read below.
		double energy = function.calculate(true, true, true)[0];
		Matrix gradient = function.getGradient();
		for (int i = 0; i < g.length; i++)
			g[i] = gradient.get(i, 0);
		return energy;
	}

	protected static double dot(double[] a, double[] b) {
		double s = 0;
		for (int i = 0; i < a.length; i++)
			s += a[i] * b[i];
		return s;
	}

	protected static double rms(double[] g) {
		// An empty gradient gives 0 rather than NaN from 0 / 0.
		return g.length == 0 ? 0 : Math.sqrt(dot(g, g) / g.length);
	}

	/**
	 * Backtracking line search along d from x (energy e, gradient g) until the energy falls by the
	 * Armijo condition; on return x, g hold the new point and its gradient.
	 * @return the new energy, or NaN when no step along d lowers the energy
	 */
	protected final double lineSearch(double[] x, double e, double[] g, double[] d, double step) {
		double slope = dot(g, d);
		// A non-negative slope means d does not point downhill, so no step along it can meet the
		// condition.
		if (slope >= 0)
			return Double.NaN;
		double[] xNew = new double[x.length];
		double[] gNew = new double[x.length];
		for (int tries = 0; tries < 40; tries++) {
			for (int i = 0; i < x.length; i++)
				xNew[i] = x[i] + step * d[i];
			double eNew = evaluate(xNew, gNew);
			// This is the Armijo test with c = 1e-4: with e = 10, slope = -2 and step = 1, eNew is
			// accepted when it is at most 9.9998. A NaN energy counts as a rejected step.
			if (!Double.isNaN(eNew) && eNew <= e + 1e-4 * step * slope) {
				System.arraycopy(xNew, 0, x, 0, x.length);
				System.arraycopy(gNew, 0, g, 0, g.length);
				return eNew;
			}
			// The step is halved up to 40 times; the last try uses step * 2^-39.
			step *= 0.5;
		}
		// Put the function back at x.
		evaluate(x, gNew);
		return Double.NaN;
	}
}
