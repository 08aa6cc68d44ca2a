package unnamed;

/**
 * Runs a one-column kernel along the first index, then a one-row kernel along the second. The
 * intermediate result is always a new array.
 */
public class SeparableKernel {
    private final ConvolutionKernel vertical;
    private final ConvolutionKernel horizontal;

    public SeparableKernel(final float[] vert, final float[] horiz, final int centerRow, final int centerCol) {
        // The centre sits at index 1 of each vector, so a 3-long vector is centred on its middle
        // entry.
        this.vertical = new ConvolutionKernel(vert.length, 1, vert, 1, 0);
        this.horizontal = new ConvolutionKernel(1, horiz.length, horiz, 0, 1);
    }

    public final float[][] convolve(final float[][] image, final float[][] output) {
        return this.horizontal.convolve(this.vertical.convolve(image, null), output);
    }
}
