package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * An icon of an image drawn at the screen's scale: the image holds device pixels, and the icon
 * takes up its size in user space, so a 24 pixel image on a 1.5 scaled screen is a 16 unit icon.
 */
public final class BufferedImageIcon implements Icon {

	private final BufferedImage image;
	private final int width;
	private final int height;

	public BufferedImageIcon(BufferedImage image) {
		this.image = image;
		// A headless environment has no screen, so it uses scale 1. Only the default screen's x
		// scale is read, and it is used for both axes.
		double scale = GraphicsEnvironment.isHeadless() ? 1.0
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration()
						.getDefaultTransform().getScaleX();
		// Rounded, so a 25 pixel image at scale 1.5 is 17 units (16.67).
		this.width = (int) Math.round(image.getWidth() / scale);
		this.height = (int) Math.round(image.getHeight() / scale);
	}

	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(image, x, y, width, height, null);
	}

	@Override
	public final int getIconWidth() {
		return width;
	}

	@Override
	public final int getIconHeight() {
		return height;
	}
}
