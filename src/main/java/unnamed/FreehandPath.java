/*
 * Keeps an ordered list of points for a freehand stroke and draws it either as straight segments
 * or, with the smooth setting on, as a chain of cubic curves from a spline fitted through the
 * points. getShape rebuilds the path on each call and, in smooth mode, stores the spline's points
 * in smoothedPoints. paint calls getShape before drawing arrowheads, because the arrowhead code
 * reads smoothedPoints to aim them. The close and smooth settings are added to items and shown as
 * property rows. distanceTo and totalLength work on the raw points only, ignoring smoothing and
 * closing.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Represents a freehand path made up of points.
 */
public final class FreehandPath extends Label implements ArrowEnds {

    /**
     * Raw MarkedPoint2f values in drawing order; getPoints and getPointList return this list
     * itself, and setPoints replaces it without copying.
     */
    private ArrayList points;
    private BooleanSetting closed;
    /**
     * When on, getShape fits a spline through the points instead of joining them with straight
     * lines.
     */
    private BooleanSetting smooth;
    /**
     * Null means no arrowhead at that end; arrowheads are drawn only when the path is open.
     */
    private Arrow startArrow;
    private Arrow endArrow;
    // Smoothed curve points from the last getShape call; used for rendering arrows
    private ArrayList smoothedPoints;

    /**
     * The close setting starts as a copy of the shared default while smooth starts off, and both
     * are added to items.
     */
    public FreehandPath() {
        super(new Point2f(), new Point2f(), GraphicType.PATH);
        this.paintFill.value = false;
        items.add(closed = DefaultRenderOptions.instance.closePaths.copy());
        items.add(smooth = new BooleanSetting(false, "smooth_path", "pe2"));
        points = new ArrayList();
    }

    /**
     * With noDuplicates set, a point equal in x and y to the current last point is dropped; the
     * first point is always added, and the given object itself is stored.
     */
    public final void addPoint(MarkedPoint2f p, boolean noDuplicates) {
        if (points.size() > 0) {
            Point2f lastPoint = (Point2f)points.get(points.size() - 1);
            if (!noDuplicates || (lastPoint.x != p.x) || (lastPoint.y != p.y)) {
                points.add(p);
            }
        } else {
            points.add(p);
        }
    }

    @Override
    public final void paint(Graphics2D g) {
        // getShape must run first: in smooth mode it refreshes smoothedPoints, which the arrowhead
        // code below reads.
        Shape path = getShape();
        if (shadow.value) GraphicsUtils.drawOffsetShadow(g, path, shadowTranslation.value, shadowAngle.value, shadowOpacity.value, shadowColor.value);
        if (fillColor.value != null && paintFill.value) {
            g.setColor(fillColor.value);
            if (gradient.value) {
                GraphicsUtils.drawSoftShadow(g, path, fillColor.value);
            } else {
                g.fill(path);
            }
        }
        // Unlike the fill, the border also needs drawBorder to be set.
        if (borderColor.value != null && drawBorder.value) {
            g.setColor(borderColor.value);
            g.setStroke(createDefaultStroke());
            g.draw(path);
        }
        if (!closed.value) { // Arrows
            g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_SQUARE, alignment.value));
            if (endArrow != null) {
                Point2f lastPoint, previousLastPoint;
                // Without smoothing, the end arrow goes from the second-to-last point to the last
                // one, and the start arrow from point 1 to point 0. In both cases the path's end
                // point is the second argument to buildPath, and both need at least two points or
                // these lookups throw IndexOutOfBoundsException.
                lastPoint = (Point2f)points.get(points.size() - 2);
                previousLastPoint = (Point2f)points.get(points.size() - 1);
                if (smooth.value) { // Use the end of the smoothed curve
                    lastPoint = (Point2f)smoothedPoints.get(smoothedPoints.size() - 1);
                    Point2f controlPoint = (Point2f)smoothedPoints.get(smoothedPoints.size() - 2);
                    // The smoothed list ends with the incoming control and then the last anchor;
                    // if the two coincide, the point before the control is used so the arrow still
                    // has a direction.
                    if (lastPoint.equals(controlPoint)) controlPoint = (Point2f)smoothedPoints.get(smoothedPoints.size() - 3);
                    Point2f[] arrows = Arrow.computeEndpoints(endArrow, lastPoint, controlPoint, true);
                    lastPoint = arrows[0];
                    previousLastPoint = arrows[1];
                }
                GeneralPath arrow = endArrow.buildPath(lastPoint, previousLastPoint, 0.0, null);
                endArrow.fillPath(g, arrow, borderColor.value);
            }
            if (startArrow != null) {
                Point2f firstPoint, secondPoint;
                firstPoint = (Point2f)points.get(1);
                secondPoint = (Point2f)points.get(0);
                if (smooth.value) { // Use the start of the smoothed curve
                    firstPoint = (Point2f)smoothedPoints.get(0);
                    Point2f controlPoint = (Point2f)smoothedPoints.get(1);
                    // The same fallback at the start copies the third smoothed point when the
                    // first anchor equals its outgoing control.
                    if (firstPoint.equals(controlPoint)) controlPoint = new Point2f((Point2f)smoothedPoints.get(2));
                    Point2f[] arrows = Arrow.computeEndpoints(startArrow, firstPoint, controlPoint, true);
                    firstPoint = arrows[0];
                    secondPoint = arrows[1];
                }
                GeneralPath arrow = startArrow.buildPath(firstPoint, secondPoint, 0.0, null);
                startArrow.fillPath(g, arrow, borderColor.value);
            }
        }
    }

    @Override
    public final Shape getShape() {
        GeneralPath path;
        if (smooth.value) {
            if (closed.value) {
                // Find the interpolation points
                ArrayList interpolationPoints = new ArrayList(points);
                // A closed smooth path pads the spline input with a neighbour on each side of the
                // seam. If the first and last points coincide within 0.001, the point before the
                // last and point 1 are added; otherwise the last point is prepended and points 0
                // and 1 are appended, which also adds the closing stretch.
                if (((Point2f)points.get(0)).distance((Point2f)points.get(points.size() - 1)) < 0.001f) {
                    interpolationPoints.add(0, (Point2f)points.get(points.size() - 2));
                    interpolationPoints.add((Point2f)points.get(1));
                } else { // Case where the first point is not on the last point
                    interpolationPoints.add(0, (Point2f)points.get(points.size() - 1));
                    interpolationPoints.add((Point2f)points.get(0));
                    interpolationPoints.add((Point2f)points.get(1));
                }
                // As in the open branch, the spline output is read as a start point followed by
                // three points per segment: two controls and an anchor.
                smoothedPoints = new SplineInterpolator(interpolationPoints).getNaturalSplinePoints();
                path = new GeneralPath();
                // Starting at index 3 and stopping before the last five points drops the padding
                // segments. For A, B, C, D with A apart from D, the input is D, A, B, C, D, A, B;
                // under that reading, six segments give 19 points, the path starts at index 3 (A),
                // and i = 4, 7, 10 and 13 end at B, C, D and A.
                path.moveTo(((Point2f)smoothedPoints.get(3)).x, ((Point2f)smoothedPoints.get(3)).y);
                for (int i = 4; i < smoothedPoints.size() - 5; i += 3) {
                    path.curveTo(((Point2f)smoothedPoints.get(i)).x, ((Point2f)smoothedPoints.get(i)).y, ((Point2f)smoothedPoints.get(i + 1)).x,
                            ((Point2f)smoothedPoints.get(i + 1)).y, ((Point2f)smoothedPoints.get(i + 2)).x, ((Point2f)smoothedPoints.get(i + 2)).y);
                }
            } else {
                // smoothedPoints is replaced on every call, so paint always sees the spline for
                // the current points.
                smoothedPoints = new SplineInterpolator(points).getNaturalSplinePoints();
                path = new GeneralPath();
                path.moveTo(((Point2f)smoothedPoints.get(0)).x, ((Point2f)smoothedPoints.get(0)).y);
                // Each step of three adds a cubic segment from the previous anchor through points
                // i and i + 1 to the anchor at i + 2.
                for (int i = 1; i < smoothedPoints.size() - 2; i += 3) {
                    path.curveTo(((Point2f)smoothedPoints.get(i)).x, ((Point2f)smoothedPoints.get(i)).y, ((Point2f)smoothedPoints.get(i + 1)).x,
                            ((Point2f)smoothedPoints.get(i + 1)).y, ((Point2f)smoothedPoints.get(i + 2)).x, ((Point2f)smoothedPoints.get(i + 2)).y);
                }
            }
        } else {
            // Create the path from the points
            path = new GeneralPath();
            // Needs at least one point; with an empty list, get(0) throws.
            Point2f point = (Point2f)points.get(0);
            path.moveTo(point.x, point.y);
            for (int i = 1; i < points.size(); i++) {
                point = (Point2f)points.get(i);
                path.lineTo(point.x, point.y);
            }
        }
        if (closed.value) path.closePath();
        return path;
    }

    /**
     * New point objects and arrow copies are made. smoothedPoints is not copied and is rebuilt on
     * the copy's first getShape call.
     */
    public final FreehandPath copyPath() {
        FreehandPath shape = new FreehandPath();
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
        // Without a bounding box the centre defaults to the origin; z is always 0.
        if ((bounds = getBoundingBox()) == null) return new Point3f();
        return new Point3f((float)bounds.getCenterX(), (float)bounds.getCenterY(), 0.0f);
    }

    public final ArrayList<MarkedPoint2f> getPoints() {
        return points;
    }

    /**
     * Stores the caller's list itself, so later changes to that list change this path.
     */
    public final void setPoints(ArrayList points) {
        this.points = points;
    }

    public final void setSmooth(boolean smooth) {
        this.smooth.value = smooth;
    }

    public final boolean isSmooth() {
        return smooth.value;
    }

    public final void setClosed(boolean closed) {
        this.closed.value = closed;
    }

    public final boolean isClosed() {
        return closed.value;
    }

    @Override
    public final ArrayList getPointList() {
        return points;
    }

    @Override
    public final ArrayList getHandles() {
        // Every raw point becomes a handle, all with the same OTHER position.
        ArrayList pointList = new ArrayList(points.size());
        for (Iterator iter = points.iterator(); iter.hasNext();) {
            Point2f p = (Point2f)iter.next();
            pointList.add(new Pair(p, HandlePosition.OTHER));
        }
        return pointList;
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
    protected final boolean intersects(Point2D.Float p, BasicStroke stroke) {
        // The outline is widened by the stroke and the point is tested against that band, so a hit
        // must be near the drawn line; in smooth mode this call also refreshes smoothedPoints.
        Shape path = getShape();
        Shape fatShape = stroke.createStrokedShape(path);
        return fatShape.contains(p);
    }

    @Override
    public final void addProperties(PropertySheet properties, Workspace world, UnitComboBox unitCombo) {
        // Both rows edit the settings held in items, which getShape and paint read on the next
        // repaint.
        properties.addLabeledRow("Close", new BooleanOption(world, closed, ""));
        properties.addLabeledRow("Smooth", new BooleanOption(world, smooth, ""));
    }

    @Override
    public final String getName() {
        return "Path";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.PATH;
    }

    /**
     * Returns the minimum distance from this freehand path to another
     * freehand path, or 0 if their segments intersect.
     */
    public final float distanceTo(FreehandPath other) {
        // Check if any points are intersecting
        for (int p1Index = 1; p1Index < points.size(); p1Index++) {
            // First pass: every pair of non-zero-length segments is tested, and any crossing or
            // touching returns 0 at once.
            Point2f start = (Point2f)points.get(p1Index - 1);
            Point2f end = (Point2f)points.get(p1Index);
            if (start.distance(end) > 0.0f) {
                Line2D.Float segment1 = new Line2D.Float(start.x, start.y, end.x, end.y);
                for (int p2Index = 1; p2Index < other.points.size(); p2Index++) {
                    Point2f start2 = (Point2f)other.points.get(p2Index - 1);
                    Point2f end2 = (Point2f)other.points.get(p2Index);
                    if (start2.distance(end2) > 0.0f) {
                        Line2D.Float segment2 = new Line2D.Float(start2.x, start2.y, end2.x, end2.y);
                        if (segment1.intersectsLine(segment2)) return 0;
                    }
                }
            }
        }
        // Find the minimum distance
        float min = ((MarkedPoint2f)points.get(0)).distance((Point2f)other.points.get(0));
        // The minimum starts as the distance between the two first points, then each point of
        // either path is measured against each segment of the other. If both paths have one point,
        // there are no segments and that first distance is the result; both lists need at least
        // one point.
        for (Iterator iter = points.iterator(); iter.hasNext();) {
            Point2f p = (Point2f)iter.next();
            for (int i = 0; i < other.points.size() - 1; i++)
                min = Math.min(min, GeomUtils.distanceToSegment(p, (Point2f)other.points.get(i), (Point2f)other.points.get(i + 1)));
        }
        for (Iterator iter = other.points.iterator(); iter.hasNext();) {
            Point2f p = (Point2f)iter.next();
            for (int i = 0; i < points.size() - 1; i++)
                min = Math.min(min, GeomUtils.distanceToSegment(p, (Point2f)points.get(i), (Point2f)points.get(i + 1)));
        }
        return min;
    }

    /**
     * Returns the total length of the line from start to end.
     */
    public final float totalLength() {
        // Sums straight distances between consecutive raw points, ignoring smoothing and the
        // closing segment; (0,0), (3,4), (3,10) gives 5 + 6 = 11, and zero or one point gives 0.
        float length = 0;
        for (int p1Index = 1; p1Index < points.size(); p1Index++) {
            Point2f start = (Point2f)points.get(p1Index - 1);
            Point2f end = (Point2f)points.get(p1Index);
            length += start.distance(end);
        }
        return length;
    }

    @Override
    public final Item copyItem() {
        return copyPath();
    }

    @Override
    public final DrawableObject clone() {
        return copyPath();
    }
}
