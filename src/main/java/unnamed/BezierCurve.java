/*
 * Stores a Bezier path as a flat list of points in which every third point, starting at index 1,
 * is an anchor between its incoming and outgoing control points. getShape turns that list into a
 * Java2D path on each call, and paint and intersects work from that path. paint and paintHighlight
 * also read the raw list to place arrowheads, control lines and handles. The close setting, shared
 * with the property sheet, decides whether a last segment joins the final anchor back to the first
 * and whether arrowheads are drawn. Copies build new point objects and arrow copies rather than
 * sharing this curve's.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;
import javax.vecmath.Tuple2f;

/**
 * Represents a Bezier curve made of four-point segments.
 */
public final class BezierCurve extends Label implements ArrowEnds {

    /**
     * Holds MarkedPoint2f values in groups of three per anchor (incoming control, anchor, outgoing
     * control), so anchors sit at indices 1, 4, 7 and so on. getPoints and getControlPoints hand
     * out this same list, so edits through them change the curve directly.
     */
    private final ArrayList points = new ArrayList();
    /**
     * A copy of the default close-paths setting, added to items in the constructor and bound to
     * the Close row of the property sheet.
     */
    private BooleanSetting closed;
    /**
     * When true, paintHighlight also draws the control lines and control-point circles; set only
     * through setShowControlLines.
     */
    private boolean showControlLines = false;
    /**
     * Null means no arrowhead at that end; arrowheads are drawn only for open curves.
     */
    private Arrow startArrow;
    private Arrow endArrow;
    /** Draws the anchor handles, as the other shapes' handles are drawn. */
    private static final HandleRenderer handleRenderer = new HandleRenderer();
    /** Anchors get square handles, not round ones. */
    private static final boolean roundHandle = false;

    /**
     * Fill starts off, and the close setting starts as a copy of the shared default.
     */
    public BezierCurve() {
        super(new Point2f(), new Point2f(), GraphicType.BEZIER);
        paintFill.value = false;
        items.add(closed = DefaultRenderOptions.instance.closePaths.copy());
    }

    @Override
    public final void paint(Graphics2D g) {
        g.setStroke(createDefaultStroke());
        Shape shape = getShape();
        if (shadow.value) GraphicsUtils.drawOffsetShadow(g, shape, shadowTranslation.value, shadowAngle.value, shadowOpacity.value, shadowColor.value);
        if (fillColor.value != null && paintFill.value) {
            g.setColor(fillColor.value);
            if (gradient.value) {
                GraphicsUtils.drawSoftShadow(g, shape, fillColor.value);
            } else {
                g.fill(shape);
            }
        }
        if (borderColor.value != null) {
            g.setColor(borderColor.value);
            // The outline and arrowheads need more than four points, at least two anchor triples;
            // with four or fewer, only the shadow and fill are painted from the shape.
            if (points.size() > 4) {
                g.draw(shape);
                if (!closed.value) { // Arrows
                    // Arrowheads use a fixed 1-unit stroke rather than the curve's own stroke.
                    g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_SQUARE, alignment.value));
                    if (endArrow != null) {
                        // With six points, index 4 is the last anchor and index 3 its incoming
                        // control; the fallback index, size - 5, is then 1, the previous anchor.
                        Point2f p2 = (Point2f)points.get(points.size() - 2);
                        Point2f p1 = (Point2f)points.get(points.size() - 3);
                        // If the last anchor equals its incoming control, the arrow has no
                        // direction, so an earlier point is used in place of the control.
                        if (p2.equals(p1))
                            p1 = new Point2f((Tuple2f)points.get(points.size() - 5));
                        Point2f[] arrows = Arrow.computeEndpoints(endArrow, p2, p1, true);
                        GeneralPath arrow = endArrow.buildPath(arrows[0], arrows[1], 0.0, null);
                        endArrow.fillPath(g, arrow, borderColor.value);
                    }
                    if (startArrow != null) {
                        // Index 1 is the first anchor and index 2 its outgoing control, the
                        // direction in which the curve leaves the start.
                        Point2f p2 = (Point2f)points.get(1);
                        Point2f p1 = (Point2f)points.get(2);
                        // Same fallback at the start: point 0 is used in place of the first control
                        // point when it coincides with the first anchor.
                        if (p2.equals(p1))
                            p1 = new Point2f((Tuple2f)points.get(0));
                        Point2f[] arrows = Arrow.computeEndpoints(startArrow, p2, p1, true);
                        GeneralPath arrow = startArrow.buildPath(arrows[0], arrows[1], 0.0, null);
                        startArrow.fillPath(g, arrow, borderColor.value);
                    }
                }
            }
        }
    }

    @Override
    public final void paintHighlight(Graphics2D g) {
        super.paintHighlight(g);
        if (showControlLines) {
            g.setColor(Color.BLACK);
            // Widths and dash lengths are divided by the render scale; at scale 2 the line is 0.25
            // units wide with 1-unit dashes.
            g.setStroke(new BasicStroke(0.5f / (float)Preferences.scaleRender.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND,
                    1.0f / (float)Preferences.scaleRender.value, new float[] { 2.0f / (float)Preferences.scaleRender.value }, 0.0f));
            // Draw the control lines.
            for (int i = 1; i + 1 < points.size(); i += 3) {
                // For each anchor i, the line to its outgoing control i + 1 is drawn first, then
                // the line back to its incoming control i - 1.
                Point2f a = (Point2f)points.get(i);
                Point2f b = (Point2f)points.get(i + 1);
                g.draw(new Line2D.Float(a.x, a.y, b.x, b.y));
                if (i == 1 && !closed.value) continue; // An open curve has no line before its first anchor
                b = (Point2f)points.get(i - 1);
                Shape shape = new Line2D.Float(a.x, a.y, b.x, b.y);
                g.draw(shape);
            }
            // An open curve skips index 0, the incoming control of the first anchor, which its
            // shape never uses; a closed curve draws every point.
            int id = (!closed.value) ? 1 : 0;
            for (; id < points.size(); id++) {
                MarkedPoint2f p = ((MarkedPoint2f)points.get(id));
                // Indices 1, 4, 7 and so on are anchors and get the same square handles as other
                // shapes; every other index is a control point.
                if (id % 3 == 1) {
                    handleRenderer.drawHandle(g, HandlePosition.OTHER, p, p.isMarked(), roundHandle, 0.0);
                } else { // Control points are drawn as circles
                    g.setStroke(new BasicStroke(1.0f / (float)Preferences.scaleRender.value));
                    float width = (float)Preferences.anchorBoxWidth.value / (float)Preferences.scaleRender.value;
                    float offset = width / 2.0f;
                    Ellipse2D.Float shape = new Ellipse2D.Float(p.x - offset, p.y - offset, width, width);
                    // Each control circle is drawn in three passes: a wide shadow ring, then a
                    // white or hover-coloured fill, then a thin blue outline on top.
                    g.setStroke(new BasicStroke(5.0f / (float)Preferences.scaleRender.value));
                    g.setColor(HandleRenderer.shadowColor);
                    g.draw(shape);
                    if (p.isMarked()) {
                        g.setColor(Preferences.colorHover.value);
                    } else {
                        g.setColor(Color.WHITE);
                    }
                    g.fill(shape);
                    g.setStroke(new BasicStroke(1.0f / (float)Preferences.scaleRender.value));
                    g.setColor(Color.BLUE);
                    g.draw(shape);
                }
            }
        }
    }

    @Override
    public final Shape getShape() {
        GeneralPath shape = new GeneralPath();
        // With three or fewer points the path stays empty. Each step of three from the first
        // anchor adds a cubic segment to the next anchor through the outgoing control of one and
        // the incoming control of the next; with six points, i = 1 draws from 1 to 4 through 2 and
        // 3.
        if (points.size() > 3) {
            shape.moveTo(((MarkedPoint2f)points.get(1)).x, ((MarkedPoint2f)points.get(1)).y);
            for (int i = 1; i + 3 < points.size(); i += 3) {
                Point2f a = (Point2f)points.get(i + 1);
                Point2f b = (Point2f)points.get(i + 2);
                Point2f c = (Point2f)points.get(i + 3);
                shape.curveTo(a.x, a.y, b.x, b.y, c.x, c.y);
            }
            // Closing adds a segment from the last anchor back to the first, through the last
            // point (the final outgoing control) and point 0 (the first incoming control).
            if (closed.value) {
                Point2f a = (Point2f)points.get(points.size() - 1);
                Point2f b = (Point2f)points.get(0);
                Point2f c = (Point2f)points.get(1);
                shape.curveTo(a.x, a.y, b.x, b.y, c.x, c.y);
                shape.closePath();
            }
        }
        return shape;
    }

    private BezierCurve copyCurve() {
        BezierCurve shape = new BezierCurve();
        super.copyStateTo(shape);
        for (Iterator iter = points.iterator(); iter.hasNext();) {
            MarkedPoint2f p = (MarkedPoint2f)iter.next();
            shape.points.add(new MarkedPoint2f(p));
        }
        if (startArrow != null) {
            Arrow newArrow = (Arrow)startArrow.copy();
            shape.startArrow = newArrow;
        }
        if (endArrow != null) {
            Arrow newArrow = (Arrow)endArrow.copy();
            shape.endArrow = newArrow;
        }
        return shape;
    }

    @Override
    public final Point3f getCenter() {
        Rectangle2D bounds;
        // Without bounds the centre defaults to the origin; z is always 0.
        if ((bounds = getBounds4()) == null) return new Point3f();
        return new Point3f((float)bounds.getCenterX(), (float)bounds.getCenterY(), 0.0f);
    }

    public final ArrayList getPoints() {
        return points;
    }

    public final void setClosed(boolean b) {
        closed.value = b;
    }

    public final boolean isClosed() {
        return closed.value;
    }

    public final void setShowControlLines(boolean b) {
        this.showControlLines = b;
    }

    @Override
    public final Arrow getStartArrow() {
        return startArrow;
    }

    @Override
    public final void setStartArrow(Arrow startArrow) {
        this.startArrow = startArrow;
    }

    @Override
    public final Arrow getEndArrow() {
        return endArrow;
    }

    @Override
    public final void setEndArrow(Arrow endArrow) {
        this.endArrow = endArrow;
    }

    @Override
    public final ArrayList getControlPoints() {
        return points;
    }

    @Override
    public final ArrayList getHandles() {
        // Only anchors become handles, so the capacity is about a third of the point count; with
        // seven points, indices 1 and 4 are returned.
        ArrayList handles = new ArrayList(points.size() / 3 + 1);
        for (int i = 0; i < points.size(); i++)
            if (i % 3 == 1) handles.add(new Pair((Point2f)points.get(i), HandlePosition.OTHER));
        return handles;
    }

    @Override
    protected final boolean intersects(Point2D.Float p, BasicStroke stroke) {
        // The outline is widened by the given stroke and the point is tested against that band, so
        // a hit must be near the curve's line, not merely inside a filled area.
        Shape oval = getShape();
        Shape fatShape = stroke.createStrokedShape(oval);
        return fatShape.contains(p);
    }

    @Override
    public final void addProperties(PropertySheet properties, Workspace world, UnitComboBox unitCombo) {
        // Only the Close setting is exposed, and its row edits the same setting that getShape and
        // paint read.
        properties.addLabeledRow("Close", new BooleanOption(world, closed, ""));
    }

    @Override
    public final String getName() {
        return "Bezier Curve";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.BEZIER;
    }

    @Override
    public final Item copyItem() {
        return copyCurve();
    }

    @Override
    public final DrawableObject clone() {
        return copyCurve();
    }
}
