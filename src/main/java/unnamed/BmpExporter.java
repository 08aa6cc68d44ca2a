/*
 * Reads and writes Windows bitmap files through the shared bitmap pipeline in ImageExporter,
 * adding no steps of its own. Passing ImageFormats.BMP to the superclass gives writeTo a Commons
 * Imaging route when metadata is disabled or the format has no Image I/O support.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

/**
 * Export class for .BMP (Windows Bitmap/Device-Independent Bitmap) files.
 * 
 * @see ImageFormat#BMP
 */
public final class BmpExporter extends ImageExporter
{
    /** Create a new BMP configuration. */
    public BmpExporter()
    {
        super(ImageFormat.BMP, ImageFormats.BMP);
    }

    @Override
    public final void loadFromStream(BufferedInputStream file, String displayPath, String displayName)
    {
        readImage(file, displayPath, displayName);
    }
    
    @Override
    public final void writeToStream(BufferedOutputStream out, ArrayList atoms, ArrayList bonds, ArrayList slots)
    {
        writeTo(out, atoms, bonds, slots);
    }
    
    /**
     * Left empty, so the rendered raster is written unchanged.
     */
    @Override
    protected final void postProcessImage(BufferedImage image)
    {
        
    }

    /**
     * Left empty, so the writer's default metadata is used as it is.
     */
    @Override
    protected final void adjustMetadata(IIOMetadata metadata)
    {
        
    }

    /**
     * Adds no extra controls to the settings dialog's form.
     */
    @Override
    public final void prepare(FormPanel formPanel)
    {
    }
}
