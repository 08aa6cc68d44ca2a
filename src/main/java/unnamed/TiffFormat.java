package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.BaselineTIFFTagSet;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;

import org.apache.commons.imaging.ImageFormats;
import org.w3c.dom.Node;

/**
 * Writes TIFF through the shared ImageExporter path with the resolution setting enabled, and uses
 * adjustMetadata to stamp that resolution into the image metadata. adjustMetadata builds a TIFF
 * directory from the metadata, adds X and Y resolution fields and an inch unit, and merges the
 * result back through the standard javax_imageio_1.0 tree.
 */
public final class TiffFormat extends ImageExporter {
	public TiffFormat() {
		super(ImageFormat.TIFF, ImageFormats.TIFF);
		// Turns on the resolution setting that adjustMetadata reads.
		this.resolutionEnabled=true;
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
	}

	@Override
	protected final void adjustMetadata(IIOMetadata metadata) throws IIOInvalidTreeException {
		// fill in the native metadata
		TIFFDirectory dir = TIFFDirectory.createFromMetadata(metadata);
		BaselineTIFFTagSet base = BaselineTIFFTagSet.getInstance();
		// grab the DPI values as fields
		TIFFTag tag = base.getTag(BaselineTIFFTagSet.TAG_X_RESOLUTION);
		TIFFTag tagY = base.getTag(BaselineTIFFTagSet.TAG_Y_RESOLUTION);
		TIFFTag tagUn = base.getTag(BaselineTIFFTagSet.TAG_RESOLUTION_UNIT);
		// assemble actual fields
		TIFFField field = new TIFFField(tag, TIFFTag.TIFF_RATIONAL, 1, new long[][] { { (long) this.resolutionSetting.value, 1 } });
		TIFFField fieldY = new TIFFField(tagY, TIFFTag.TIFF_RATIONAL, 1, new long[][] { { (long) this.resolutionSetting.value, 1 } });
		TIFFField fieldUn = new TIFFField(tagUn, (long) BaselineTIFFTagSet.RESOLUTION_UNIT_INCH);
		// add them to the directory
		dir.addTIFFField(field);
		dir.addTIFFField(fieldY);
		dir.addTIFFField(fieldUn);
		// merge the directory with the metadata object
		IIOMetadata derivedMetadata = dir.getAsMetadata();
		Node tree = derivedMetadata.getAsTree("javax_imageio_1.0");
		metadata.mergeTree("javax_imageio_1.0", tree);
	}
	
	@Override
	public final void prepare(FormPanel form){
		
	}
}
