package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Makes a soft shadow from an image: the image's alpha is box blurred and painted in one colour.
 * The shadow grows by radius times iterations pixels on every side, with the image's own pixels
 * at that offset, so a radius of 4 gives a shadow 8 pixels wider and higher than the image.
 */
public final class BlurFilter {

	private int radius = 1;
	private int iterations = 1;
	private float opacity = 1f;
	private Color color = Color.BLACK;

	public BlurFilter() {
	}

	public BlurFilter(int radius, float opacity, Color color) {
		this.radius = radius;
		this.opacity = opacity;
		this.color = color;
	}

	public final void setRadius(int radius) {
		this.radius = radius;
	}

	public final void setIterations(int iterations) {
		this.iterations = iterations;
	}

	public final void setColor(Color color) {
		this.color = color;
	}

	/**
	 * The shadow of the image, as a new translucent image.
	 */
	public final BufferedImage apply(BufferedImage src) {
		// Each pass spreads alpha by radius pixels, so this border holds the whole spread without
		// clipping.
		int border = this.radius * this.iterations;
		int w = src.getWidth() + 2 * border;
		int h = src.getHeight() + 2 * border;
		float[] alpha = new float[w * h];
		for (int y = 0; y < src.getHeight(); y++)
			for (int x = 0; x < src.getWidth(); x++)
				alpha[(y + border) * w + x + border] = (src.getRGB(x, y) >>> 24) / 255f;
		float[] work = new float[w * h];
		for (int i = 0; i < this.iterations; i++) {
			// Horizontal pass into work, then vertical pass back into alpha, so alpha holds the
			// result after each iteration.
			this.blur(alpha, work, w, h, 1, w);
			this.blur(work, alpha, h, w, w, 1);
		}
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		int rgb = this.color.getRGB() & 0xFFFFFF;
		// Colour alpha (0 to 255) times opacity: opacity 0.5 on an opaque colour gives at most 128
		// after rounding.
		float scale = this.opacity * this.color.getAlpha();
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				out.setRGB(x, y, Math.round(Math.min(1f, alpha[y * w + x]) * scale) << 24 | rgb);
		return out;
	}

	/**
	 * One box blur pass along lines of the given length: step is the distance between two
	 * neighbours on a line, and lineStep the distance between the starts of two lines.
	 */
	private void blur(float[] in, float[] out, int length, int lines, int step, int lineStep) {
		// The divisor is always the full window, so samples past the edge count as zero and the
		// edges fade.
		float width = 2 * this.radius + 1;
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			for (int i = 0; i < length; i++) {
				float sum = 0;
				for (int k = i - this.radius; k <= i + this.radius; k++)
					if (k >= 0 && k < length)
						sum += in[start + k * step];
				out[start + i * step] = sum / width;
			}
		}
	}
}
