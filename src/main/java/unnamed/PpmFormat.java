/*
 * Handles PPM images by passing reading and writing straight to the ImageExporter helpers with the
 * commons-imaging PPM format. Nothing is changed after rendering, no metadata is adjusted and no
 * extra options are added to the form.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

public final class PpmFormat extends ImageExporter {
	public PpmFormat() {
		super(ImageFormat.PPM, ImageFormats.PPM);
	}

	@Override
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		readImage(in, extension, descriptionExt);
	};

	@Override
	public final void writeToStream(BufferedOutputStream out, ArrayList items, ArrayList texts, ArrayList plusGraphicsOnes) {
		writeTo(out, items, texts, plusGraphicsOnes);
	}

	/**
	 * Pixels are written exactly as rendered.
	 */
	@Override
	protected final void postProcessImage(BufferedImage img) {
	}

	@Override
	protected final void adjustMetadata(IIOMetadata metadata) {
		// no metadata adjusted here
	}
	
	/**
	 * No PPM options are added.
	 */
	@Override
	public final void prepare(FormPanel form){
		
	}
	
}
