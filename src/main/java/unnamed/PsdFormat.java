/*
 * Handles PSD images by passing reading and writing straight to the ImageExporter helpers with the
 * commons-imaging PSD format. It does no post-processing, leaves metadata unchanged and adds no
 * form options.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

public final class PsdFormat extends ImageExporter {
	public PsdFormat() {
		super(ImageFormat.PSD, ImageFormats.PSD);
	}

	@Override
	public final void loadFromStream(BufferedInputStream in, String extension, String descriptionExt) {
		readImage(in, extension,descriptionExt);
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
	}
	
	/**
	 * No PSD options are added.
	 */
	@Override
	public final void prepare(FormPanel form){
		
	}
}
