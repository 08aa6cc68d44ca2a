/*
 * Handles GIF through the shared ImageExporter read and write paths, with metadata turned off and
 * alpha allowed. Its own step is postProcessImage. When the colorSpace setting and the
 * semi-transparent option are both on, it flattens partly transparent pixels onto white, row by
 * row, before the image is encoded. prepare shows that option with an explanatory note.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

public final class GifFormat extends ImageExporter {

	/**
	 * Per-format copy of the preference that switches the white merge on.
	 */
	private BooleanSetting semitransparentOption;

	public GifFormat() {
		super(ImageFormat.GIF, ImageFormats.GIF);
		this.metadataDisabled = true;
		this.allowAlpha = true;
		this.preferences.add(this.semitransparentOption = Preferences.imagesGifSemiTransparentToWhite.copy());
	}

	@Override
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		readImage(in, extension, descriptionExt);
	};

	@Override
	public final void writeToStream(BufferedOutputStream out, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) {
		writeTo(out, items, texts, plusGraphicsOnes);
	}

	@Override
	protected final void postProcessImage(BufferedImage img) {
		// in the case of semi-transparent to white for GIF
		if (this.colorSpace.value && this.semitransparentOption.value) {// replace each semi-transparent pixel with an
																		// opaque colour merged with white
			for (int i = 0; i < img.getHeight(); i++) {
				int[] row = img.getRGB(0, i, img.getWidth(), 1, null, 0,
						img.getWidth() << 2);
				for (int j = 0; j < row.length; j++) {
					int alphaVal = row[j] >>> 24;
					// Fully opaque and fully clear pixels are left alone; only alpha values 1 to
					// 254 are merged.
					if (alphaVal != 255 && alphaVal != 0) {
						// Blends the pixel colour with white by its alpha, so fainter pixels end up
						// lighter.
						int red = (((row[j] >> 16) & 0xFF) * alphaVal + 255 * (255 - alphaVal)) / 255;
						// With alpha 128, a channel of 0 becomes (0 * 128 + 255 * 127) / 255 =
						// 127, while a channel of 255 stays 255.
						int green = (((row[j] >> 8) & 0xFF) * alphaVal + 255 * (255 - alphaVal)) / 255;
						int blue = ((row[j] & 0xFF) * alphaVal + 255 * (255 - alphaVal)) / 255;
						// Color(r, g, b) is opaque, so the merged pixel gets alpha 255.
						row[j] = new Color(red, green, blue).getRGB();
					}
				}
				// Each row is written back after it is changed, since getRGB returned a copy of
				// the pixels.
				img.setRGB(0, i, img.getWidth(), 1, row, 0,
						img.getWidth() << 2);
			}
		}
	}

	/**
	 * No GIF metadata is changed.
	 */
	@Override
	protected final void adjustMetadata(IIOMetadata metadata) {
	}

	@Override
	public
	final void prepare(FormPanel form){
		form.addSection("GIF Options");
		form.addLabeledRow("Semi-transparent Pixel Merge",
				new BooleanOption(this.semitransparentOption, ""));
		form.addMiniNote("GIF images only support binary transparency, so " + AppInfo.current.getName() + " will merge all semi-transparent pixels with white. Otherwise, all semi-transparent pixels will be dropped, unless you select a <strong>Monochrome</strong> color space or disable <strong>Transparency</strong>.");
	}
}
