/*
 * Separable Sobel kernel: for 'y' or 'Y' it differentiates across the first array index and
 * smooths across the second; any other character swaps the two, with 1, 0, -1 against 0.25, 0.5,
 * 0.25.
 */
package unnamed;

public final class SobelKernel extends SeparableKernel {
    private static final float[] derivative;
    private static final float[] smooth;

    public SobelKernel(final char direction) {
        super((direction == 'y' || direction == 'Y') ? SobelKernel.derivative : SobelKernel.smooth, (direction == 'y' || direction == 'Y') ? SobelKernel.smooth : SobelKernel.derivative, 1, 1);
    }

    static {
        derivative = new float[] { 1.0f, 0.0f, -1.0f };
        smooth = new float[] { 0.25f, 0.5f, 0.25f };
    }
}
