/*
 * Builds exported images. It keeps this exporter's own sizing settings, works out the canvas
 * rectangle and drawing scale for a set of atoms, bonds and shapes, and paints them, adding a
 * watermark in trial mode. save can first let the user adjust settings in a dialog, then opens the
 * file and passes the stream to writeStream, which calls the subclass's writeToStream.
 * createCanvasBounds and paintImage are protected helpers for those implementations, and both read
 * the trial flag. The first adds a 20-unit strip to the canvas height, and the second draws a text
 * line at most 20 units tall on the bottom edge.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.util.ArrayList;

public abstract class AbstractExporter {

    /**
     * Each of the five sizing settings is kept in its own field, which createCanvasBounds reads,
     * and is also added in this order to preferences.
     */
    public AbstractExporter(ImageFormat premix) {
        this.context = premix;
        preferences.add(this.paddingField = Preferences.imageBorderBuffer.copy());
        preferences.add(this.widthField = Preferences.imageForceWidth.copy());
        preferences.add(this.heightField = Preferences.imageForceHeight.copy());
        preferences.add(this.fitToContent = Preferences.imageAutomaticallySize.copy());
        preferences.add(this.scaleToFit = Preferences.imageForcedSizeFit.copy());
    }

    protected final IntSetting paddingField, widthField, heightField;
    protected final BooleanSetting fitToContent, scaleToFit;
    protected final ArrayList preferences = new ArrayList();
    protected final ImageFormat context;
    /**
     * Set through setTrial; when true, createCanvasBounds adds 20 units of height and paintImage
     * draws the watermark before the content.
     */
    protected boolean trial;
    protected boolean enabled = true;
    protected BufferedImage image;
    protected BaseDocument format;
    protected ImageShape styleOptions;
    /**
     * Read once at construction from the default render options.
     */
    protected Color backgroundColor = DefaultRenderOptions.instance.colorBackground.value;

    /**
     * Holds the last scale computed in the forced-size branch of createCanvasBounds; the
     * fit-to-content branch returns 1 without changing it.
     */
    private double scale = 1;

    public abstract void loadFromStream(BufferedInputStream stream, String name, String renderer) throws UnsupportedFormatException, ImageFormatException, IOException;

    /**
     * When per-image output options are enabled, a settings dialog is shown over the main frame,
     * seeded with the content bounds; if configure() returns false, nothing is written and the
     * file is never opened.
     */
    public void save(Path file, ArrayList atoms, ArrayList bonds, ArrayList shapes) throws IOException, ExportException {
        if (Preferences.imagesIndividualOutputOptions.value) {
            OutputSettingsDialog settings = new OutputSettingsDialog(AppFrame.getInstance(), this, false, BoundsUtil.collectBounds(atoms, bonds, shapes, true));
            settings.setVisible(true);
            if (!settings.configure()) {
                return;
            }
        }
        // Opening the file creates it or truncates an existing one; the try block closes the
        // stream even when writeStream throws.
        try (BufferedOutputStream stream = new BufferedOutputStream(Files.newOutputStream(file));) {
            writeStream(stream, atoms, bonds, shapes);
        }
    }

    /**
     * Final, so every export path reaches the subclass hook through this one method; it only
     * delegates.
     */
    public final void writeStream(BufferedOutputStream stream, ArrayList atoms, ArrayList bonds, ArrayList shapes) throws ExportException {
        writeToStream(stream, atoms, bonds, shapes);
    }

    protected abstract void writeToStream(BufferedOutputStream stream, ArrayList<DrawableObject> atoms, ArrayList<DrawableObject> bonds, ArrayList<DrawableObject> shapes) throws ExportException;

    /**
     * Returns the canvas rectangle paired with the drawing scale. With no content bounds, a 1×1
     * rectangle at the origin is used and the scale is forced to 1.
     */
    protected final Pair createCanvasBounds(ArrayList atoms, ArrayList bonds, ArrayList shapes) {
        boolean fail;
        Rectangle2D bounds = BoundsUtil.collectBounds(atoms, bonds, shapes, true);
        if (fail = bounds == null) {
            bounds = new Rectangle(0, 0, 1, 1);
        }
        // Fit to content grows the content bounds by the padding on every side; bounds (10, 20,
        // 100×50) with padding 5 give (5, 15, 110×60), or 110×80 in trial mode.
        if (fitToContent.value) {
            return new Pair(new Rectangle((int) Math.round(bounds.getMinX() - paddingField.value), (int) Math.round(bounds.getMinY() - paddingField.value), (int) Math.round(bounds.getWidth() + 2 * paddingField.value), (int) Math.round(bounds.getHeight() + 2 * paddingField.value + (trial ? 20 : 0))), 1D);
        }
        // The scale is the smaller of the two ratios, so the content fits both ways; e.g. 100×50
        // content into a forced 200×100 gives min(2, 2) = 2.
        scale = (fail || !scaleToFit.value) ? 1D : Math.min(widthField.value / bounds.getWidth(), heightField.value / bounds.getHeight());
        // The forced-size rectangle is centred on the content centre and padded; continuing the
        // example, centre (60, 45) with padding 5 gives (-45, -10, 210×110).
        return new Pair(new Rectangle((int) Math.round(bounds.getCenterX() - widthField.value / 2 - paddingField.value), (int) Math.round(bounds.getCenterY() - heightField.value / 2 - paddingField.value), Math.round(widthField.value + 2 * paddingField.value), Math.round(heightField.value + 2 * paddingField.value + (trial ? 20 : 0))), scale);
    }

    /**
     * Serialises the content through an ImageEmbedOptions document under the name metadata with
     * default export options; write errors are only printed, so the returned text may be partial
     * or empty.
     */
    protected static String metadataToString(ArrayList atoms, ArrayList bonds, ArrayList shapes) {
        StringWriter sw = new StringWriter();
        BaseDocument which = new ImageEmbedOptions();
        try (BufferedWriter writer = new BufferedWriter(sw);) {
            which.write(writer, "metadata", atoms, bonds, shapes, new ExportOptions(), null);
        } catch (InvalidInputException | FormatException | IOException | ParseException e) {
            e.printStackTrace();
        }
        return sw.toString();
    }

    protected final void paintImage(Graphics2D g, Rectangle bounds, ArrayList atoms, ArrayList bonds, ArrayList shapes) {
        if (trial) {
            GraphicsUtils.applyQualityHints(g);
            g.setFont(Preferences.createFont(Font.ITALIC, 13F));
            Dimension size = Helpers.dimensionHelper.measureText(g, "MolSketch", g.getFont());
            final AffineTransform backup = g.getTransform();
            // The first word is scaled to fit the full width and half the height of bounds,
            // leaving room for the second word drawn one text height below it.
            double scale = Math.min(bounds.getWidth() / size.getWidth(), bounds.getHeight() / (2 * size.getHeight()));
            g.translate(bounds.getCenterX(), bounds.getCenterY());
            g.scale(scale, scale);
            g.setColor(new Color(220, 220, 220));
            g.drawString("MolSketch", -(float) (size.getWidth() / 2D), 0);
            Dimension trialSize = Helpers.dimensionHelper.measureText(g, "Trial", g.getFont());
            g.drawString("Trial", -(float) (trialSize.getWidth() / 2D), (float) trialSize.getHeight());
            // Restores a copy of the saved transform, so the bottom line is placed from the
            // original coordinates rather than the scaled ones.
            g.setTransform(new AffineTransform(backup));
            g.setFont(Preferences.createFont(12F));
            Dimension urlSize = Helpers.dimensionHelper.measureText(g, "www.molsketch.example", g.getFont());
            // The bottom line is scaled to fit the width and the 20-unit strip that
            // createCanvasBounds adds in trial mode, then shrunk by 5% as a margin.
            scale = Math.min(bounds.getWidth() / urlSize.getWidth(), 20 / urlSize.getHeight()) * .95;
            // Centre Y plus half the height puts the text baseline on the bottom edge of bounds.
            g.translate(bounds.getCenterX(), bounds.getCenterY() + bounds.getHeight() / 2D);
            g.scale(scale, scale);
            g.setColor(Color.BLACK);
            g.drawString("www.molsketch.example", -(float) (urlSize.getWidth() / 2D), 0);
            // Resets the transform so the content is drawn in the caller's coordinates.
            g.setTransform(backup);
        }
        // Content is drawn after the watermark, so it appears on top of it; the atoms' molecules
        // are drawn.
        GraphicsUtils.drawLayered(g, ChemUtils.uniqueMolecules(atoms), shapes);
    }

    public abstract void prepare(FormPanel formPanel);

    public void setImage(BufferedImage toSave) {
        image = toSave;
    }

    public final void setTrial(boolean trial) {
        this.trial = trial;
    }

    public final BaseDocument getFormat() {
        return format;
    }

    public final ImageShape getStyleOptions() {
        return styleOptions;
    }

}
