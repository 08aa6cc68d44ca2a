/*
 * Factors a matrix into lower and upper triangles with partial row pivoting, keeping both in one
 * array: multipliers of the unit-diagonal L below the diagonal, U on and above it. pivot records
 * the row permutation and pivotSign its parity, which determinant folds in. solve permutes a
 * right-hand side by pivot and runs forward then back substitution against the stored factors.
 */
package unnamed;

public final class LuDecomposition {
    private final double[][] lu;
    private final int rows;
    private final int cols;
    private int pivotSign;
    private final int[] pivot;

    public LuDecomposition(Matrix matrix) {
        this.lu = matrix.copyArray();
        this.rows = matrix.getRowCount();
        this.cols = matrix.getColumnCount();
        this.pivot = new int[this.rows];
        for (int i = 0; i < this.rows; i++) {
            this.pivot[i] = i;
        }
        this.pivotSign = 1;
        // Working copy of the current column, updated alongside lu so the pivot search sees the
        // reduced values.
        double[] column = new double[this.rows];
        for (int col = 0; col < this.cols; col++) {
            for (int row = 0; row < this.rows; row++) {
                column[row] = this.lu[row][col];
            }
            for (int row = 0; row < this.rows; row++) {
                double[] luRow = this.lu[row];
                double sum = 0.0d;
                // Dot product over already finished entries: up to row for entries on or above the
                // diagonal, up to col below it.
                for (int k = 0; k < Math.min(row, col); k++) {
                    sum += luRow[k] * column[k];
                }
                luRow[col] = column[row] - sum;
                column[row] = column[row] - sum;
            }
            int maxRow = col;
            for (int row = col + 1; row < this.rows; row++) {
                if (Math.abs(column[row]) > Math.abs(column[maxRow])) {
                    maxRow = row;
                }
            }
            // Swaps whole rows, including multipliers from earlier columns, so L stays consistent
            // with the permutation.
            if (maxRow != col) {
                for (int k = 0; k < this.cols; k++) {
                    double swap = this.lu[maxRow][k];
                    this.lu[maxRow][k] = this.lu[col][k];
                    this.lu[col][k] = swap;
                }
                int swappedIndex = this.pivot[maxRow];
                this.pivot[maxRow] = this.pivot[col];
                this.pivot[col] = swappedIndex;
                this.pivotSign = -this.pivotSign;
            }
            // The guard keeps wide matrices in bounds; a zero pivot leaves its column undivided
            // and solve later rejects it as singular. Example [[0,1],[2,3]]: rows swap, sign
            // becomes -1, lu = [[2,3],[0,1]].
            if (col < this.rows && this.lu[col][col] != 0.0d) {
                for (int row = col + 1; row < this.rows; row++) {
                    this.lu[row][col] = this.lu[row][col] / this.lu[col][col];
                }
            }
        }
    }

    public final double determinant() {
        if (this.rows != this.cols) {
            throw new IllegalArgumentException("Matrix must be square.");
        }
        // For the example above: -1 · 2 · 1 = -2, matching 0·3 - 1·2.
        double d = this.pivotSign;
        for (int i = 0; i < this.cols; i++) {
            d *= this.lu[i][i];
        }
        return d;
    }

    public final Matrix solve(Matrix matrix) {
        if (!(matrix.getRowCount() == this.rows)) {
            throw new IllegalArgumentException("Matrix row dimensions must agree.");
        }
        boolean nonsingular = false;
        // Only square factors with no zero on the diagonal are accepted.
        if (this.rows == this.cols) {
            boolean allNonZero = true;
            int i = 0;
            while (true) {
                if (i >= this.cols) {
                    break;
                } else if (this.lu[i][i] == 0.0d) {
                    allNonZero = false;
                    break;
                } else {
                    i++;
                }
            }
            nonsingular = allNonZero;
        }
        if (!nonsingular) {
            throw new RuntimeException("Matrix is singular.");
        }
        int rhsCols = matrix.getColumnCount();
        // Right-hand-side rows reordered by pivot, all columns kept; the two passes below
        // overwrite x with the solution.
        Matrix result = matrix.getSubMatrix(this.pivot, 0, rhsCols - 1);
        double[][] x = result.getArray();
        // Forward substitution with L
        for (int k = 0; k < this.cols; k++) {
            // L has an implicit unit diagonal, so forward substitution needs no division.
            for (int row = k + 1; row < this.cols; row++) {
                for (int j = 0; j < rhsCols; j++) {
                    x[row][j] = x[row][j] - (x[k][j] * this.lu[row][k]);
                }
            }
        }
        // Back substitution with U
        for (int k = this.cols - 1; k >= 0; k--) {
            for (int j = 0; j < rhsCols; j++) {
                // Each row is divided by its U pivot before being eliminated from the rows above.
                x[k][j] = x[k][j] / this.lu[k][k];
            }
            for (int row = 0; row < k; row++) {
                for (int j = 0; j < rhsCols; j++) {
                    x[row][j] = x[row][j] - (x[k][j] * this.lu[row][k]);
                }
            }
        }
        return result;
    }
}
