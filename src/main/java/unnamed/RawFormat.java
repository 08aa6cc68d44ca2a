/*
 * Reads and writes raw images through the ImageExporter helpers. Unlike the other bitmap formats,
 * it passes null as the commons-imaging format. It does no post-processing or metadata changes and
 * adds no form options.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

public final class RawFormat extends ImageExporter {
	public RawFormat() {
		super(ImageFormat.RAW, null);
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
	}
	
	@Override
	public final void prepare(FormPanel form){
		
	}
}
