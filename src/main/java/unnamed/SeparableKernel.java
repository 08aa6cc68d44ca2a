package unnamed;

/**
 * Runs a one-column kernel along the first index, then a one-row kernel along the second. The
 * intermediate result is always a new array.
 */
public class SeparableKernel {
    private final ConvolutionKernel vertical;
    private final ConvolutionKernel horizontal;

    public SeparableKernel(final float[] vert, final float[] horiz, final int centerRow, final int centerCol) {
        // The centre sits at index centerRow of the vertical vector and index centerCol of the
        // horizontal vector.
        this.vertical = new ConvolutionKernel(vert.length, 1, vert, centerRow, 0);
        this.horizontal = new ConvolutionKernel(1, horiz.length, horiz, 0, centerCol);
    }

    public final float[][] convolve(final float[][] image, final float[][] output) {
        return this.horizontal.convolve(this.vertical.convolve(image, null), output);
    }
}
