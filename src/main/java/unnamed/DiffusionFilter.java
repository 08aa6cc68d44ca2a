/*
 * Smooths a grey image in place with three explicit diffusion steps. Each step applies the shared
 * x and y kernels, damps both responses by 1/(1 + strength × squared magnitude), applies the
 * kernels again to the damped fields and adds rate times their sum to the values. Large responses
 * are damped hard, so those places change less than flat areas. While autoStrength is set,
 * strength is derived from the grey standard deviation on every call.
 */
package unnamed;

import java.awt.image.BufferedImage;

public final class DiffusionFilter {

    private static final Kernel1D kernelX = new Kernel1D('x');
    private static final Kernel1D kernelY = new Kernel1D('y');

    private float strength = 11.111111f;
    private float rate = 0.2f;

    private boolean autoStrength = true;

    public final void smooth(BufferedImage source) {

        if (source == null) return;

        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();

        final float[][] values = new float[sourceWidth][sourceHeight];

        for (int x = 0; x < sourceWidth; x++)
            for (int y = 0; y < sourceHeight; y++)
                values[x][y] = (source.getRGB(x, y) & 0xFF);

        if (autoStrength) {
            // Strength from the standard deviation of the grey values
            float sum = 0f;
            float sumSq = 0f;
            // A zero-width image throws here, since values[0] does not exist.
            final int w = values.length;
            final int h = values[0].length;
            final int n = w*h;

            for (int x = 0; x < w; x++)
                for (int y = 0; y < h; y++) {
                    final float v = values[x][y];
                    sum += v;
                    sumSq += v*v;
                }

            final float mean = sum/n;
            // This is the population variance, the mean of squares minus the squared mean. Sigma
            // 50 gives strength 1277.175 × e^2.005, about 9490.
            final float variance = sumSq/n - mean*mean;
            final float sigma = (float)Math.sqrt(variance);
            strength = (sigma <= 201) ? 1277.175f*(float)Math.exp(0.040104385d*sigma) :
                2429901.5f*(float)Math.exp(0.004721247d*sigma);
        }

        final float[][] xc = new float[sourceWidth][sourceHeight]; // gradients
        final float[][] yc = new float[sourceWidth][sourceHeight];

        final float[][] xr = new float[sourceWidth][sourceHeight]; // diffusion
        final float[][] yr = new float[sourceWidth][sourceHeight];

        for (int i = 0; i < 3; i++) {

            kernelX.convolve(values, xc);
            kernelY.convolve(values, yc);

            for (int x = 0; x < sourceWidth; x++)
                for (int y = 0; y < sourceHeight; y++) {
                    // With strength 1000 and responses 0.1 and 0, speed is 1/11, so that response
                    // shrinks to 1/11 of itself.
                    final float speed = 1f/(1f +
                        strength*(xc[x][y]*xc[x][y]+yc[x][y]*yc[x][y]));
                    xc[x][y] *= speed;
                    yc[x][y] *= speed;
                }

            kernelX.convolve(xc, xr);
            kernelY.convolve(yc, yr);

            // This runs only after xr and yr are complete, so every value in a step is updated
            // from the same previous field.
            for (int x = 0; x < sourceWidth; x++)
                for (int y = 0; y < sourceHeight; y++)
                    values[x][y] += rate*(xr[x][y] + yr[x][y]);

        }

        for (int x = 0; x < sourceWidth; x++)
            for (int y = 0; y < sourceHeight; y++) {

                // The value is rounded and clamped to 0..255, then written with opaque alpha and
                // the same value in red, green and blue; 300 becomes 0xFFFFFFFF.
                int v = Math.round(values[x][y]);
                if (v < 0) v = 0; else if (v > 255) v = 255;
                source.setRGB(x, y, 0xFF000000 +
                    (v << 16) + (v << 8) + v);
            }
    }
}
