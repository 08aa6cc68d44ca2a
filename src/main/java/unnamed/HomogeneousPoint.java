package unnamed;

/**
 * A column vector: an n x 1 Matrix read and written by a single index, e.g. the homogeneous
 * coordinates (x, y, z, w) of a point that a 4x4 transform multiplies.
 */
public final class HomogeneousPoint extends Matrix {
    public HomogeneousPoint(int size) {
        super(size, 1);
    }

    public HomogeneousPoint(double[] values) {
        super(values, values.length);
    }

    public HomogeneousPoint(float[] values) {
        super(values, values.length);
    }

    /**
     * A copy of the first column of the matrix.
     */
    public HomogeneousPoint(Matrix matrix) {
        super(matrix.getRowCount(), 1);
        // Only column 0 is copied and the row count is kept; any other columns of the source are
        // dropped.
        for (int i = 0; i < rows; i++)
            data[i][0] = matrix.get(i, 0);
    }

    public double get(int index) {
        // index runs from 0 to size() - 1; any other value makes the array access throw.
        return data[index][0];
    }

    public void set(int index, double value) {
        data[index][0] = value;
    }

    public int size() {
        return rows;
    }
}
