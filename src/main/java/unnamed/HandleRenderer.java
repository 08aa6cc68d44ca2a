package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

import javax.vecmath.Point2f;

/**
 * Renderer for floating handles
 */
public final class HandleRenderer {

    /**
     * Handle outline stroke
     */
    private static Stroke outlineStroke = new BasicStroke(5, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2);

    /**
     * Handle drop shadow color
     */
    public static final Color shadowColor = new Color(0, 0, 0, 50);

    /**
     * Handle arrow shape
     */
    private static final GeneralPath arrowPath = new GeneralPath();

    /**
     * Handle star shape
     */
    private static final GeneralPath starPath = new GeneralPath();

    /**
     * Handle corner shape
     */
    private static final GeneralPath cornerPath = new GeneralPath();

    /**
     * Handle square shape path
     */
    private static final GeneralPath squarePath = new GeneralPath();

    /**
     * Handle side shape
     */
    private static final GeneralPath sidePath = new GeneralPath();

    /**
     * Simple round rectangle shape for small handles
     */
    private static final RoundRectangle2D smallHandle = new RoundRectangle2D.Float(-2, -2, 4, 4, 1, 1);

    /**
     * Rounded handle for table cells
     */
    private static final RoundRectangle2D cellHandle = new RoundRectangle2D.Float(-5, -5, 10, 10, 2, 2);

    static {

        // Generate outer shapes for arrows
        int x = Preferences.anchorBoxWidth.value / 2;
        int y = x;
        // For an odd width such as 9, x is 4 and z is 5, so the arrow shoulders stick out one unit
        // past the box edge; for an even width such as 8, x is 4 and z is 5 as well.
        int z = (Preferences.anchorBoxWidth.value + 2) / 2;
        arrowPath.moveTo(-x, -y);
        arrowPath.lineTo(-z, -y);
        // Arrow tips reach x units past the box on each end, so the arrow is twice the box width
        // long.
        arrowPath.lineTo(0, -y - x);
        arrowPath.lineTo(z, -y);
        arrowPath.lineTo(x, -y);
        arrowPath.lineTo(x, y);
        arrowPath.lineTo(z, y);
        arrowPath.lineTo(0, y + x);
        arrowPath.lineTo(-z, y);
        arrowPath.lineTo(-x, y);
        arrowPath.closePath();

        // Generate outer shape for arrow handle sides
        sidePath.moveTo(-x, -y);
        sidePath.lineTo(x, -y);
        sidePath.lineTo(x, y);
        sidePath.lineTo(z, y);
        sidePath.lineTo(0, y + x);
        sidePath.lineTo(-z, y);
        sidePath.lineTo(-x, y);
        sidePath.closePath();

        // Generate corner shape for corner arrow handles
        x++;
        float w2 = x / 2f;
        cornerPath.moveTo(-x, -w2);
        cornerPath.lineTo(-x, -x);
        cornerPath.lineTo(-w2, -x);
        // Each moveTo starts a separate open bracket, so the corner shape has four disjoint
        // strokes and cannot be filled itself; drawHandle fills squarePath in its place.
        cornerPath.moveTo(w2, -x);
        cornerPath.lineTo(x, -x);
        cornerPath.lineTo(x, -w2);
        cornerPath.moveTo(x, w2);
        cornerPath.lineTo(x, x);
        cornerPath.lineTo(w2, x);
        cornerPath.moveTo(-w2, x);
        cornerPath.lineTo(-x, x);
        cornerPath.lineTo(-x, w2);
        cornerPath.moveTo(-x, -w2);

        // Generate corner square
        squarePath.moveTo(-x, -x);
        squarePath.lineTo(x, -x);
        squarePath.lineTo(x, x);
        squarePath.lineTo(-x, x);
        squarePath.closePath();

        // Generate outer shape for midpoint handles
        float zz = (float) (z / 1.5);
        float yy = (float) (y / 1.5);
        float xx = x / 2.5f;
        starPath.moveTo(-xx, -xx);
        starPath.lineTo(-xx, -x);
        starPath.lineTo(-zz, -x);
        starPath.lineTo(0, -x - yy);
        starPath.lineTo(zz, -x);
        starPath.lineTo(xx, -x);
        starPath.lineTo(xx, -xx);
        starPath.lineTo(x, -xx);
        starPath.lineTo(x, -zz);
        starPath.lineTo(x + yy, 0);
        starPath.lineTo(x, zz);
        starPath.lineTo(x, xx);
        starPath.lineTo(xx, xx);
        starPath.lineTo(xx, x);
        starPath.lineTo(zz, x);
        starPath.lineTo(0, x + yy);
        starPath.lineTo(-zz, x);
        starPath.lineTo(-xx, x);
        starPath.lineTo(-xx, xx);
        starPath.lineTo(-x, xx);
        starPath.lineTo(-x, zz);
        starPath.lineTo(-x - yy, 0);
        starPath.lineTo(-x, -zz);
        starPath.lineTo(-x, -xx);
        starPath.closePath();
    }

    /**
     * Flag for using small round handles
     */
    private boolean useRoundHandle;

    /**
     * Draws a floating handle
     *
     * @param g2d               Graphics context
     * @param handlePosition    Handle position
     * @param drawPoint         Point where to draw handle
     * @param isHover           Hover flag
     * @param isSelected        Selection flag
     * @param transformRotation Rotation of object to handle
     */
    public final void drawHandle(final Graphics2D g2d, final HandlePosition handlePosition, final Point2f drawPoint, final boolean isHover, final boolean isSelected, final double transformRotation) {

        // Save current transform
        final AffineTransform transformRestore = g2d.getTransform();

        // Translate by draw point, then scale by render scale
        g2d.translate(drawPoint.x, drawPoint.y);
        // Dividing by the render scale keeps handles a fixed size on screen whatever the zoom.
        g2d.scale(1.0 / Preferences.scaleRender.value, 1.0 / Preferences.scaleRender.value);

        // Use cross handle
        Shape shape = arrowPath;
        if (!useRoundHandle || isHover || isSelected) {
            switch (handlePosition) {

                // Use rotated side handles for rows
                case TABLE_ROW:
                    // No break here on purpose: rows reuse the column side shape after a quarter
                    // turn.
                    g2d.rotate(Math.PI / -2);

                    // Use side handles
                case TABLE_COLUMN:
                    shape = sidePath;
                    break;

                // Use rounded square for cells
                case TABLE_CELL:
                    shape = cellHandle;
                    break;

                // Use horizontal cross handle
                case LEFT:
                case RIGHT:
                    g2d.rotate(Math.PI / 2);
                    break;

                // Use left corner handles
                case TOP_LEFT:
                case BOTTOM_RIGHT:
                    g2d.rotate(Math.PI / -4);
                    break;

                // Use right corner handles
                case TOP_RIGHT:
                case BOTTOM_LEFT:
                    g2d.rotate(Math.PI / 4);
                    break;

                // Use vertical cross handle
                case TOP:
                case BOTTOM:
                    break;

                // Use corner handles
                default:
                    g2d.rotate(Math.PI / 4);
                    shape = cornerPath;
                    break;
            }
        } else {

            // Use small round handle
            shape = smallHandle;
        }

        // Rotate by object rotation in radians
        if (transformRotation != 0) {
            // Object rotation is applied after the anchor's own rotation, so the handle turns with
            // the object.
            g2d.rotate(transformRotation);
        }

        // Enable normalized stroke control for simple round rectangle
        if (shape == smallHandle) {
            // The small rounded square is only 4 units wide, so it is snapped to pixels; larger
            // shapes keep pure geometry so their diagonals stay exact.
            g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
        } else {
            g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        }

        // Draw handle shadow outline
        g2d.setStroke(outlineStroke);
        g2d.setColor(shadowColor);
        g2d.draw(shape);

        // Draw handle fill color
        if (isHover) {
            if (isSelected) {
                g2d.setColor(Preferences.colorSelected.value);
            } else {
                g2d.setColor(Preferences.colorHover.value);
            }
        } else {
            g2d.setColor(Color.WHITE);
        }
        // The corner brackets are open paths, so the matching square is filled under them.
        g2d.fill(shape == cornerPath ? squarePath : shape);

        // Draw handle border
        g2d.setColor(Preferences.colorLasso.value);
        g2d.setStroke(new BasicStroke(1));
        g2d.draw(shape);

        // Restore old transform
        g2d.setTransform(transformRestore);
    }

    /**
     * Sets whether to use small round handles
     *
     * @param useRoundHandle Whether to use small round handles
     */
    public final void setUseRoundHandle(final boolean useRoundHandle) {
        this.useRoundHandle = useRoundHandle;
    }
}
