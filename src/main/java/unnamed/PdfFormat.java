/*
 * Imports and exports PDF for the drawing canvas. Loading first looks for embedded editable
 * content, either metadata under an info-dictionary key or a CDXML stream among the PDF objects,
 * and stores it in format. Only when nothing is found is the first page rendered with the
 * com.sun.pdfview renderer into a PdfShape sized to fit the default page. Export builds a PDF
 * document the size of the canvas bounds, optionally stores the metadata under that same info key,
 * and paints the canvas through a Graphics2D bridged onto the page's direct content.
 */
package unnamed;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.UnsupportedPdfException;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.pdfview.PDFFile;
import com.sun.pdfview.PDFPage;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import javax.vecmath.Point2f;

public final class PdfFormat extends BitmapSettings {

    public PdfFormat() {
        super(ImageFormat.PDF);

        /* Show the text options. */
        showTextOptions = true;
    }

    @Override
    public void loadFromStream(final BufferedInputStream input, final String url, final String name) {

        /* Try to read the resources. */
        try {
            // The whole input is buffered once because it is parsed twice: by PdfReader for
            // embedded content and, if none is found, by the page renderer.
            final byte[] bytes = input.readAllBytes();

            /* Search of embedded ChemDoodle resources. */
            format = null;
            // format is reset first so a value left from an earlier load cannot block the page
            // rendering below; anything found here ends the load early.
            try (PdfReader reader = new PdfReader(bytes)) {
                Map<String, String> infoDict;
                // The key is the one writeToStream writes with addHeader when embedding is
                // enabled, so exports made here come back as editable content.
                if ((infoDict = reader.getInfo()).containsKey("ChemDoodle")) {
                    format = new ImageEmbedOptions();
                    final String source = infoDict.get("ChemDoodle");
                    try (InputSource embeddedInput = new InputSource(source)) {
                        format.read(embeddedInput);
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }

                /* Iterate over all entries in the cross-reference table and check for embedded documents. */
                for (int i = 1; i <= reader.getXrefSize(); i++) {
                    PdfObject object;
                    if ((object = reader.getPdfObject(i)) != null && object.isStream()) {
                        final PRStream stream = (PRStream) object;
                        byte[] data;
                        // Streams whose filter the reader cannot decode are taken undecoded
                        // instead of stopping the scan.
                        try {
                            data = PdfReader.getStreamBytes(stream);
                        } catch (final UnsupportedPdfException ex) {
                            data = PdfReader.getStreamBytesRaw(stream);
                        }
                        // The stream bytes are read as UTF-8 text so FileFormat.detect can inspect
                        // them; a null result skips the stream.
                        final String content = new String(data, "UTF-8");
                        FileFormat type;
                        if ((type = FileFormat.detect(content)) != null) {
                            switch (type) {
                            case CDXML:
                                try (InputSource chemDoodleInput = new InputSource(content)) {
                                    // format is assigned before read, so a stream that fails to
                                    // parse still leaves format non-null and the page is not
                                    // rendered.
                                    format = type.createDocument();
                                    format.read(chemDoodleInput);
                                } catch (final Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            default:
                                break;
                            }
                        }
                    }
                }
            } catch (final IOException ex) {
                ex.printStackTrace();
            }

            /* Check if something was loaded. */
            if (format != null) {
                return;
            }
            try {
                final PDFFile file = new PDFFile(ByteBuffer.wrap(bytes));
                final PDFPage page = file.getPage(0);
                final Rectangle2D bounds = page.getBBox();
                // The scale shrinks the page to fit the default page size less 100 units per axis
                // but never enlarges it; e.g. a page width setting of 600 and a box 1000 wide give
                // 0.5, and the smaller of the two axis ratios wins.
                final double scale = Math.min(
                        Math.min(1.0,
                                (DefaultRenderOptions.instance.pageWidth.value - 100) / bounds.getWidth()),
                        Math.min(1.0,
                                (DefaultRenderOptions.instance.pageHeight.value - 100) / bounds.getHeight()));
                // built with its far corner, so that the shape's geometry, which paint reads, has the size
                styleOptions = new PdfShape(new Point2f(), new Point2f((float) (scale * bounds.getWidth()), (float) (scale * bounds.getHeight())));
                // The shape keeps both the rendered page for painting and the raw PDF bytes.
                styleOptions.setUrl(url);
                ((PdfShape) styleOptions).setPage(page);
                ((PdfShape) styleOptions).setPdfData(bytes);
            } catch (final IOException ex) {
                ex.printStackTrace();
            }
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void writeToStream(final BufferedOutputStream output, final ArrayList<DrawableObject> originals, final ArrayList<DrawableObject> primaries, final ArrayList<DrawableObject> secondaries) {
        // The pair holds the canvas rectangle and the zoom used when not fitting to content.
        final Pair<java.awt.Rectangle, Double> canvasBounds = createCanvasBounds(originals, primaries, secondaries);
        // The page size truncates the bounds to whole units.
        final Document document = new Document(new Rectangle((int) canvasBounds.getFirst().getWidth(),
                (int) canvasBounds.getFirst().getHeight()));
        try {
            final PdfWriter writer = PdfWriter.getInstance(document, output);
            document.open();
            if (enabled) {
                // Stores the metadata in the info dictionary under the key loadFromStream looks
                // for.
                document.addHeader("ChemDoodle", metadataToString(originals, primaries, secondaries));
            }

            /* Render the given molecule set. */
            final PdfContentByte byteContent = writer.getDirectContent();
            final Graphics2D graphics;
            // In trial mode text is drawn as outlines; otherwise a DefaultFontMapper maps AWT
            // fonts to PDF fonts so text stays text.
            if (trial) {
                graphics = byteContent.createGraphicsShapes((float) canvasBounds.getFirst().getWidth(),
                        (float) canvasBounds.getFirst().getHeight());
            } else {
                final DefaultFontMapper fontMapper = new DefaultFontMapper();
                graphics = byteContent.createGraphics((float) canvasBounds.getFirst().getWidth(),
                        (float) canvasBounds.getFirst().getHeight(),
                        fontMapper);
            }
            // Fit mode shifts the content's top-left corner to the page origin.
            if (fitToContent.value) {
                graphics.translate(-canvasBounds.getFirst().getMinX(),
                        -canvasBounds.getFirst().getMinY());
            } else {
                // The scale comes first, so the following shifts are in scaled units and are
                // divided by it: with width 400 and scale 2 the shift of 100 lands at 200, the
                // page centre, and the canvas centre is then moved there.
                graphics.scale(canvasBounds.getSecond(),
                        canvasBounds.getSecond());
                graphics.translate(canvasBounds.getFirst().getWidth() / 2 / canvasBounds.getSecond(),
                        canvasBounds.getFirst().getHeight() / 2 / canvasBounds.getSecond());
                graphics.translate(-canvasBounds.getFirst().getCenterX(),
                        -canvasBounds.getFirst().getCenterY());
            }
            paintImage(graphics, canvasBounds.getFirst(), originals, primaries, secondaries);
            // Disposing the graphics writes the drawing into the content byte before the document
            // is closed.
            graphics.dispose();
        } catch (final DocumentException ex) {
            ex.printStackTrace();
        }
        // Closed after the try so the document is finished even when writing failed.
        document.close();
    }

    @Override
    public void prepare(final FormPanel form) {
        /* No options for this format. */
    }
}
