package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * Stores the style of a non-text geometric shape.
 * 
 */
public final class StyledShape {
    // The shape.
    private final Shape shape;

    // Whether this shape should be filled
    private boolean filled;

    // Whether this shape should be outlined with a border
    private boolean stroked;

    // Whether the colors of this shape have been modified
    private boolean recolored;

    // The color used to fill the shape
    private Color fillColor = Color.WHITE;

    // The color used for the outline of the shape
    private Color strokeColor = Color.BLACK;

    // The width of the outline
    private float strokeWidth = 1.0f;

    // The style used for the stroke caps
    private int capStyle = BasicStroke.CAP_ROUND;

    // The style used to connect stroke lines
    private int joinStyle = BasicStroke.JOIN_ROUND;

    // The optional transformation applied to the shape
    private AffineTransform transform = null;

    /**
     * @param shape the shape to set
     */
    public StyledShape(Shape shape) {
        this.shape = shape;
    }

    public final boolean isFilled() {
        return filled;
    }

    public final void setFilled(boolean filled) {
        // Stores the given argument.
        this.filled = filled;
    }

    public final boolean isStroked() {
        return stroked;
    }

    public final void setStroked(boolean stroked) {
        // Stores the given argument.
        this.stroked = stroked;
    }

    public final Color getFillColor() {
        return fillColor;
    }

    public final void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public final Color getStrokeColor() {
        return strokeColor;
    }

    public final void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final Shape getShape() {
        return shape;
    }

    public final AffineTransform getTransform() {
        return transform;
    }

    public final void setTransform(AffineTransform transform) {
        this.transform = transform;
    }

    public final boolean isRecolored() {
        return recolored;
    }

    public final void setRecolored(boolean recolored) {
        // Stores the given argument.
        this.recolored = recolored;
    }

    public final int getCapStyle() {
        return capStyle;
    }

    public final void setCapStyle(int capStyle) {
        this.capStyle = capStyle;
    }

    public final int getJoinStyle() {
        return joinStyle;
    }

    public final void setJoinStyle(int joinStyle) {
        this.joinStyle = joinStyle;
    }
}
