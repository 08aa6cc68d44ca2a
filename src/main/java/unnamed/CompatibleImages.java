package unnamed;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;

public final class CompatibleImages {

	/**
	 * Creates an image of the given size that is compatible with the default screen and keeps the
	 * transparency of the provided image.
	 */
	public static BufferedImage createCompatibleImage2(final BufferedImage src, int width, int height) {
		// Custom image types have no constructor form, so they become opaque RGB.
		int imageType = src.getType();
		if (imageType == BufferedImage.TYPE_CUSTOM) {
			imageType = BufferedImage.TYPE_INT_RGB;
		}
        // Headless mode has no screen configuration, so a plain image is built from the source
        // image's type.
        if(GraphicsEnvironment.isHeadless()){
            return new BufferedImage(width, height, imageType);
        }
		// On a display, the source image's real transparency is used instead of its type.
		return defaultGraphicsConfiguration().createCompatibleImage(width, height, src.getTransparency());
	}
	
    public static BufferedImage createImage(int width, int height) {
        if(GraphicsEnvironment.isHeadless()){
            // Headless mode gives opaque RGB, matching the opaque default of
            // createCompatibleImage.
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
        return defaultGraphicsConfiguration().createCompatibleImage(width, height);
    }

    public static BufferedImage createTranslucentImage(int width, int height) {
        if(GraphicsEnvironment.isHeadless()){
            // Headless mode uses ARGB to keep per-pixel alpha.
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        return defaultGraphicsConfiguration().createCompatibleImage(width, height, BufferedImage.TRANSLUCENT);
    }
    
    private static GraphicsConfiguration defaultGraphicsConfiguration(){
    	return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
    }
}
