/*
 * Turns a list of 2D points into a chain of cubic Bezier control points through every input point,
 * in one of two ways. One is a local rule that sets the tangent at each interior point from its
 * two neighbours; the other is a natural spline solved as one tridiagonal system across all the
 * points. For n ≥ 2 points both return 3n - 2 entries laid out as point, two controls, point and
 * so on, and they return [p0, p0] for one point and an empty list for none.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Implemented using the algorithms described in the paper: "Smooth, Easy to
 * Compute Interpolating Splines" by John D. Hobby.
 * 
 */
public final class SplineInterpolator {

    private static Reference citation;
    private final ArrayList controlPoints;

    public SplineInterpolator() {
        controlPoints = new ArrayList<>();
    }

    /**
     * Copies the list so later changes to the caller's list do not alter the curve; a null list
     * throws from addAll.
     */
    public SplineInterpolator(ArrayList controlPoints) {
        this.controlPoints = new ArrayList<>();
        this.controlPoints.addAll(controlPoints);
    }

    /**
     * Get the bezier curve points corresponding to the control points of this
     * SplineInterpolator. The source of the algorithm is Hobby 1986.
     * 
     * @return The control points of the resulting Bezier curve.
     */
    public final ArrayList getBezierControlPoints() {
        final ArrayList bezierControlPoints;

        bezierControlPoints = new ArrayList();

        if (controlPoints.isEmpty()) {
            return bezierControlPoints;
        }

        // The first point doubles as its own outgoing control, and the end point is repeated the
        // same way below; with two points the result is [z0, z0, z1, z1], a straight segment.
        bezierControlPoints.add(new Point2f((Point2f) controlPoints.get(0)));
        bezierControlPoints.add(new Point2f((Point2f) controlPoints.get(0)));

        if (controlPoints.size() == 1) {
            return bezierControlPoints;
        }

        for (int i = 0; i < controlPoints.size() - 2; i++) {
            final Point2f z1 = (Point2f) controlPoints.get(i);
            final Point2f z2 = (Point2f) controlPoints.get(i + 1);
            final Point2f z3 = (Point2f) controlPoints.get(i + 2);

            // Let a is the midpoint of segment (z1, z2).
            // Let b is the midpoint of segment (z2, z3).
            final Point2f a;
            final Point2f b;

            a = new Point2f(z1);
            a.add(z2);
            a.scale(0.5f);

            b = new Point2f(z2);
            b.add(z3);
            b.scale(0.5f);

            // Weights from the relative lengths of segments (z1, z2) and
            // (z2, z3).
            final float alpha1;
            final float alpha2;

            float distance1 = z1.distance(z2);
            float distance2 = z2.distance(z3);

            final float factor = distance1 + distance2;
            // Each weight is that side's share of the total length; if all three points coincide,
            // factor is 0 and both weights become NaN.
            alpha1 = distance1 / factor;
            alpha2 = distance2 / factor;

            // Now we need to determine the two tangents for the Bezier curves
            // point
            final Point2f ab;
            final Point2f leftTangent;
            final Point2f rightTangent;

            // Create line (a, b)
            ab = new Point2f(b);
            // b - a equals (z3 - z1) / 2, so the tangent at z2 runs parallel to the chord of its
            // neighbours. Example: z1 (0,0), z2 (1,0) and z3 (3,0) give ab (1.5,0), alpha1 1/3 and
            // alpha2 2/3, so left is (0.5,0) and right is (2,0).
            ab.sub(a);

            // Scale line by tension
            ab.scale(1.0f);

            // Project left tangent by length alpha1 on line (a, b)
            leftTangent = new Point2f(z2.x - (alpha1 * ab.x), z2.y
                    - (alpha1 * ab.y));

            // Project right tangent by length alpha2 on line (a, b)
            rightTangent = new Point2f(z2.x + (alpha2 * ab.x), z2.y
                    + (alpha2 * ab.y));

            // Incoming control, the point itself, then outgoing control: the left control closes
            // the previous segment and the right one opens the next.
            bezierControlPoints.add(leftTangent);
            bezierControlPoints.add(new Point2f(z2));
            bezierControlPoints.add(rightTangent);
        }

        bezierControlPoints.add(new Point2f((Point2f) controlPoints
                .get(controlPoints.size() - 1)));
        bezierControlPoints.add(new Point2f((Point2f) controlPoints
                .get(controlPoints.size() - 1)));

        return bezierControlPoints;
    }

    /**
     * 
     * Get the bezier points of a natural spline.
     * 
     * @return The resulting bezier curve's control points.
     */
    public final ArrayList getNaturalSplinePoints() {
        final ArrayList bezierControlPoints;

        bezierControlPoints = new ArrayList();

        if (controlPoints.isEmpty()) {
            return bezierControlPoints;
        }

        bezierControlPoints.add(new Point2f((Point2f) controlPoints.get(0)));

        if (controlPoints.size() == 1) {
            bezierControlPoints.add(new Point2f((Point2f) controlPoints.get(0)));

            return bezierControlPoints;
        }

        int numPoints;

        if ((numPoints = controlPoints.size()) == 2) {
            final Point2f p0;
            final Point2f p1;

            p0 = (Point2f) controlPoints.get(0);
            p1 = (Point2f) controlPoints.get(1);

            // Two points: the controls sit at one and two thirds along the chord, giving a
            // straight segment.
            bezierControlPoints.add(new Point2f(((2f * p0.x) + p1.x) / 3f,
                    ((2f * p0.y) + p1.y) / 3f));
            bezierControlPoints.add(new Point2f((p0.x + (2f * p1.x)) / 3f,
                    (p0.y + (2f * p1.y)) / 3f));
            bezierControlPoints.add(new Point2f((Point2f) controlPoints.get(1)));
            
            return bezierControlPoints;
        } else {
            // a holds the super-diagonal factors after forward elimination, and b and c carry the
            // x and y right-hand sides through the same sweep. As the divisions show, the first
            // row has diagonal 2 and off-diagonal 1, the middle rows 1, 4, 1, and the last row 2,
            // 7; the unknowns are each segment's first control point.
            final float[] a;

            a = new float[numPoints - 2];

            a[0] = 0.5f;
            for (int i = 1; i < numPoints - 2; i++) {
                a[i] = 1 / (4 - a[i - 1]);
            }

            final float[] b;
            final float[] c;

            b = new float[numPoints - 1];
            c = new float[numPoints - 1];

            b[0] = 0.5f * ((Point2f) controlPoints.get(0)).x
                    + ((Point2f) controlPoints.get(1)).x;
            c[0] = 0.5f * ((Point2f) controlPoints.get(0)).y
                    + ((Point2f) controlPoints.get(1)).y;

            for (int i = 1; i < numPoints - 2; i++) {
                b[i] = (4 * ((Point2f) controlPoints.get(i)).x
                        + 2 * ((Point2f) controlPoints.get(i + 1)).x - b[i - 1])
                        / (4 - a[i - 1]);

                c[i] = (4 * ((Point2f) controlPoints.get(i)).y
                        + 2 * ((Point2f) controlPoints.get(i + 1)).y - c[i - 1])
                        / (4 - a[i - 1]);
            }

            b[numPoints - 2] = (8 * ((Point2f) controlPoints
                    .get(numPoints - 2)).x
                    + ((Point2f) controlPoints.get(numPoints - 1)).x - 2 * b[numPoints - 3])
                    / (7 - 2 * a[numPoints - 3]);
            c[numPoints - 2] = (8 * ((Point2f) controlPoints
                    .get(numPoints - 2)).y
                    + ((Point2f) controlPoints.get(numPoints - 1)).y - 2 * c[numPoints - 3])
                    / (7 - 2 * a[numPoints - 3]);

            final float[] p;

            p = new float[numPoints - 1];
            // Back substitution from the last unknown; p and q end up holding every segment's
            // first control in x and y.
            p[numPoints - 2] = b[numPoints - 2];

            final float[] q;

            q = new float[numPoints - 1];
            q[numPoints - 2] = c[numPoints - 2];

            for (int i = numPoints - 3; i > 0; i--) {
                p[i] = b[i] - a[i] * p[i + 1];
                q[i] = c[i] - a[i] * q[i + 1];
            }

            p[0] = b[0] - a[0] * p[1];
            q[0] = c[0] - a[0] * q[1];

            // For each interior point it adds the segment's first control, then the second control
            // 2K - P(next), which mirrors the next first control through the shared point so the
            // curve's direction carries across it.
            for (int i = 0; i < numPoints - 2; i++) {
                final Point2f p1;

                p1 = (Point2f) controlPoints.get(i + 1);

                bezierControlPoints.add(new Point2f(p[i], q[i]));

                bezierControlPoints.add(new Point2f(
                        (2 * p1.x - p[i + 1]), (2 * p1.y - q[i + 1])));

                bezierControlPoints.add(new Point2f(p1));
            }

            bezierControlPoints.add(new Point2f(p[numPoints - 2],
                    q[numPoints - 2]));

            Point2f p0;

            p0 = (Point2f) controlPoints.get(numPoints - 1);
            // The last segment's second control is the midpoint of the end point and that
            // segment's first control. Example with (0,0), (1,1), (2,0): the x values come out 0,
            // 1/3, 2/3, 1, 4/3, 5/3, 2 and the y values 0, 0.5, 1, 1, 1, 0.5, 0.
            bezierControlPoints.add(new Point2f((p0.x + p[numPoints - 2]) / 2,
                    (p0.y + q[numPoints - 2]) / 2));
            bezierControlPoints.add(new Point2f(p0));
        }

        return bezierControlPoints;
    }

    static {
        citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citation.addAuthor(new Author("John", "D.", "Hobby"));
        citation.setTitle("Smooth, Easy to Compute Interpolating Splines");
        citation.setVenue("Discrete Comput Geom.");
        citation.setYear(1986);
        citation.setVolume(1);
        citation.setStartPage(123);
        citation.setEndPage(140);
    }
}
