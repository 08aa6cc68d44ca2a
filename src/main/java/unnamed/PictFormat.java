/*
 * Imports PICT images through QuickTime for Java, reached entirely by reflection so the class
 * loads without it, and exports the canvas through an RtfVectorCanvas. Loading throws
 * UnsupportedFormatException when the platform flag is off, the QuickTime classes are absent or no
 * image can be produced; otherwise the image becomes an ImageShape of its pixel size. Export
 * paints the canvas between the begin and end calls on that canvas.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.vecmath.Point2f;

import lombok.SneakyThrows;

public final class PictFormat extends BitmapSettings {

    public PictFormat() {
        super(ImageFormat.PICT);
    }

    @Override
    public void loadFromStream(final BufferedInputStream input, final String url, final String name) {

        /* Try to import the image from the stream. */
        if (PlatformFlags.quickTimeSupported && isQuickTimeAvailable()) {
            // loadPictImage returns null on any failure, which is reported as an unsupported format.
            final Image pict = loadPictImage(input);
            if (pict == null) {
                // sneakyThrow raises the checked exception from a method that does not declare it.
                throw sneakyThrow(new UnsupportedFormatException(name));
            }
            // Converted to a BufferedImage to read its pixel size, which sets the shape's far
            // corner.
            final BufferedImage img = ImageUtils.toBufferedImage(pict);
            styleOptions = new ImageShape(new Point2f(0.0f, 0.0f), new Point2f(img.getWidth(), img.getHeight()));
            styleOptions.setUrl(url);
        } else {
            /* Notify the user of the status of the import for this format. */
            throw sneakyThrow(new UnsupportedFormatException(name));
        }
    }

    @Override
    @SneakyThrows
    public void writeToStream(final BufferedOutputStream output, final ArrayList<DrawableObject> originals,
            final ArrayList<DrawableObject> primaries, final ArrayList<DrawableObject> secondaries) {
        // The try-with-resources closes the caller's output stream when writing ends;
        // @SneakyThrows lets a failure there propagate unchecked.
        try (BufferedOutputStream isc = output) {
            final Pair<java.awt.Rectangle, Double> canvasBounds = createCanvasBounds(originals, primaries, secondaries);
            final RtfVectorCanvas rtf = new RtfVectorCanvas(output, canvasBounds.getFirst());
            // Calls run begin, createGraphics, paint, dispose, end, so all drawing falls between
            // begin and end.
            rtf.begin();
            final Graphics2D graphics = rtf.createGraphics();
            /* Scale around the center unless fitting to the content. */
            if (!fitToContent.value) {
                // Scales about the canvas centre: the centre moves to the origin, is scaled and
                // moved back; with centre (100,50) and zoom 2, the point (150,50) maps to
                // (200,50).
                graphics.translate(canvasBounds.getFirst().getCenterX(), canvasBounds.getFirst().getCenterY());
                graphics.scale(canvasBounds.getSecond(), canvasBounds.getSecond());
                graphics.translate(-canvasBounds.getFirst().getCenterX(), -canvasBounds.getFirst().getCenterY());
            }
            paintImage(graphics, canvasBounds.getFirst(), originals, primaries, secondaries);
            graphics.dispose();

            /* End the storage stream. */
            rtf.end();
        }
    }

    /**
     * The result is true only if the QuickTime session class can be loaded; a missing class leaves
     * it false.
     */
    private static boolean isQuickTimeAvailable() {
        boolean available = false;
        try {
            Class.forName("quicktime.QTSession");
            available = true;
        } catch (final Exception ex) {
            /* Ignore. */
        }
        return available;
    }

    private static Image loadPictImage(final InputStream input) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // The buffer starts with 512 zero bytes, then takes the input in 4096-byte chunks
            // until read returns 0 or less.
            final byte[] header = new byte[512];
            final byte[] temp = new byte[4096];
            int read;
            baos.write(header, 0, 512);
            while ((read = input.read(temp, 0, temp.length)) > 0) {
                baos.write(temp, 0, read);
            }
            baos.close();
            /* Check the stream size. */
            int size;
            if ((size = baos.size()) > 0) {
                final byte[] data = baos.toByteArray();
                // The QuickTime session is opened only if it is not already initialized.
                Class<?> c = Class.forName("quicktime.QTSession");
                Method m = c.getMethod("isInitialized");
                final boolean isInitialized = (Boolean) m.invoke(null);
                if (!isInitialized) {
                    m = c.getMethod("open");
                    m.invoke(null);
                }
                c = Class.forName("quicktime.util.QTHandle");
                // The bytes are wrapped in a QTHandle and handed to a GraphicsImporter created for
                // the PICT OSType.
                Constructor<?> con = c.getConstructor(data.getClass());
                Object qtHandle = con.newInstance(data);
                c = Class.forName("quicktime.util.QTUtils");
                m = c.getMethod("toOSType", "PICT".getClass());
                final int ostype = (Integer) m.invoke(null, "PICT");
                c = Class.forName("quicktime.std.image.GraphicsImporter");
                con = c.getConstructor(int.class);
                Object importer = con.newInstance(ostype);
                // setDataHandle is looked up with its declared parameter type, since getMethod
                // matches parameter types exactly and the handle is held as an Object.
                Class<?> parameterType = Class.forName("quicktime.util.QTHandleRef");
                m = c.getMethod("setDataHandle", parameterType);
                m.invoke(importer, qtHandle);

                /* Import the data. */
                m = c.getMethod("getNaturalBounds");
                final Object bounds = m.invoke(importer);
                c = Class.forName("quicktime.app.view.GraphicsImporterDrawer");
                // The lookup uses the importer's runtime class, which getConstructor must match
                // exactly.
                con = c.getConstructor(importer.getClass());
                final Object grDrawer = con.newInstance(importer);
                // The natural bounds give the pixel size at which the image producer renders.
                m = bounds.getClass().getMethod("getWidth");
                final int width = (Integer) m.invoke(bounds);
                m = bounds.getClass().getMethod("getHeight");
                final int height = (Integer) m.invoke(bounds);
                final Dimension size2 = new Dimension(width, height);
                c = Class.forName("quicktime.app.view.QTImageProducer");
                con = c.getConstructor(grDrawer.getClass(), size2.getClass());
                final Object imageProducer = con.newInstance(grDrawer, size2);
                // An Image is returned only when the QuickTime producer is an ImageProducer;
                // otherwise the result is null.
                if (imageProducer instanceof ImageProducer) {
                    final ImageProducer ip = (ImageProducer) imageProducer;
                    return Toolkit.getDefaultToolkit().createImage(ip);
                }
            }
        } catch (IOException | SecurityException | NoSuchMethodException | IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException | ClassNotFoundException | UnsatisfiedLinkError ex) {
            // Reflection, I/O and native-link failures, such as absent QuickTime libraries, are
            // printed and end in null.
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void prepare(final FormPanel form) {
        /* No options for this format. */
    }

    /* Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is rethrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }
}
