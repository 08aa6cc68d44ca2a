package unnamed;

/**
 * Singular value decomposition A = U S V^T of an m x n matrix with m >= n, by one-sided Jacobi
 * rotations: U is m x n with orthonormal columns, V is n x n orthogonal, and the columns are
 * ordered by falling singular value.
 */
public final class Decomposition {
    private final Matrix u;
    private final Matrix v;

    public Decomposition(Matrix a) {
        int m = a.getRowCount(), n = a.getColumnCount();
        // u starts from A's entries and v from the identity. Each rotation is applied to both, so
        // A times v equals u throughout.
        double[][] u = a.copyArray();
        double[][] v = Matrix.identity(n, n).getArray();
        // At most 100 sweeps, and each sweep visits every column pair once. A sweep with no
        // rotation ends the loop early. After 100 sweeps the current columns are used as they are.
        for (int sweep = 0; sweep < 100; sweep++) {
            boolean rotated = false;
            for (int p = 0; p < n - 1; p++)
                for (int q = p + 1; q < n; q++) {
                    // alpha and beta are the squared norms of columns p and q; gamma is their dot
                    // product.
                    double alpha = 0, beta = 0, gamma = 0;
                    for (int i = 0; i < m; i++) {
                        alpha += u[i][p] * u[i][p];
                        beta += u[i][q] * u[i][q];
                        gamma += u[i][p] * u[i][q];
                    }
                    // The pair is skipped when the columns are already orthogonal to a relative
                    // 1e-15.
                    if (Math.abs(gamma) <= 1e-15 * Math.sqrt(alpha * beta) || gamma == 0)
                        continue;
                    rotated = true;
                    // zeta = cot 2θ for the rotation that zeroes gamma. t = tan θ is the smaller
                    // root of t² + 2ζt − 1 = 0, which keeps |θ| ≤ π/4.
                    double zeta = (beta - alpha) / (2 * gamma);
                    double t = Math.signum(zeta) / (Math.abs(zeta) + Math.sqrt(1 + zeta * zeta));
                    // signum(0) is 0, which would give t = 0. With equal norms the turn is 45°, so
                    // t = 1 and c = s = 1/√2.
                    if (zeta == 0)
                        t = 1;
                    double c = 1 / Math.sqrt(1 + t * t), s = c * t;
                    for (int i = 0; i < m; i++) {
                        double up = u[i][p], uq = u[i][q];
                        u[i][p] = c * up - s * uq;
                        u[i][q] = s * up + c * uq;
                    }
                    for (int i = 0; i < n; i++) {
                        double vp = v[i][p], vq = v[i][q];
                        v[i][p] = c * vp - s * vq;
                        v[i][q] = s * vp + c * vq;
                    }
                }
            if (!rotated)
                break;
        }
        // The columns of u are now orthogonal; their norms are the singular values, and dividing
        // by them gives U.
        double[] sigma = new double[n];
        for (int j = 0; j < n; j++) {
            double sum = 0;
            for (int i = 0; i < m; i++)
                sum += u[i][j] * u[i][j];
            sigma[j] = Math.sqrt(sum);
        }
        // Sort the columns by falling singular value.
        Integer[] order = new Integer[n];
        for (int j = 0; j < n; j++)
            order[j] = j;
        // Sorts the indices by descending sigma. Arrays.sort on objects is stable, so equal values
        // keep their column order.
        java.util.Arrays.sort(order, (x, y) -> Double.compare(sigma[y], sigma[x]));
        this.u = new Matrix(m, n);
        this.v = new Matrix(n, n);
        double[][] uu = this.u.getArray(), vv = this.v.getArray();
        // With n = 0 there is no column, so largest is 0.
        double largest = n > 0 ? sigma[order[0]] : 0;
        for (int k = 0; k < n; k++) {
            int j = order[k];
            for (int i = 0; i < n; i++)
                vv[i][k] = v[i][j];
            // A value under 1e-12 of the largest counts as zero. The 1e-300 floor means that when
            // all values are zero, every column is completed.
            if (sigma[j] > 1e-12 * Math.max(largest, 1e-300))
                for (int i = 0; i < m; i++)
                    uu[i][k] = u[i][j] / sigma[j];
            else
                completeColumn(uu, k, m);
        }
    }

    /**
     * Fills column k of u, for a zero singular value, with a unit vector orthogonal to the columns
     * before it.
     */
    private static void completeColumn(double[][] u, int k, int m) {
        // Tries the unit vectors e_0, e_1, … in turn and takes the first one that keeps more than
        // 1e-6 of its norm after the first k columns are projected out. If none does, column k
        // stays zero.
        for (int e = 0; e < m; e++) {
            double[] w = new double[m];
            w[e] = 1;
            // Each projection uses the already-reduced w (modified Gram–Schmidt).
            for (int j = 0; j < k; j++) {
                double dot = 0;
                for (int i = 0; i < m; i++)
                    dot += u[i][j] * w[i];
                for (int i = 0; i < m; i++)
                    w[i] -= dot * u[i][j];
            }
            double norm = 0;
            for (double x : w)
                norm += x * x;
            norm = Math.sqrt(norm);
            if (norm > 1e-6) {
                for (int i = 0; i < m; i++)
                    u[i][k] = w[i] / norm;
                return;
            }
        }
    }

    public Matrix getU() {
        return u;
    }

    public Matrix getV() {
        return v;
    }
}
