package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.vecmath.Point2f;

/**
 * A short straight stroke drawn across an atom or a bond to mark where the structure is broken.
 * A crossing breaker is drawn in front of the structure it crosses; a fixed one keeps its ends
 * where they were placed.
 */
public final class Breaker extends Label {
    private boolean crossing;
    private boolean fixed;

    public Breaker(Point2f start, Point2f end) {
        super(start, end, GraphicType.BREAKER);
    }

    public final void setCrossing(boolean crossing) {
        this.crossing = crossing;
        // Crossing also moves the breaker in front of what it crosses; fixed leaves the layering
        // alone.
        setPlaceInFront(crossing);
    }

    public final boolean isCrossing() {
        return crossing;
    }

    public final void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public final boolean isFixed() {
        return fixed;
    }

    @Override
    public final void paint(Graphics2D g) {
        // With no border color nothing is drawn, not even in a default color.
        if (borderColor.value == null) {
            return;
        }
        g.setColor(borderColor.value);
        // Round caps extend the line by half the stroke width past each end.
        g.setStroke(new BasicStroke(strokeWidth.value, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g.draw(new Line2D.Float(start.x, start.y, end.x, end.y));
    }

    private Breaker copyShape() {
        // New points, so moving the copy leaves this breaker's ends in place.
        Breaker shape = new Breaker(new Point2f(start), new Point2f(end));
        // The base state first, then the two fields of this class.
        super.copyStateTo(shape);
        shape.crossing = crossing;
        shape.fixed = fixed;
        return shape;
    }

    @Override
    public final void addProperties(PropertySheet propertySheet, Workspace currentDocument, UnitComboBox context) {
    }

    @Override
    public final String getName2() {
        return "Breaker";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.LINE;
    }

    @Override
    public final Item copyItem() {
        return copyShape();
    }

    @Override
    public final DrawableObject copy() {
        return copyShape();
    }
}
