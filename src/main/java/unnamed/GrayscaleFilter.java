/*
 * Converts an image to gray in place, pixel by pixel, with the formula chosen by setMode, and
 * writes each result back as opaque gray.
 */
package unnamed;

import java.awt.image.BufferedImage;

public final class GrayscaleFilter {
    private int mode = 1;

    public final void convertToGray(final BufferedImage image) {
        if (image == null) {
            return;
        }
        for (int x = 0; x < image.getWidth(); ++x) {
            for (int y = 0; y < image.getHeight(); ++y) {
                final int color = image.getRGB(x, y);
                final int r = color >> 16 & 0xFF;
                final int g = color >> 8 & 0xFF;
                final int b = color & 0xFF;
                int gray = 0;
                // Mode 0 averages the channels; mode 1, the default, takes the darkest channel;
                // mode 2 weights the linearised channels by luminance and reapplies the 2.2 gamma.
                // Any other mode leaves gray at 0, so every pixel turns black.
                switch (this.mode) {
                case 0: {
                    gray = (int) Math.round((r + g + b) / 3.0);
                    break;
                }
                case 1: {
                    gray = Math.min(Math.min(r, g), b);
                    break;
                }
                case 2: {
                    gray = (int) (255.0 * Math.pow(Math.pow(r / 255.0, 2.2) * 0.2126 + Math.pow(g / 255.0, 2.2) * 0.7152 + Math.pow(b / 255.0, 2.2) * 0.0722, 0.45454545454545453));
                    break;
                }
                }
                image.setRGB(x, y, -16777216 + (gray << 16) + (gray << 8) + gray);
            }
        }
    }

    public final void setMode(final int m) {
        this.mode = m;
    }
}
