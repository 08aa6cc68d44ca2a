/*
 * Stores a float kernel with a chosen centre and convolves 2D float arrays with it. The public
 * constructors copy weights from a 2D array or a row-major flat array, both through the private
 * constructor that allocates the weights. convolve flips the kernel about its centre and clamps
 * samples at the image edges.
 */
package unnamed;

public final class ConvolutionKernel {
    private final int rows;
    private final int cols;
    private final int centerRow;
    private final int centerCol;
    private final float[][] weights;

    public ConvolutionKernel(final float[][] kernel, final int centerRow, final int centerCol) {
        this(kernel.length, kernel[0].length, centerRow, centerCol);
        for (int row = 0; row < this.rows; ++row) {
            for (int col = 0; col < this.cols; ++col) {
                this.weights[row][col] = kernel[row][col];
            }
        }
    }

    public ConvolutionKernel(final int rows, final int cols, final float[] weights, final int centerRow, final int centerCol) {
        this(rows, cols, centerRow, centerCol);
        for (int row = 0; row < this.rows; ++row) {
            for (int col = 0; col < this.cols; ++col) {
                // Flat index is row * cols + col: in a 1 x 3 kernel, weights[2] lands at row 0,
                // col 2.
                this.weights[row][col] = weights[row * this.cols + col];
            }
        }
    }

    private ConvolutionKernel(final int rows, final int cols, final int centerRow, final int centerCol) {
        this.rows = rows;
        this.cols = cols;
        this.centerRow = centerRow;
        this.centerCol = centerCol;
        this.weights = new float[this.rows][this.cols];
    }

    /**
     * Reuses output only when it already has the image's outer and inner sizes, otherwise
     * allocates a new array; callers must use the returned array. output must not be the image
     * array itself, because results are written while later cells still read image.
     */
    public final float[][] convolve(final float[][] image, float[][] output) {
        final int outer = image.length;
        final int inner = image[0].length;
        if (output == null || output.length != outer || output[0].length != inner) {
            output = new float[outer][inner];
        }
        for (int row = 0; row < outer; ++row) {
            for (int col = 0; col < inner; ++col) {
                float sum = 0.0f;
                for (int kr = 0; kr < this.rows; ++kr) {
                    for (int kc = 0; kc < this.cols; ++kc) {
                        final float k_weight = this.weights[kr][kc];
                        // Subtracting kr flips the kernel, making this a true convolution: with
                        // centre 1 in a 3-row kernel, kr = 0 reads row + 1 and kr = 2 reads row -
                        // 1.
                        final int near_row = row - kr + this.centerRow;
                        final int near_col = col - kc + this.centerCol;
                        // samples outside the image are clamped to the nearest edge
                        float invrow_weight;
                        if (near_row < 0) {
                            invrow_weight = ((near_col < 0) ? image[0][0] : ((near_col >= inner) ? image[0][inner - 1] : image[0][near_col]));
                        } else if (near_row >= outer) {
                            invrow_weight = ((near_col < 0) ? image[outer - 1][0] : ((near_col >= inner) ? image[outer - 1][inner - 1] : image[outer - 1][near_col]));
                        } else {
                            invrow_weight = ((near_col < 0) ? image[near_row][0] : ((near_col >= inner) ? image[near_row][inner - 1] : image[near_row][near_col]));
                        }
                        sum += k_weight * invrow_weight;
                    }
                }
                output[row][col] = sum;
            }
        }
        return output;
    }
}
