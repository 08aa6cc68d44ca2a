package unnamed;

/**
 * Eigenvalues and eigenvectors of a real symmetric matrix by cyclic Jacobi rotations. The
 * eigenvalues are in ascending order, and column k of getEigenvectors() belongs to eigenvalue k.
 */
public final class EigenDecomposition {
	private final double[] values;
	private final Matrix vectors;

	public EigenDecomposition(Matrix matrix) {
		int n = matrix.getRowDimension();
		double[][] a = matrix.copyArray();
		double[][] v = new double[n][n];
		for (int i = 0; i < n; i++)
			v[i][i] = 1;
		// There are at most 100 sweeps, and the loop stops early once the squared entries above
		// the diagonal sum below 1e-30. Only the upper triangle is read, so the input is taken to
		// be symmetric.
		for (int sweep = 0; sweep < 100; sweep++) {
			double off = 0;
			for (int p = 0; p < n; p++)
				for (int q = p + 1; q < n; q++)
					off += a[p][q] * a[p][q];
			if (off < 1e-30)
				break;
			for (int p = 0; p < n; p++)
				for (int q = p + 1; q < n; q++) {
					// Near-zero entries are skipped, because theta divides by them.
					if (Math.abs(a[p][q]) < 1e-300)
						continue;
					double theta = (a[q][q] - a[p][p]) / (2 * a[p][q]);
					double t = Math.signum(theta) / (Math.abs(theta) + Math.sqrt(theta * theta + 1));
					// When theta is 0, signum makes t 0. Setting t to 1 rotates by 45 degrees,
					// e.g. c = s = 1/√2 for equal diagonal entries.
					if (theta == 0)
						t = 1;
					double c = 1 / Math.sqrt(t * t + 1), s = t * c;
					for (int k = 0; k < n; k++) {
						double akp = a[k][p], akq = a[k][q];
						a[k][p] = c * akp - s * akq;
						a[k][q] = s * akp + c * akq;
					}
					for (int k = 0; k < n; k++) {
						double apk = a[p][k], aqk = a[q][k];
						a[p][k] = c * apk - s * aqk;
						a[q][k] = s * apk + c * aqk;
					}
					for (int k = 0; k < n; k++) {
						double vkp = v[k][p], vkq = v[k][q];
						v[k][p] = c * vkp - s * vkq;
						v[k][q] = s * vkp + c * vkq;
					}
				}
		}
		// Sort ascending, moving the eigenvector columns along.
		Integer[] order = new Integer[n];
		for (int i = 0; i < n; i++)
			order[i] = i;
		final double[][] d = a;
		// Arrays.sort on objects is stable, so equal eigenvalues keep their original order.
		java.util.Arrays.sort(order, (i, j) -> Double.compare(d[i][i], d[j][j]));
		values = new double[n];
		vectors = new Matrix(n, n);
		for (int k = 0; k < n; k++) {
			values[k] = a[order[k]][order[k]];
			for (int i = 0; i < n; i++)
				vectors.set(i, k, v[i][order[k]]);
		}
	}

	public double[] getEigenvalues() {
		// Values are returned as a copy, while getEigenvectors returns the held Matrix itself.
		return values.clone();
	}

	/** The eigenvectors as the columns of a matrix. */
	public Matrix getEigenvectors() {
		return vectors;
	}
}
