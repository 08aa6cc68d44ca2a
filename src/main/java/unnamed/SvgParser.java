/*
 * Turns SVG text into a VectorDrawing: loadResource opens a resource stream, parseSvg optionally
 * decrypts the text, parses the XML and sets the bounds from the viewBox, and parseChildren then
 * walks the element tree recursively. Each child gets a copy of its parent's style with its own
 * attributes laid over it, so styling is inherited down the tree. Recognized shape elements become
 * StyledShape entries, appended to the drawing in document order. I/O and XML errors give an empty
 * drawing, while a failed attribute conversion stops the walk and keeps whatever was collected.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.batik.parser.AWTPathProducer;
import org.apache.batik.parser.PathParser;
import org.jdom2.Attribute;
import org.jdom2.DataConversionException;
import org.jdom2.Element;
import org.jdom2.JDOMException;

/**
 * Provides methods to parse SVG files into instances of VectorDrawing.
 * 
 */
public final class SvgParser {
    /**
     * The try-with-resources closes the stream on every path, including the early return for a
     * missing resource.
     */
    public final VectorDrawing loadResource(String path, boolean encrypted) {
        try (InputStream in = FileUtils.getResourceStream(path)) {
            if (in == null) {
                // an absent resource is an empty picture
                return new VectorDrawing();
            }
            // The whole stream is read as text before parsing, so decryption can work on the
            // complete document.
            return parseSvg(FileUtils.readAll(in), encrypted);
        } catch (IOException | JDOMException ex) {
            // The error is printed rather than rethrown, so callers always get a drawing and never
            // an exception for unreadable input.
            ex.printStackTrace();
            return new VectorDrawing();
        }
    }

    /**
     * Parse an SVG graphics file.
     * 
     * @param xml       the SVG data
     * @param encrypted whether the file is encrypted
     * @return the vector drawing
     */
    private VectorDrawing parseSvg(String xml, boolean encrypted) throws JDOMException, IOException {
        VectorDrawing dra = new VectorDrawing();

        // Decryption must come before XML parsing, because the parser needs the plain text.
        if (encrypted) {
            xml = Cipher2.quinaryInstance.decrypt(xml);
        }

        Element root = XmlWriter.parse(xml);

        // Set bounds from the view box
        if (root.getAttributeValue("viewBox") != null) {
            // The four viewBox tokens are split on whitespace and read as min-x, min-y, width and
            // height; for example, "0 0 100 50" sets the frame to x 0, y 0, width 100, height 50.
            StringTokenizer viewBox = new StringTokenizer(root.getAttributeValue("viewBox"));
            dra.getBounds().setFrame(Double.parseDouble(viewBox.nextToken()), Double.parseDouble(viewBox.nextToken()), Double.parseDouble(viewBox.nextToken()), Double.parseDouble(viewBox.nextToken()));
        }

        /*
         * Parse all shapes
         */
        try {
            // The root element's own style attributes are read first, so they become the base that
            // every descendant copies.
            SvgStyle style = new SvgStyle();
            style.readElement(root);
            parseChildren(root, dra, style);
        } catch (DataConversionException ex) {
            // The drawing is still returned here, holding the bounds and any shapes added before
            // the failing attribute.
            ex.printStackTrace();
        }

        return dra;
    }

    /**
     * Handles each child of elm: it builds the child's style, converts a known element into a
     * shape, and then recurses into that child with the child's style.
     */
    private void parseChildren(Element elm, VectorDrawing dra, SvgStyle style) throws DataConversionException {
        SvgStyle childStyle;
        Shape shape;

        for (Iterator iter = elm.getChildren().iterator(); iter.hasNext();) {
            Element child = (Element) iter.next();

            // Read element styling
            childStyle = style.copy();
            // The parent style is copied before it is overlaid, so one sibling's attributes never
            // leak into the next sibling or back into the parent.
            childStyle.readElement(child);
            // Reset for each child, so an element that produces no shape does not add the previous
            // child's shape again.
            shape = null;

            // Groups produce no shape, but the recursion below still runs, which passes the
            // group's style on to its children.
            if ("g".equals(child.getName())) {
                // Handle elements only with children (e. g. "g")
            } else if ("rect".equals(child.getName())) {
                // Any missing coordinate or size attribute reads as 0 through getFloatAttribute.
                float x = getFloatAttribute(child, "x"), y = getFloatAttribute(child, "y"), width = getFloatAttribute(child, "width"), height = getFloatAttribute(child, "height");

                // Without rx the element is a plain rectangle; with rx but no ry, the same value
                // is used for both arcs.
                if (child.getAttribute("rx") == null) {
                    shape = new Rectangle2D.Float(x, y, width, height);
                } else {
                    float arcWidth = Float.parseFloat(child.getAttributeValue("rx"));
                    float arcHeight = (child.getAttribute("ry") == null) ? arcWidth : Float.parseFloat(child.getAttributeValue("ry"));
                    shape = new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight);
                }
            } else if ("circle".equals(child.getName())) {
                float cx = getFloatAttribute(child, "cx"), cy = getFloatAttribute(child, "cy");
                float radius = getFloatAttribute(child, "r");
                // Centre and radius become a bounding box; for example, cx 10, cy 20 and r 5 give
                // the frame (5, 15, 10, 10).
                shape = new Ellipse2D.Float(cx - radius, cy - radius, radius * 2, radius * 2);
            } else if ("ellipse".equals(child.getName())) {
                float cx = getFloatAttribute(child, "cx"), cy = getFloatAttribute(child, "cy");
                float rx = getFloatAttribute(child, "rx"), ry = getFloatAttribute(child, "ry");
                // The same conversion with separate radii; for example, cx 10, cy 10, rx 4 and ry
                // 2 give the frame (6, 8, 8, 4).
                shape = new Ellipse2D.Float(cx - rx, cy - ry, rx * 2, ry * 2);
            } else if ("line".equals(child.getName())) {
                float x1 = getFloatAttribute(child, "x1"), y1 = getFloatAttribute(child, "y1");
                float x2 = getFloatAttribute(child, "x2"), y2 = getFloatAttribute(child, "y2");
                shape = new Line2D.Float(x1, y1, x2, y2);
            } else if ("polyline".equals(child.getName()) || "polygon".equals(child.getName())) {
                // Commas and whitespace are both delimiters, so "10,20 30,40" yields the tokens
                // 10, 20, 30 and 40, which are consumed two at a time as x and y.
                StringTokenizer st = new StringTokenizer(child.getAttributeValue("points"), " \t\n\r\f,");
                GeneralPath polygon = new GeneralPath();
                boolean allowLineTo = false;
                float x, y;
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();

                    if (token.indexOf(',') > 0) {
                        StringTokenizer tmpSt = new StringTokenizer(token, ",");
                        x = Float.parseFloat(tmpSt.nextToken());
                        y = Float.parseFloat(tmpSt.nextToken());
                    } else {
                        x = Float.parseFloat(token);
                        y = Float.parseFloat(st.nextToken());
                    }

                    // The first pair starts the path with moveTo; every later pair adds a straight
                    // segment from the previous point.
                    if (allowLineTo) {
                        polygon.lineTo(x, y);
                    } else {
                        allowLineTo = true;
                        polygon.moveTo(x, y);
                    }
                }
                // Only polygon closes its outline back to the first point; polyline stays open.
                if ("polygon".equals(child.getName())) {
                    polygon.closePath();
                }
                shape = polygon;
            } else if ("path".equals(child.getName())) {
                AWTPathProducer pathProd;
                // Batik's PathParser reads the d attribute and calls back into AWTPathProducer,
                // which builds the resulting Shape.
                PathParser ph = new PathParser();
                pathProd = new AWTPathProducer();
                ph.setPathHandler(pathProd);
                ph.parse(child.getAttributeValue("d"));
                shape = pathProd.getShape();
            }

            // Unrecognized elements leave shape null and add nothing, yet they are still recursed
            // into below.
            if (shape != null) {
                StyledShape styShape = new StyledShape(shape);

                // When no fill is given, the shape is filled black; a fill of "none" leaves filled
                // false, so the shape is not filled.
                if (childStyle.fill == null) {
                    styShape.setFilled(true);
                    styShape.setFillColor(Color.BLACK);
                } else if (!"none".equals(childStyle.fill)) {
                    styShape.setFilled(true);
                    styShape.setFillColor(new CssColor(childStyle.fill));
                }

                // Stroking happens only when a stroke is named and is not "none"; width, cap and
                // join are read only in that case.
                if (childStyle.stroke != null && !"none".equals(childStyle.stroke)) {
                    styShape.setStroked(true);
                    styShape.setStrokeColor(new CssColor(childStyle.stroke));

                    if (childStyle.strokeWidth != null) {
                        styShape.setStrokeWidth(Float.parseFloat(childStyle.strokeWidth));
                    }

                    if (childStyle.strokeLineCap != null) {
                        // "inherit" and unrecognized values keep StyledShape's defaults of round
                        // caps and round joins.
                        switch (childStyle.strokeLineCap) {
                            case "butt":
                                styShape.setCapStyle(BasicStroke.CAP_BUTT);
                                break;
                            case "round":
                                styShape.setCapStyle(BasicStroke.CAP_ROUND);
                                break;
                            case "square":
                                styShape.setCapStyle(BasicStroke.CAP_SQUARE);
                                break;
                            case "inherit":
                                break;
                        }
                    }

                    if (childStyle.strokeLineJoin != null) {
                        switch (childStyle.strokeLineJoin) {
                            case "miter":
                                styShape.setJoinStyle(BasicStroke.JOIN_MITER);
                                break;
                            case "round":
                                styShape.setJoinStyle(BasicStroke.JOIN_ROUND);
                                break;
                            case "bevel":
                                styShape.setJoinStyle(BasicStroke.JOIN_BEVEL);
                                break;
                            case "inherit":
                                break;
                        }
                    }
                }

                // An identity transform is not stored, so paint can skip the save-and-restore of
                // the graphics transform for that shape.
                if (!childStyle.transform.isIdentity()) {
                    styShape.setTransform(childStyle.transform);
                }

                dra.getShapes().add(styShape);
            }

            // Go deeper
            parseChildren(child, dra, childStyle);
        }
    }

    /**
     * An absent attribute gives 0; a present but non-numeric value makes JDOM throw
     * DataConversionException.
     */
    private static float getFloatAttribute(Element elm, String name) throws DataConversionException {
        Attribute attr = elm.getAttribute(name);
        if (attr == null) {
            return 0;
        } else {
            return attr.getFloatValue();
        }
    }
}
