package unnamed;

import javax.vecmath.Vector3f;

/**
 * A dense matrix of doubles, stored by rows. add, subtract and scale change the matrix itself and
 * return it; the other operations return a new matrix.
 */
public class Matrix {
    protected final double[][] data;
    protected final int rows;
    protected final int cols;

    public Matrix(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.data = new double[rows][cols];
    }

    /**
     * A matrix with every entry set to value.
     */
    public Matrix(int rows, int cols, double value) {
        this(rows, cols);
        for (double[] row : data)
            java.util.Arrays.fill(row, value);
    }

    /**
     * Fills the given number of rows from the values, read row by row.
     */
    public Matrix(double[] values, int rows) {
        // The column count is values.length / rows, rounded down. For example, 7 values in 2 rows
        // give a 2x3 matrix and the 7th value is unused; 0 rows give 0x0.
        this(rows, rows == 0 ? 0 : values.length / rows);
        for (int i = 0; i < this.rows; i++)
            for (int j = 0; j < this.cols; j++)
                data[i][j] = values[i * this.cols + j];
    }

    public Matrix(float[] values, int rows) {
        this(rows, rows == 0 ? 0 : values.length / rows);
        for (int i = 0; i < this.rows; i++)
            for (int j = 0; j < this.cols; j++)
                data[i][j] = values[i * this.cols + j];
    }

    public static Matrix identity(int rows, int cols) {
        Matrix m = new Matrix(rows, cols);
        // Ones go only on the leading diagonal, so 2x3 gives [[1,0,0],[0,1,0]].
        for (int i = 0; i < Math.min(rows, cols); i++)
            m.data[i][i] = 1;
        return m;
    }

    /**
     * The 4x4 homogeneous matrix that turns points by angle radians about the axis through the
     * origin (right-handed).
     */
    public static Matrix rotation(Vector3f axis, double angle) {
        // The axis need not have unit length, since it is normalized here, but it must not be zero
        // or every entry becomes NaN.
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        double x = axis.x / length, y = axis.y / length, z = axis.z / length;
        double c = Math.cos(angle), s = Math.sin(angle), t = 1 - c;
        // For example, axis z and angle pi/2 turn (1,0,0) into (0,1,0).
        return new Matrix(new double[] {
            t * x * x + c, t * x * y - s * z, t * x * z + s * y, 0,
            t * x * y + s * z, t * y * y + c, t * y * z - s * x, 0,
            t * x * z - s * y, t * y * z + s * x, t * z * z + c, 0,
            0, 0, 0, 1 }, 4);
    }

    public final double get(int row, int col) {
        return data[row][col];
    }

    public final void set(int row, int col, double value) {
        data[row][col] = value;
    }

    public final int getRowCount() {
        return rows;
    }

    public final int getRowDimension() {
        return rows;
    }

    public final int getRows() {
        return rows;
    }

    public final int getColumnCount() {
        return cols;
    }

    /**
     * The entries themselves, not a copy.
     */
    public final double[][] getArray() {
        return data;
    }

    /**
     * The same array as getArray, so writes to it change this matrix.
     */
    public final double[][] getData() {
        return data;
    }

    /**
     * Every row is cloned, so the copy shares nothing with this matrix.
     */
    public final double[][] copyArray() {
        double[][] copy = new double[rows][];
        for (int i = 0; i < rows; i++)
            copy[i] = data[i].clone();
        return copy;
    }

    public Matrix copy() {
        Matrix m = new Matrix(rows, cols);
        for (int i = 0; i < rows; i++)
            System.arraycopy(data[i], 0, m.data[i], 0, cols);
        return m;
    }

    /**
     * Sets every entry to 0.
     */
    public final void clear() {
        for (double[] row : data)
            java.util.Arrays.fill(row, 0);
    }

    /**
     * The rows picked by index, between columns firstCol and lastCol inclusive.
     */
    public final Matrix getSubMatrix(int[] rowIndices, int firstCol, int lastCol) {
        Matrix m = new Matrix(rowIndices.length, lastCol - firstCol + 1);
        for (int i = 0; i < rowIndices.length; i++)
            for (int j = firstCol; j <= lastCol; j++)
                m.data[i][j - firstCol] = data[rowIndices[i]][j];
        return m;
    }

    /**
     * Copies the other matrix into rows firstRow to lastRow and columns firstCol to lastCol
     * (inclusive) of this one.
     */
    public final void setMatrix(int firstRow, int lastRow, int firstCol, int lastCol, Matrix other) {
        // The other matrix needs at least (lastRow-firstRow+1) rows and (lastCol-firstCol+1)
        // columns; any entries beyond those are not read.
        for (int i = firstRow; i <= lastRow; i++)
            for (int j = firstCol; j <= lastCol; j++)
                data[i][j] = other.data[i - firstRow][j - firstCol];
    }

    public final Matrix add(Matrix other) {
        // Sizes are not checked; other must have at least rows x cols entries. Other is left
        // unchanged.
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                data[i][j] += other.data[i][j];
        return this;
    }

    public final Matrix subtract(Matrix other) {
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                data[i][j] -= other.data[i][j];
        return this;
    }

    public final Matrix scale(double factor) {
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                data[i][j] *= factor;
        return this;
    }

    /**
     * The difference as a new matrix; this one is left unchanged.
     */
    public final Matrix minus(Matrix other) {
        // Copying first is what keeps this matrix unchanged, since subtract works in place.
        return copy().subtract(other);
    }

    public final Matrix multiply(Matrix other) {
        if (cols != other.rows)
            throw new IllegalArgumentException("Matrix inner dimensions must agree.");
        Matrix m = new Matrix(rows, other.cols);
        for (int i = 0; i < rows; i++)
            for (int k = 0; k < cols; k++) {
                double a = data[i][k];
                // A zero entry skips its whole inner loop. The i-k-j order walks the rows of other
                // in storage order.
                if (a != 0)
                    for (int j = 0; j < other.cols; j++)
                        m.data[i][j] += a * other.data[k][j];
            }
        return m;
    }

    public final Matrix transpose() {
        Matrix m = new Matrix(cols, rows);
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < cols; j++)
                m.data[j][i] = data[i][j];
        return m;
    }

    /**
     * The square root of the sum of the squared entries (the Euclidean length of a vector).
     */
    public final double norm() {
        double sum = 0;
        for (double[] row : data)
            for (double v : row)
                sum += v * v;
        return Math.sqrt(sum);
    }

    public final double determinant() {
        return new LuDecomposition(this).determinant();
    }

    public final Matrix inverse() {
        return new LuDecomposition(this).solve(identity(rows, rows));
    }

    /**
     * The reduced row echelon form, by Gauss-Jordan elimination with partial pivoting; entries
     * within 1e-10 of zero count as zero.
     */
    public final Matrix getReduced() {
        Matrix m = copy();
        double[][] a = m.data;
        int lead = 0;
        // lead moves on every pass, but r moves only when a pivot is found, so columns without a
        // pivot are skipped and later rows keep their place.
        for (int r = 0; r < rows && lead < cols; lead++) {
            int pivot = r;
            for (int i = r + 1; i < rows; i++)
                if (Math.abs(a[i][lead]) > Math.abs(a[pivot][lead]))
                    pivot = i;
            // Near-zero entries are set to exact zero, so later passes and getNullSpace see them
            // as zero.
            if (Math.abs(a[pivot][lead]) < 1e-10) {
                for (int i = r; i < rows; i++)
                    a[i][lead] = 0;
                continue;
            }
            // Only row references are swapped; no entries are copied.
            double[] swap = a[pivot];
            a[pivot] = a[r];
            a[r] = swap;
            double p = a[r][lead];
            for (int j = 0; j < cols; j++)
                a[r][j] /= p;
            // Rows above the pivot are cleared as well as rows below, which gives the reduced form
            // rather than plain echelon form.
            for (int i = 0; i < rows; i++)
                if (i != r && a[i][lead] != 0) {
                    double f = a[i][lead];
                    for (int j = 0; j < cols; j++)
                        a[i][j] -= f * a[r][j];
                }
            r++;
        }
        return m;
    }

    /**
     * For a matrix in reduced row echelon form: a basis of the vectors x with Ax = 0, one per
     * column (one basis vector per free variable); null when only x = 0 solves it.
     */
    public final Matrix getNullSpace() {
        // The first entry above 1e-10 in each row is its pivot; an all-zero row gets -1.
        int[] pivotColumn = new int[rows];
        boolean[] isPivot = new boolean[cols];
        int rank = 0;
        for (int i = 0; i < rows; i++) {
            pivotColumn[i] = -1;
            for (int j = 0; j < cols; j++)
                if (Math.abs(data[i][j]) > 1e-10) {
                    pivotColumn[i] = j;
                    isPivot[j] = true;
                    rank++;
                    break;
                }
        }
        int free = cols - rank;
        // Returns null, not an empty matrix, when every column has a pivot.
        if (free <= 0)
            return null;
        Matrix basis = new Matrix(cols, free);
        int k = 0;
        for (int j = 0; j < cols; j++) {
            if (isPivot[j])
                continue;
            // Each free variable is set to 1, and each pivot variable takes minus its row's entry
            // in that column. For example, [[1,2]] gives the basis vector (-2, 1).
            basis.data[j][k] = 1;
            for (int i = 0; i < rows; i++)
                if (pivotColumn[i] >= 0)
                    basis.data[pivotColumn[i]][k] = -data[i][j];
            k++;
        }
        return basis;
    }

    /**
     * The singular value decomposition A = U S V^T, by one-sided Jacobi rotations.
     */
    public final Decomposition svd() {
        return new Decomposition(this);
    }

    /**
     * The block of rows firstRow..lastRow and columns firstCol..lastCol (inclusive) as a new matrix.
     */
    public final Matrix subMatrix(int firstRow, int lastRow, int firstCol, int lastCol) {
        Matrix m = new Matrix(lastRow - firstRow + 1, lastCol - firstCol + 1);
        for (int i = firstRow; i <= lastRow; i++)
            for (int j = firstCol; j <= lastCol; j++)
                m.data[i - firstRow][j - firstCol] = data[i][j];
        return m;
    }
}
