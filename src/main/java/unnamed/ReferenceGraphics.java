package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The shared off-screen graphics that hit tests go to when the graphics they are asked of keeps
 * no raster or clip of its own.
 */
public final class ReferenceGraphics {

	private static Graphics2D instance;

	private ReferenceGraphics() {
	}

	/** Made once, on a tiny image, so it is tied to no displayed component. */
	public static synchronized Graphics2D instance() {
		// The graphics is made on the first call. Synchronization keeps two threads from each
		// making one.
		if (instance == null) {
			instance = new BufferedImage(2, 2, BufferedImage.TYPE_4BYTE_ABGR_PRE).createGraphics();
		}
		return instance;
	}
}
