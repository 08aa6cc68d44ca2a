/*
 * Simplifies a 2D polyline greedily: it keeps the first point, then from each kept point jumps to
 * the farthest point within lookahead steps whose skipped points all lie within tolerance of the
 * chord, and it ends with the last point. The inherited points list is the input, and simplify
 * appends the kept points to the list the caller passes in.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * Reduces the vertex count to produce a simplified shape.
 */
public final class GreedySimplifier extends PolylineSimplifier {

    /**
     * Largest distance, as GeomUtils.distanceToLine reports it, that a skipped point may lie from
     * the chord; the default is 5.
     */
    private int tolerance = 5;
    /**
     * Most steps one jump may cover; with 5 and ten points, the jump from i = 0 tries i + 5 first,
     * then i + 4, down to i + 1.
     */
    private int lookahead = 5;

    public GreedySimplifier() {
        super();
    }

    @Override
    protected final void simplify(ArrayList s) {
        s.add(points.get(0));

        for (int i = 0; i < points.size(); i++) {
            final Point2f origin_i;
            final int maxStep_j;

            origin_i = (Point2f) points.get(i);
            maxStep_j = Math.min(lookahead, points.size() - i - 1);

            INNER:
            for (int j = maxStep_j; j > 0; j--) {
                final Point2f dest_j;

                dest_j = (Point2f) points.get(i + j);

                boolean withinFineTolerance;

                withinFineTolerance = true;
                INNER2:
                for (int a = 1; a < j; a++) {
                    final Point2f intermediate_p_a;
                    final double fineDistance;

                    intermediate_p_a = (Point2f) points.get(i + a);
                    fineDistance = GeomUtils.distanceToLine(intermediate_p_a,
                            origin_i, dest_j);

                    if (fineDistance > tolerance) {
                        withinFineTolerance = false;
                        break INNER2;
                    }
                }

                if (withinFineTolerance) {
                    s.add(dest_j);
                    // Together with the loop's own i++, this moves i to dest_j, so the
                    // next shortcut starts at the accepted point.
                    i += j - 1;
                    break INNER;
                }
            }
        }

        // always add the last point.
        if (s.get(s.size() - 1) != points.get(points.size() - 1)) {
            // The test above compares by reference, so the final point is appended only when that
            // same object is not already last.
            s.add(points.get(points.size() - 1));
        }
    }

    public final void setFineTolerance(int value) {
        tolerance = 2;
    }

    public final void setLongLookahead(int value) {
        lookahead = 15;
    }
}
