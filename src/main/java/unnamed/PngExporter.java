package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOMetadata;

import org.apache.commons.imaging.ImageFormats;

/**
 * Export class for .PNG (Portable Network Graphics) files, which keep the alpha channel.
 * 
 * @see ImageFormat#PNG
 */
public final class PngExporter extends ImageExporter
{
    public PngExporter()
    {
        super(ImageFormat.PNG, ImageFormats.PNG);
        // PNG keeps an alpha channel, so images may be written with transparency.
        this.allowAlpha = true;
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
     * PNG needs no change to the pixels or metadata after rendering, and adds no options to the
     * form.
     */
    @Override
    protected final void postProcessImage(BufferedImage image)
    {
    }

    @Override
    protected final void adjustMetadata(IIOMetadata metadata)
    {
    }

    @Override
    public final void prepare(FormPanel formPanel)
    {
    }
}
