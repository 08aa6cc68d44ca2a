package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageOutputStream;
import javax.vecmath.Point2f;

import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.Imaging;

import lombok.SneakyThrows;

/**
 * Extended persistence class that allows export of bitmap images.
 */
public abstract class ImageExporter extends AbstractExporter
{
    protected final IntSetting     resolutionSetting;
    /** The resolution setting again, under the name the formats read it by. */
    protected final IntSetting     resolution;
    protected final IntSetting     imageTypeSetting;
    protected final FloatProperty    scaleSetting;
    protected final FloatProperty    qualitySetting;
    protected final BooleanSetting colorSpace;
    private ImageFormats           imagingFormat;
    protected boolean              allowAlpha;
    protected boolean              compressible;
    protected boolean              resolutionEnabled;
    protected boolean              metadataDisabled;
    
    /**
     * Create a new bitmap image configuration.
     * 
     * @param context the file type to which the data is to be written
     */
    public ImageExporter(ImageFormat context, ImageFormats imagesFormat)
    {
        // Every setting is added to preferences, so it is persisted together with the format's
        // other options.
        super(context);
        this.imagingFormat = imagesFormat;
        preferences.add(resolutionSetting = Preferences.imageBitmapResolution.copy());
        resolution = resolutionSetting;
        preferences.add(scaleSetting = Preferences.imageBitmapScale.copy());
        preferences.add(qualitySetting = Preferences.imageBitmapCompressionQuality.copy());
        preferences.add(imageTypeSetting = Preferences.imagesBitmapColorSpace.copy());
        preferences.add(colorSpace = Preferences.imageBitmapTransparency.copy());
    }
    
    /**
     * Output an image file.
     * 
     * @param out the file instance
     * @param atoms atoms subject to export
     * @param bonds bonds between maintained atoms
     * @param shapes graphics components for export
     * 
     * @see ImageFormat
     */
    @SneakyThrows
    protected final void writeTo(BufferedOutputStream out, ArrayList atoms, ArrayList bonds, ArrayList shapes)
    {
        /*
         * Render the image content to be output as a bitmap. If an internal raster was
         * previously used, use that instead.
         */
        BufferedImage output;
        // A preset raster from setImage or readImage takes the place of rendering the model.
        if (image == null)
        {
            output = renderScaled(atoms, bonds, shapes, scaleSetting.value);
        }
        else
        {
            output = image;
        }
        
        /*
         * Image types other than color are drawn onto a white background of the
         * selected type; color without transparency gets the background color.
         */
        if (imageTypeSetting.value != BufferedImage.TYPE_INT_RGB)
        {
            BufferedImage newImage = new BufferedImage(output.getWidth(), output.getHeight(), imageTypeSetting.value);
            Graphics newImageGraphics = newImage.getGraphics();
            newImageGraphics.setColor(Color.WHITE);
            // The 5-pixel overfill on every side makes sure the whole image is covered.
            newImageGraphics.fillRect(-5, -5, output.getWidth() + 10, output.getHeight() + 10);
            newImageGraphics.drawImage(output, 0, 0, null);
            newImageGraphics.dispose();
            output = newImage;
        }
        else if (!allowAlpha || !colorSpace.value)
        {
            BufferedImage newImage = new BufferedImage(output.getWidth(), output.getHeight(), BufferedImage.TYPE_INT_RGB);
            
            Graphics newImageGraphics = newImage.getGraphics();
            newImageGraphics.setColor(backgroundColor);
            newImageGraphics.fillRect(-5, -5, output.getWidth() + 10, output.getHeight() + 10);
            newImageGraphics.drawImage(output, 0, 0, null);
            newImageGraphics.dispose();
            output = newImage;
        }
        
        // Subclasses may change the final raster before it is encoded.
        postProcessImage(output);
        /*
         * Label the contents of the output file with metadata and write the buffered
         * image to an image output stream.
         */
        try (BufferedOutputStream imageStream = out)
        {
            // Commons Imaging is used when metadata is disabled or ImageIO does not support the
            // type, and that needs imagingFormat.
            if (metadataDisabled || !context.supportsImageIO())
            {
                /* No Commons Imaging format available. */
                if (imagingFormat == null)
                {
                    throw new ExportException(context);
                }
                Imaging.writeImage(output, imageStream, imagingFormat);
            }
            else
            {
                boolean wrote = false;
                for (Iterator iterator = ImageIO.getImageWritersBySuffix(context.getFileType().getExtension()); iterator.hasNext();)
                {
                    ImageWriter writer = (ImageWriter) iterator.next();
                    ImageWriteParam writeParam = writer.getDefaultWriteParam();
                    if (compressible)
                    {
                        // Explicit mode is needed before setting quality; qualitySetting must lie
                        // between 0 and 1.
                        writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                        writeParam.setCompressionQuality(qualitySetting.value);
                    }
                    ImageTypeSpecifier type = ImageTypeSpecifier.createFromBufferedImageType(output.getType());
                    IIOMetadata metadata = writer.getDefaultImageMetadata(type, writeParam);
                    // Writers whose metadata cannot be edited through the standard format are
                    // skipped.
                    if (metadata.isReadOnly() || !metadata.isStandardMetadataFormatSupported())
                    {
                        continue;
                    }
                    wrote = true;
                    adjustMetadata(metadata);
                    // The ImageIO stream wraps out and is closed before the outer try closes out.
                    try (ImageOutputStream ios = ImageIO.createImageOutputStream(out))
                    {
                        writer.setOutput(ios);
                        writer.write(metadata, new IIOImage(output, null, metadata), writeParam);
                    }
                    /* Only the first suitable writer is used. */
                    break;
                }
                
                // If no writer's metadata could be edited, the image is written with no metadata,
                // using the first format name.
                if (!wrote)
                {
                    ImageIO.write(output, context.getFileType().getExtensions()[0], out);
                }
            }
        }
        catch (IOException x)
        {
            x.printStackTrace();
            // I/O errors are printed and then turned into ExportException, so callers see one
            // failure type.
            throw new ExportException(context);
        }
        
    }
    
    protected abstract void postProcessImage(BufferedImage image);
    
    protected abstract void adjustMetadata(IIOMetadata metadata) throws IIOInvalidTreeException;
    
    /**
     * Read an image file.
     * 
     * @param in input stream
     * @param displayPath path stored with the loaded image
     * @param displayName name reported when the resource cannot be read
     */
    @SneakyThrows
    protected final void readImage(BufferedInputStream in, String displayPath, String displayName)
    {
        try
        {
            BufferedImage image;
            // The stream is marked so it can be rewound for the second decoder after ImageIO has
            // read part of it.
            in.mark(in.available());
            /* Read the image using the ImageIO readers. */
            image = ImageIO.read(in);
            
            /* If unreadable, use Apache Commons Imaging fallback decoder. */
            if (image == null)
            {
                try
                {
                    in.reset();
                    image = Imaging.getBufferedImage(in);
                }
                
                /* Imaging can't read the given file format. */
                catch (IllegalArgumentException x)
                {
                    /* Notify user that the file cannot be read. */
                    if (x.getMessage().equals("Can't parse this format."))
                    {
                        throw new UnsupportedFormatException(displayName);
                    }
                    x.printStackTrace();
                }
                
                /* Imaging ran out of memory while decoding. */
                catch (OutOfMemoryError x)
                {
                    throw new ImageFormatException();
                }
                
                /* Imaging hit an I/O error while reading. */
                catch (IOException x)
                {
                    x.printStackTrace();
                    throw new UnsupportedFormatException(displayName);
                }
            }
            if (image == null)
            {
                throw new UnsupportedFormatException(displayName);
            }
            // The loaded image becomes a shape that spans from (0,0) to its pixel size.
            styleOptions = new ImageShape(new Point2f(0, 0), new Point2f(image.getWidth(), image.getHeight()));
            styleOptions.setImage(image, displayPath);
        }
        /* Print the error and report the file as unreadable. */
        catch (IOException x)
        {
            x.printStackTrace();
            throw new UnsupportedFormatException(displayName);
        }
    }
    
    /** Render an image raster using the current settings. */
    public final BufferedImage renderImage(ArrayList atoms, ArrayList bonds, ArrayList shapes, float scale, boolean testing)
    {
        BufferedImage scaledImage = renderScaled(atoms, bonds, shapes, scale);
        
        /* Move the transparent image to an opaque buffer. */
        BufferedImage newImage = new BufferedImage(scaledImage.getWidth(), scaledImage.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics newImageGraphics = newImage.getGraphics();
        newImageGraphics.setColor(backgroundColor);
        newImageGraphics.fillRect(-5, -5, scaledImage.getWidth() + 10, scaledImage.getHeight() + 10);
        newImageGraphics.drawImage(scaledImage, 0, 0, null);
        newImageGraphics.dispose();
        return newImage;
    }
    
    private BufferedImage renderScaled(ArrayList atoms, ArrayList bonds, ArrayList shapes, float scale)
    {
        // A preset raster is returned unscaled, so the scale argument is ignored in that case.
        if (image != null)
        {
            return image;
        }
        
        Pair canvasBounds = createCanvasBounds(atoms, bonds, shapes);
        
        /* Create and directly render a scaled canvas. */
        BufferedImage scaledImage = new BufferedImage(Math.max(1, Math.round(((Rectangle) canvasBounds.getFirst()).width * scale)),
                Math.max(1, Math.round(((Rectangle) canvasBounds.getFirst()).height * scale)),
                BufferedImage.TYPE_INT_ARGB);
        
        Graphics2D graphics = (Graphics2D) scaledImage.getGraphics();
        // Fit-to-content maps the bounds' top-left corner to the origin.
        if (fitToContent.value)
        {
            graphics.scale(scale, scale);
            graphics.translate(-((Rectangle) canvasBounds.getFirst()).getMinX(), -((Rectangle) canvasBounds.getFirst()).getMinY());
        }
        else
        {
            // The fixed-size case uses the second pair value as an extra zoom factor, then centres
            // the content bounds in the canvas.
            double scaling = (Double) canvasBounds.getSecond() * scale;
            graphics.scale(scaling, scaling);
            graphics.translate(((Rectangle) canvasBounds.getFirst()).getWidth() / 2 / (Double) canvasBounds.getSecond(),
                    ((Rectangle) canvasBounds.getFirst()).getHeight() / 2 / (Double) canvasBounds.getSecond());
            graphics.translate(-((Rectangle) canvasBounds.getFirst()).getCenterX(), -((Rectangle) canvasBounds.getFirst()).getCenterY());
        }
        paintImage(graphics, (Rectangle) canvasBounds.getFirst(), atoms, bonds, shapes);
        graphics.dispose();
        return scaledImage;
    }
    
    /** Set the export scale setting. */
    public final void setResolution(float scale)
    {
        scaleSetting.value = scale;
    }
    
    /** Set the export resolution setting. */
    public final void setQuality(int quality)
    {
        resolutionSetting.value = quality;
    }
    
    /** Set the active image raster. */
    @Override
    public final void setImage(BufferedImage image)
    {
        this.image = image;
    }
}
