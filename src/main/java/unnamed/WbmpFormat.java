/*
 * Handles WBMP through the shared ImageExporter read and write helpers. The constructor fixes the
 * imageTypeSetting value to TYPE_BYTE_BINARY. The class does no post-processing, leaves metadata
 * unchanged and adds no form options.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

public final class WbmpFormat extends ImageExporter {
	public WbmpFormat() {
		super(ImageFormat.WBMP, ImageFormats.WBMP);
		// the format holds one bit a pixel: its writer takes no other image type
		imageTypeSetting.value = BufferedImage.TYPE_BYTE_BINARY;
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
	 * Binary pixels are written exactly as rendered.
	 */
	@Override
	protected final void postProcessImage(BufferedImage img) {
	}

	@Override
	protected final void adjustMetadata(IIOMetadata metadata) {
		// no metadata adjusted here
	}
	
	/**
	 * No WBMP options are added.
	 */
	@Override
	public final void prepare(FormPanel form){
		
	}
}
