/*
 * Loads SVG either as embedded editable content or as a Batik-rendered SvgShape, renders SVG
 * resources to bitmaps, and exports the canvas as SVG. Loading scans the text for a generated
 * comment carrying Base64 metadata, the same comment writeToStream emits when embedding is
 * enabled, and parses the SVG into a graphics tree only when none is found. The static helpers and
 * the loader share one Batik pipeline: parse to an SVGDocument, build a static GraphicsNode
 * through a BridgeContext, then read its bounds. Export paints through SVGGraphics2D, adds a
 * viewBox and streams with or without CSS according to cssOption.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.bridge.ViewBox;
import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.ext.awt.RenderingHintsKeyExt;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.util.XMLResourceDescriptor;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

import lombok.SneakyThrows;

public final class SvgFormat extends BitmapSettings {

    /**
     * Per-format CSS choice, added to preferences, shown in prepare and passed to stream by
     * writeToStream.
     */
    private BooleanSetting cssOption;

    /**
     * Returns null on an I/O failure; the resource is opened twice, once for the DOM and once to
     * keep the raw text on the shape.
     */
    public static SvgShape parseSvg(final String url) {
        try {
            final String parser = XMLResourceDescriptor.getXMLParserClassName();
            final SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
            final SVGDocument document = factory.createSVGDocument("",
                    new BufferedInputStream(FileUtils.getResourceStream(url)));
            final UserAgentAdapter adapter = new UserAgentAdapter();
            DocumentLoader loader = new DocumentLoader(adapter);
            BridgeContext context = new BridgeContext(adapter, loader);
            // STATIC builds the tree for painting only, without scripting or dynamic updates.
            context.setDynamicState(BridgeContext.STATIC);
            GVTBuilder builder = new GVTBuilder();
            final GraphicsNode graphicsNode = builder.build(context, document);
            // The node's bounds give the shape's size, with its origin at (0,0).
            Rectangle2D bounds = graphicsNode.getBounds();
            SvgShape svgNode = new SvgShape(new Point2f(0.0f, 0.0f),
                    new Point2f((float) bounds.getWidth(), (float) bounds.getHeight()));
            svgNode.setGraphicsNode(graphicsNode);
            svgNode.setSvgText(FileUtils.readAll(FileUtils.getResourceStream(url)));
            svgNode.setUrl(url);
            return svgNode;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a width by height translucent image with the SVG centred and scaled to fit, or null
     * on an I/O failure.
     */
    public static BufferedImage renderSvgToImage(final String url, final int width, final int height) {
        try (InputStream input = FileUtils.getResourceStream(url)) {
            final String parser = XMLResourceDescriptor.getXMLParserClassName();
            final SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
            final SVGDocument document = factory.createSVGDocument("file:", input);
            final UserAgentAdapter adapter = new UserAgentAdapter();
            DocumentLoader loader = new DocumentLoader(adapter);
            BridgeContext context = new BridgeContext(adapter, loader);
            context.setDynamicState(BridgeContext.STATIC);
            GVTBuilder builder = new GVTBuilder();
            final GraphicsNode graphicsNode = builder.build(context, document);
            Rectangle2D bounds = graphicsNode.getBounds();

            /* Render the canvas as a scaled BufferedImage. */
            final BufferedImage resultImage = CompatibleImages.createTranslucentImage(width, height);
            final Graphics2D g = (Graphics2D) resultImage.getGraphics();
            GraphicsUtils.applyQualityHints(g);
            // Passes the destination image to Batik through its rendering hint, held by a weak
            // reference.
            g.setRenderingHint(RenderingHintsKeyExt.KEY_BUFFERED_IMAGE, new WeakReference<BufferedImage>(resultImage));
            // The scale is uniform at 95% of the tighter axis: a 200x100 target and 400x100 bounds
            // give 0.475 and 0.95, so d is 0.475.
            final double d = Math.min(width / bounds.getWidth() * 0.95, height / bounds.getHeight() * 0.95);
            // Transforms apply last to first: the bounds' centre goes to the origin, is scaled,
            // then placed at the image centre; width / 2 is integer division, so odd sizes sit
            // half a pixel off.
            g.translate(width / 2, height / 2);
            g.scale(d, d);
            g.translate(-bounds.getCenterX(), -bounds.getCenterY());
            graphicsNode.paint(g);
            g.dispose();
            return resultImage;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public SvgFormat() {
        super(ImageFormat.SVG);

        /* Create the components. */
        preferences.add(cssOption = Preferences.imagesSvgOutputCss.copy());

        /* Show the text options. */
        showTextOptions = true;
    }

    @Override
    public void loadFromStream(final BufferedInputStream input, final String url, final String name) {
        /* Try to read the resources. */
        format = null;
        try {
            // The whole text is read first because it is both scanned for the comment and parsed
            // as SVG; format was reset so an earlier load cannot skip the rendering branch.
            final String data = FileUtils.readAll(input);

            /* Search of embedded ChemDoodle resources. */
            String token;
            // Splitting on angle brackets makes each tag or comment body a token, so a comment
            // arrives as a token starting with !--.
            StringTokenizer tokenizer = new StringTokenizer(data, "<>");
            while (tokenizer.hasMoreTokens()) {
                token = tokenizer.nextToken();
                /* Check if the current token contains the tag. */
                if (token.startsWith("!--Generated in ChemDoodle") && token.contains(":")) {
                    // The payload is the second colon-separated token; Base64 holds no colons, so
                    // it arrives whole. For a marker token ending in ": QUJD --", the second token
                    // is " QUJD --", which the trimming below turns into QUJD.
                    tokenizer = new StringTokenizer(token, ":");
                    tokenizer.nextToken();
                    String line = tokenizer.nextToken();
                    // The comment's closing dashes stay on the payload token and are cut off
                    // before spaces are trimmed.
                    if (line.endsWith("--")) {
                        line = line.substring(0, line.length() - 2).trim();
                    }
                    format = new ImageEmbedOptions();
                    // Decoding happens inside the try, so malformed Base64 is caught and printed;
                    // format is already set, so the SVG is then not rendered.
                    try (InputSource sri = new InputSource(Base64.getDecoder().decode(line))) {
                        format.read(sri);
                    } catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                    // Only the first matching comment is used.
                    break;
                }
            }
            if (format == null) {
                try (ByteArrayInputStream bais = new ByteArrayInputStream(data.getBytes("UTF-8"));
                        BufferedInputStream bis = new BufferedInputStream(bais)) {
                    final String parser = XMLResourceDescriptor.getXMLParserClassName();
                    final SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
                    final SVGDocument document = factory.createSVGDocument("file://svg", bis);
                    /* Check if the SVG file has a width and height parameter. */
                    final Element root = document.getDocumentElement();
                    // Without a width attribute the size is taken from the viewBox width and
                    // height, or set to Float.MAX_VALUE on both axes when there is no viewBox,
                    // before the tree is built.
                    if (!root.hasAttribute("width")) {
                        /* Check if there is a viewBox parameter to calculate the width and height of the SVG file. */
                        if (root.hasAttribute("viewBox")) {
                            float[] viewBox = ViewBox.parseViewBoxAttribute(root, root.getAttribute("viewBox"), null);
                            root.setAttribute("width", Float.toString(viewBox[2]));
                            root.setAttribute("height", Float.toString(viewBox[3]));
                        } else {
                            final String s = Float.toString(Float.MAX_VALUE);
                            root.setAttribute("width", s);
                            root.setAttribute("height", s);
                        }
                    }
                    final UserAgentAdapter adapter = new UserAgentAdapter();
                    DocumentLoader loader = new DocumentLoader(adapter);
                    BridgeContext context = new BridgeContext(adapter, loader);
                    context.setDynamicState(BridgeContext.STATIC);
                    GVTBuilder builder = new GVTBuilder();
                    final GraphicsNode graphicsNode = builder.build(context, document);
                    Rectangle2D bounds = graphicsNode.getBounds();
                    /* Fall back to the viewBox if the rendered bounds are too small. */
                    if (bounds.getWidth() < 5.0f) {
                        // The viewBox replaces the bounds only when the painted width is under 5
                        // units and a viewBox exists; otherwise the small bounds are kept.
                        if (root.hasAttribute("viewBox")) {
                            float[] viewBox = ViewBox.parseViewBoxAttribute(root, root.getAttribute("viewBox"), null);
                            bounds = new Rectangle2D.Double(viewBox[0], viewBox[1], viewBox[2], viewBox[3]);
                        }
                    }
                    // The shape keeps the built tree for painting and the raw text read from the
                    // input.
                    styleOptions = new SvgShape(new Point2f(0.0f, 0.0f),
                            new Point2f((float) bounds.getWidth(), (float) bounds.getHeight()));
                    ((SvgShape) styleOptions).setGraphicsNode(graphicsNode);
                    ((SvgShape) styleOptions).setSvgText(data);
                    styleOptions.setUrl(url);
                } catch (final MalformedURLException ex) {
                    /* Nothing to do. */
                } catch (final IOException ex) {
                    // Other I/O failures are printed and leave styleOptions unchanged.
                    ex.printStackTrace();
                }
            }
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    @SneakyThrows
    public void writeToStream(final BufferedOutputStream output, final ArrayList<DrawableObject> originals, final ArrayList<DrawableObject> primaries, final ArrayList<DrawableObject> secondaries) {
        final Pair<java.awt.Rectangle, Double> canvasBounds = createCanvasBounds(originals, primaries, secondaries);

        /* Try to generate the SVG document from the current canvas. */
        final DOMImplementation impl = GenericDOMImplementation.getDOMImplementation();
        // Batik's generator needs a DOM document in the SVG namespace to create its elements.
        Document svgDoc = impl.createDocument("http://www.w3.org/2000/svg", "svg", null);
        org.apache.batik.svggen.SVGGeneratorContext ctx = org.apache.batik.svggen.SVGGeneratorContext
                .createDefault(svgDoc);
        // The comment reads "Generated in" plus the app name and version, followed by a colon and
        // the Base64 metadata when embedding is enabled, which is the form loadFromStream parses;
        // getBytes uses the platform charset.
        final StringBuilder comment = new StringBuilder("Generated in ");
        comment.append(AppInfo.info.getName()).append(' ').append(AppInfo.info.getVersion());
        if (enabled) {
            comment.append(": ").append(Base64.getEncoder().encodeToString(metadataToString(originals, primaries, secondaries).getBytes()));
        }
        ctx.setComment(comment.toString());
        // The second argument makes text render as shapes in trial mode.
        final SVGGraphics2D svgGenerator = new SVGGraphics2D(ctx, trial);
        // The transforms below match the PDF export: fit mode shifts the top-left corner to the
        // origin; otherwise the scale is applied first and the centring shifts are divided by it.
        svgGenerator.setSVGCanvasSize(canvasBounds.getFirst().getSize());
        if (fitToContent.value) {
            svgGenerator.translate(-canvasBounds.getFirst().getMinX(),
                    -canvasBounds.getFirst().getMinY());
        } else {
            svgGenerator.scale(canvasBounds.getSecond(),
                    canvasBounds.getSecond());
            svgGenerator.translate(canvasBounds.getFirst().getWidth() / 2 / canvasBounds.getSecond(),
                    canvasBounds.getFirst().getHeight() / 2 / canvasBounds.getSecond());
            svgGenerator.translate(-canvasBounds.getFirst().getCenterX(),
                    -canvasBounds.getFirst().getCenterY());
        }
        paintImage(svgGenerator, canvasBounds.getFirst(), originals, primaries, secondaries);
        final Element root = svgGenerator.getRoot();
        // The viewBox spans the canvas size, e.g. "0 0 400.0 300.0" from the double getters, so
        // viewers can scale the drawing.
        root.setAttributeNS(null, "viewBox", "0 0 " + canvasBounds.getFirst().getWidth() + " "
                + canvasBounds.getFirst().getHeight());

        /* Write the SVG document to the stream. */
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"))) {
            // The writer encodes UTF-8, and closing it also closes the caller's output stream; the
            // third argument selects CSS style attributes from cssOption.
            svgGenerator.stream(root, writer, cssOption.value, false);
        }

        /* Finish export operation. */
        svgGenerator.dispose();
    }

    @Override
    public void prepare(final FormPanel form) {
        /* Add the SVG export options. */
        form.addSection("SVG Options");
        // The row wraps cssOption, the value writeToStream passes as the CSS flag.
        form.addLabeledRow("Use CSS Output",
                new BooleanOption(cssOption,
                ""));
        form.addMiniNote("Firefox and Opera follow a different ruleset for CSS font size specifications, so make sure to uncheck this if you want SVG text to be displayed correctly in these browsers when text is not rendered as shapes.");
    }
}
