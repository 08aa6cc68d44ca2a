/*
 * Exports JPEG files through ImageExporter and turns on the dialog's resolution slider and
 * compression quality slider. It writes the chosen resolution into the JFIF header of the Image
 * I/O metadata. Because no Commons Imaging format is given, writeTo throws an export exception
 * whenever it takes the non-Image I/O route.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Element;

public final class JpegExporter extends ImageExporter
{
    public JpegExporter()
    {
        super(ImageFormat.JPG, null);
        resolutionEnabled = true;
        compressible = true;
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

    @Override
    protected final void postProcessImage(BufferedImage image)
    {
        
    }

    @Override
    protected final void adjustMetadata(IIOMetadata metadata) throws IIOInvalidTreeException
    {
        // Works on the native JPEG metadata tree, which holds the JFIF header node; the edits take
        // effect only when mergeTree writes the tree back below.
        Element tree = (Element) metadata.getAsTree("javax_imageio_jpeg_image_1.0");
        Element header = (Element) tree.getElementsByTagName("app0JFIF").item(0);
        // Both densities come from the resolution setting, so a value of 300 yields a 300 by 300
        // dots-per-inch header.
        header.setAttribute("Xdensity", Integer.toString(resolutionSetting.value));
        header.setAttribute("Ydensity", Integer.toString(resolutionSetting.value));
        header.setAttribute("resUnits", "1"); // density is dots per inch
        metadata.mergeTree("javax_imageio_jpeg_image_1.0", tree);
    }

    @Override
    public final void prepare(FormPanel formPanel)
    {
    }
}
