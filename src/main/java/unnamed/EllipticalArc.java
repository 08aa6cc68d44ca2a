package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * A GraphicObject representing a circular arc with one secondary
 * axis squashed by some factor.
 */
public final class EllipticalArc extends Label implements ArrowEnds {
    
    private FloatProperty arcStart, arcExtent, secondaryAxisMultiplier;
    private Arrow startArrow, endArrow;
    
    /**
     * Create a new EllipticalArc with a particular center and edge.
     *
     * @param start the location of the center of the EllipticalArc
     * @param end the first point on the EllipticalArc
     */
    public EllipticalArc(final Point2f start, final Point2f end) {
        super(start, end, GraphicType.ARC_ELLIPTICAL);
        arcStart = new FloatProperty(0f, "arc_start", "l1");
        settings.add(arcStart);
        arcExtent = new FloatProperty((float) (Math.PI * 2), "arc_extent", "l2");
        settings.add(arcExtent);
        secondaryAxisMultiplier = new FloatProperty(0.5f, "secondary_axis_multiplier", "l3");
        settings.add(secondaryAxisMultiplier);
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final void paintShape(final Graphics2D g) {
        if (borderColor.value == null) {
            return;
        }
        g.setColor(borderColor.value);
        g.setStroke(createDefaultStroke());
        final Arc2D arc = createArc();
        final AffineTransform t = g.getTransform();
        // The arc is built axis-aligned and the graphics are rotated to the axis angle; arrows are
        // drawn in the same rotated frame before the transform is restored.
        g.rotate(-getAxisAngle(), center.x, center.y);
        g.draw(arc);
        // Arrows use a fixed 1-unit stroke rather than the arc's stroke.
        g.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, alignment.value));
        if (endArrow != null) {
            drawArrow(g, endArrow, arcStart.value + arcExtent.value);
        }
        if (startArrow != null) {
            drawArrow(g, startArrow, arcStart.value);
        }
        g.setTransform(t);
    }
    
    /**
     * Draw a particular Arrow at an end of this EllipticalArc.
     *
     * @param g the Graphics2D object with which to draw the arrow
     * @param arrow the Arrow to draw
     * @param xBase the angle subtended by the end at which the
     * Arrow is to be drawn
     */
    private void drawArrow(final Graphics2D g, final Arrow arrow, final double xBase) {
        float buffer = arrow.getSize();
        if (arrow.isIndented()) {
            // Indented arrow heads need a shorter base, so the offset is cut to 80%.
            buffer *= 0.8f;
        }
        final double xRad = GeomUtils.distance2(edge.x, edge.y, center.x, center.y), yRad = xRad * secondaryAxisMultiplier.value;
        final double sin = Math.sin(xBase), cos = Math.cos(xBase);
        // The arc-length offset is turned into an angle by dividing by the ellipse speed at that
        // angle; the start arrow steps forward along the extent and the end arrow steps back.
        final double angleBuffer = xBase + buffer / Math.sqrt(xRad * xRad * sin * sin + yRad * yRad * cos * cos) * Math.signum(arcExtent.value) * (arrow == startArrow ? 1 : -1);
        arrow.fillPath(g, arrow.buildPath(pointOnArc(angleBuffer, false), pointOnArc(xBase, false), 0, null), borderColor.value);
    }
    
    /**
     * Get the location of a single point which lies on the elliptical
     * arc at a given angle.
     *
     * @param a the angle of the point to compute, in radians
     * @param subtractOffset if true, recompute the point's angle relative
     * to the axis angle of this arc
     * @return the location on the ellipse
     */
    public final Point2f pointOnArc(final double a, final boolean subtractOffset) {
        final float xRad = (float) GeomUtils.distance2(edge.x, edge.y, center.x, center.y), yRad = xRad * secondaryAxisMultiplier.value;
        // Screen y grows downward, so the sine term is subtracted.
        float x = center.x + xRad * (float) Math.cos(a), y = center.y - yRad * (float) Math.sin(a);
        if (subtractOffset) {
            double dist = GeomUtils.distance2(center.x, center.y, x, y);
            // With subtractOffset, the point keeps its distance from the center but its angle is
            // shifted by the axis angle.
            double ang = GeomUtils.angleOf(center.x, center.y, x, y, getAxisAngle(), false);
            x = center.x + (float) (Math.cos(ang) * dist);
            y = center.y - (float) (Math.sin(ang) * dist);
        }
        return new Point2f(x, y);
    }
    
    /**
     * @return the angle of the unsquashed axis of the ellipse
     */
    private double getAxisAngle() {
        return GeomUtils.angleOf(center.x, center.y, edge.x, edge.y, 0, false);
    }
    
    /**
     * @return a new Arc2D object based on the properties of this EllipticalArc
     */
    private Arc2D createArc() {
        final float xRad = (float) GeomUtils.distance2(edge.x, edge.y, center.x, center.y), yRad = xRad * secondaryAxisMultiplier.value;
        // Arc2D takes degrees while the stored angles are radians.
        return new Arc2D.Float(center.x - xRad, center.y - yRad, xRad * 2, yRad * 2, (float) Math.toDegrees(arcStart.value), (float) Math.toDegrees(arcExtent.value), Arc2D.OPEN);
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final Shape getShape() {
        final Arc2D a = createArc();
        // The arc is stroked one unit wide so its outline can be tested as an area.
        final Area area = new Area(new BasicStroke(1).createStrokedShape(a));
        // Rotation matches paintShape, so the hit shape lines up with what is drawn.
        area.transform(AffineTransform.getRotateInstance(-getAxisAngle(), center.x, center.y));
        return area;
    }
    
    /**
     * @return a copy of this EllipticalArc
     */
    public final EllipticalArc copyEllipticalArc() {
        EllipticalArc a = new EllipticalArc(new Point2f(center), new Point2f(edge));
        super.copyStateTo(a);
        if (startArrow != null) {
            a.setStartArrow((Arrow) startArrow.copy());
        }
        if (endArrow != null) {
            a.setEndArrow((Arrow) endArrow.copy());
        }
        return a;
    }

    /**
     * @return a 3D version of the center point of this EllipticalArc
     */
    @Override
    public final Point3f getPosition() {
        return new Point3f(center.x, center.y, 0);
    }

    /**
     * @return the Arrow drawn at the origin of this EllipticalArc
     */
    @Override
    public final Arrow getStartArrow() {
        return startArrow;
    }

    /**
     * @param startArrow the Arrow to draw at the origin of this EllipticalArc
     */
    @Override
    public final void setStartArrow(final Arrow startArrow) {
        this.startArrow = startArrow;
    }

    /**
     * @return the Arrow drawn at the terminus of this EllipticalArc
     */
    @Override
    public final Arrow getEndArrow() {
        return endArrow;
    }

    /**
     * @param endArrow the Arrow to draw at the terminus of this EllipticalArc
     */
    @Override
    public final void setEndArrow(final Arrow endArrow) {
        this.endArrow = endArrow;
    }

    /**
     * @return a list containing only two Point2f objects representing the center and edge points
     */
    @Override
    public final ArrayList<Point2f> getPoints() {
        return super.getPoints();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final boolean intersects(final Point2D.Float point, final BasicStroke stroke) {
        return stroke.createStrokedShape(getShape()).contains(point);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void addProperties(final PropertySheet panel, Workspace workspace, final UnitComboBox units) {
    }

    /**
     * @return "Elliptical Arc", the human-readable name of this GraphicObject
     * type
     */
    @Override
    public final String getName2() {
        return "Elliptical Arc";
    }

    /**
     * @return ELLIPTICAL ARC, a constant that identifies the graphic object type represented by this object
     */
    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.ELLIPTICAL_ARC;
    }
    
    /**
     * @return the starting angle of this arc, in radians
     */
    public final float getArcStart() {
        return arcStart.value;
    }
    
    /**
     * Set the starting angle of this EllipticalArc to the angle of
     * a particular Point.
     *
     * @param x the x-coordinate of the Point
     * @param y the y-coordinate of the Point
     */
    public final void setStartFromPoint(final float x, final float y) {
        double minor = GeomUtils.distance2(edge.x, edge.y, center.x, center.y), major = minor * secondaryAxisMultiplier.value;
        // The target angle is measured relative to the axis, then converted from a polar angle to
        // an ellipse parameter using the axis ratio.
        double extent = GeomUtils.angleOf(center.x, center.y, x, y, -getAxisAngle(), false);
        arcStart.value = (float) Math.atan(minor / major * Math.tan(extent));
        // atan only covers half the circle, so shift into the left half when needed
        if (extent > Math.PI / 2 && extent <= 3 * Math.PI / 2) {
            // atan returns values only in minus half pi to half pi, so angles in the left half
            // plane add pi.
            arcStart.value += Math.PI;
        }
    }
    
    /**
     * @return the angular size of the arc
     */
    public final float getArcExtent() {
        return arcExtent.value;
    }
    
    /**
     * @param arcExtent the angular size of the arc
     */
    public final void setArcExtent(final float arcExtent) {
        this.arcExtent.value = arcExtent;
    }
    
    /**
     * @return the ratio of the length of the short axis to the long
     * axis of the ellipse
     */
    public final float getSecondaryAxisMultiplier() {
        return secondaryAxisMultiplier.value;
    }
    
    /**
     * @param secondaryAxisMultiplier the ratio of the length of the
     * short axis to the long axis of the ellipse
     */
    public final void setSecondaryAxisMultiplier(final float secondaryAxisMultiplier) {
        this.secondaryAxisMultiplier.value = secondaryAxisMultiplier;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final Item copyItem() {
        return copyEllipticalArc();
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public final DrawableObject copy() {
        return copyEllipticalArc();
    }
    
}
