/*
 * Sharpens an image in place as grayscale: it reads each pixel's low byte, convolves those values
 * with a 3x3 kernel and writes the result back as opaque gray.
 */
package unnamed;

import java.awt.image.BufferedImage;

public final class CharIndex {
    private final float strength = 0.25f;
    private int threshold = 128;

    public final void sharpen(final BufferedImage image) {
        if (image == null) {
            return;
        }
        final int width = image.getWidth();
        final int height = image.getHeight();
        final float[][] input = new float[width][height];
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                input[x][y] = image.getRGB(x, y) & 0xFF;
            }
        }
        // Centre 3 minus 0.25 for each of eight neighbours sums to 1, so flat areas keep their
        // value: a uniform 100 gives 300 - 200 = 100.
        final ConvolutionKernel ck = new ConvolutionKernel(new float[][] { { -0.25f, -0.25f, -0.25f }, { -0.25f, 3.0f, -0.25f }, { -0.25f, -0.25f, -0.25f } }, 1, 1);
        final float[][] output = ck.convolve(input, null);
        for (int x2 = 0; x2 < width; ++x2) {
            for (int y2 = 0; y2 < height; ++y2) {
                int gray = Math.round(output[x2][y2]);
                if (gray < 0) {
                    gray = 0;
                } else if (gray > 255) {
                    gray = 255;
                }
                // A pixel brighter than threshold is never darkened by the sharpening.
                if (input[x2][y2] > this.threshold) {
                    gray = Math.max((int) input[x2][y2], gray);
                }
                image.setRGB(x2, y2, -16777216 + (gray << 16) + (gray << 8) + gray);
            }
        }
    }
}
