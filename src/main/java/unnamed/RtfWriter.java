package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Writes RTF documents.
 * 
 */
public final class RtfWriter {
    private final BufferedOutputStream out;
    private final BufferedWriter        writer;

    /**
     * Create a new RtfWriter.
     * 
     * @param out the OutputStream to write to
     * @throws IOException if the RTF document cannot be initialized
     */
    public RtfWriter(BufferedOutputStream out) throws IOException {
        this.out = out;
        writer = new BufferedWriter(new OutputStreamWriter(out));

        // The header is flushed right away because picture data later goes straight to the raw
        // stream, bypassing this writer.
        writer.write("{\\rtf1");
        writer.flush();
    }

    /**
     * Finish writing the RTF document.
     * 
     * @throws IOException if the RTF document cannot be completed
     */
    public final void finish() throws IOException {
        writer.write("}");
        // Closing the writer also closes the stream under it; closing out again afterwards does
        // nothing more.
        writer.close();

        out.close();
    }

    /**
     * Write the given shapes as an embedded picture.
     * 
     * @throws IOException if the image cannot be written
     */
    public final void writePicture(ArrayList layers, ArrayList bgShape, ArrayList structureShapes) throws IOException {
        Rectangle2D bounds = BoundsUtil.collectBounds(layers, bgShape, structureShapes, true);
        int border = Preferences.imageBorderBuffer.value;

        // The border is added on both sides; for example, a 100-wide bounds with border 5 gives
        // 110.
        int width = (int) Math.round(bounds.getWidth() + (border << 1));
        int height = (int) Math.round(bounds.getHeight() + (border << 1));
        // Empty or inverted bounds fall back to the default page size.
        if (width <= 0 || height <= 0) {
            // Use the default size if the bounds are empty
            width = DefaultRenderOptions.instance.pageWidth.value;
            height = DefaultRenderOptions.instance.pageHeight.value;
        }

        if (!LicenseType.current().isUnrestricted()) {
            height += 20;
        }

        if (PlatformFlags.macPict) {
            writer.write("{\\pict");
            writer.write("\\macpict");
            writer.write("\\picw" + width);
            writer.write("\\pich" + height);
            // The goal sizes are in twips, 20 per point; for example, 110 gives 2200. The long
            // literal keeps large sizes from overflowing int.
            writer.write("\\picwgoal" + width * 20L);
            writer.write("\\pichgoal" + height * 20L);
            writer.write("\\picscaled");
        } else {
            writer.write("{\\pict");
            writer.write("\\emfblip");
            writer.write("\\picwgoal" + width * 20L);
            writer.write("\\pichgoal" + height * 20L);
        }

        writer.newLine();
        // The text header must reach the stream before the canvas writes binary data to it
        // directly.
        writer.flush();

        VectorGraphics vgfx = PlatformFlags.macPict ? new RtfVectorCanvas(out, new Rectangle2D.Double(bounds.getMinX() - border, bounds.getMinY() - border, width, height)) : new PdfDocument(out, new Rectangle2D.Double(bounds.getMinX() - border, bounds.getMinY() - border, width, height));
        vgfx.enableHexMode(true);

        vgfx.begin();
        Graphics2D g = vgfx.createGraphics();
        GraphicsUtils.drawLayered(g, ChemUtils.uniqueMolecules(layers), structureShapes);
        g.dispose();
        vgfx.end();

        // The picture bytes are flushed before the closing brace so they come out in order.
        out.flush();

        writer.write("}");
    }
}
