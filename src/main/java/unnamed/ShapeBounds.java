/*
 * Computes the exact axis-aligned bounds of a shape's outline, optionally after an affine
 * transform, in one pass over its path segments. Each drawing segment folds its start and end
 * points into a running min/max box. Quadratic and cubic curves also fold in points where x or y
 * has a zero derivative strictly inside 0 < t < 1, so bulges past the end points count and
 * off-curve control points do not. The box goes into the caller's rectangle when one is given,
 * otherwise into a new one.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

/**
 * Computes the bounds of a {@code Shape}.
 * <p>
 * Throws {@code ShapeBoundsException} if the shape has no drawing segments.
 */
public final
class ShapeBounds
{
    /**
     * With a null transform the iterator yields untransformed coordinates. Throws
     * ShapeBoundsException when no line, quad or cubic segment is found, for example on an empty
     * shape or one made only of moves.
     */
    public static Rectangle2D computeBounds(Shape path,
      AffineTransform transform,
      Rectangle2D reuse) {
        PathIterator iterator = path.getPathIterator(transform);
        float[] floats = new float[6];
        // Stays null until the first drawing segment, which is how the method tells when nothing
        // was drawn.
        float[] bounds = null; // minX, minY, maxX, maxY
        float mx = 0, my = 0; // Current position.
        final float[] xc = { 0, 0, 0, 0 }; // Ax³ + Bx² + Cx + D
        final float[] yc = { 0, 0, 0, 0 }; // Ay³ + By² + Cy + D
        float ex, ey; // curve parameter where the derivative vanishes
        float sqrt, d;

        while (!iterator.isDone()) {
            switch (iterator.currentSegment(floats)) {
            case PathIterator.SEG_MOVETO:
                mx = floats[0];
                my = floats[1];
                break;
            case PathIterator.SEG_CLOSE:
                break;
            default:
                // A lone moveTo adds nothing; its point counts only once a segment starts from it,
                // so a trailing moveTo never widens the box.
                if (bounds == null) {
                    bounds = new float[] { mx, my, mx, my };
                } else {
                    // bounding box.
                    if (mx < bounds[0]) bounds[0] = mx;
                    if (my < bounds[1]) bounds[1] = my;
                    if (mx > bounds[2]) bounds[2] = mx;
                    if (my > bounds[3]) bounds[3] = my;
                }
                // Still the same segment, since next has not been called; this picks the drawing
                // type that the outer switch sent to its default case.
                switch (iterator.currentSegment(floats)) {
                case PathIterator.SEG_LINETO:
                    if (floats[0] < bounds[0]) bounds[0] = floats[0];
                    if (floats[1] < bounds[1]) bounds[1] = floats[1];
                    if (floats[0] > bounds[2]) bounds[2] = floats[0];
                    if (floats[1] > bounds[3]) bounds[3] = floats[1];
                    mx = floats[0];
                    my = floats[1];
                    break;
                case PathIterator.SEG_QUADTO:
                    if (floats[2] < bounds[0]) bounds[0] = floats[2];
                    if (floats[3] < bounds[1]) bounds[1] = floats[3];
                    if (floats[2] > bounds[2]) bounds[2] = floats[2];
                    if (floats[3] > bounds[3]) bounds[3] = floats[3];
                    // Power-basis form of the quadratic, x(t) = A t² + B t + C, with A = p0 - 2p1
                    // + p2, B = 2(p1 - p0), C = p0.
                    xc[0] = mx - 2 * floats[0] + floats[2];
                    xc[1] = -2 * mx + 2 * floats[0];
                    xc[2] = mx;
                    yc[0] = my - 2 * floats[1] + floats[3];
                    yc[1] = -2 * my + 2 * floats[1];
                    yc[2] = my;
                    // The derivative 2A t + B is zero at t = -B / (2A); with A zero the float
                    // result is infinite or NaN, which fails the range test. Example: y from 0
                    // through control 2 to end 0 gives A = -4, B = 4, t = 0.5 and y = 1, so the
                    // top is 1, not 2.
                    ex = -xc[1] / (2 * xc[0]);
                    if (0 < ex && ex < 1) {
                        float x = xc[0] * ex * ex + xc[1] * ex + xc[2];
                        if (x < bounds[0]) bounds[0] = x;
                        if (x > bounds[2]) bounds[2] = x;
                    }
                    ey = -yc[1] / (2 * yc[0]);
                    if (0 < ey && ey < 1) {
                        float y = yc[0] * ey * ey + yc[1] * ey + yc[2];
                        if (y < bounds[1]) bounds[1] = y;
                        if (y > bounds[3]) bounds[3] = y;
                    }
                    mx = floats[2];
                    my = floats[3];
                    break;
                case PathIterator.SEG_CUBICTO:
                    if (floats[4] < bounds[0]) bounds[0] = floats[4];
                    if (floats[5] < bounds[1]) bounds[1] = floats[5];
                    if (floats[4] > bounds[2]) bounds[2] = floats[4];
                    if (floats[5] > bounds[3]) bounds[3] = floats[5];
                    // Cubic in power form, x(t) = A t³ + B t² + C t + D, with A = -p0 + 3p1 - 3p2
                    // + p3, B = 3p0 - 6p1 + 3p2, C = 3(p1 - p0), D = p0.
                    xc[0] = -mx + 3 * floats[0] - 3 * floats[2] + floats[4];
                    xc[1] = 3 * mx - 6 * floats[0] + 3 * floats[2];
                    xc[2] = -3 * mx + 3 * floats[0];
                    xc[3] = mx;
                    yc[0] = -my + 3 * floats[1] - 3 * floats[3] + floats[5];
                    yc[1] = 3 * my - 6 * floats[1] + 3 * floats[3];
                    yc[2] = -3 * my + 3 * floats[1];
                    yc[3] = my;
                    // Discriminant of the derivative 3A t² + 2B t + C, whose roots are t = (-2B ±
                    // √d) / (6A); a negative d means x has no turning point.
                    d = 4 * xc[1] * xc[1] - 12 * xc[0] * xc[2];
                    // Example: x from 0 with controls 1 and 1 and end 0 gives A = 0, B = -3, C =
                    // 3, so t = 0.5 and x = 0.75. If B is also zero, the range test rejects the
                    // infinite or NaN t.
                    if (xc[0] == 0) {
                        // With A zero the derivative 2B t + C vanishes at t = -C / (2B).
                        ex = -xc[2] / (2 * xc[1]);
                        if (0 < ex && ex < 1) {
                            float x = xc[1] * ex * ex + xc[2] * ex + xc[3];
                            if (x < bounds[0]) bounds[0] = x;
                            if (x > bounds[2]) bounds[2] = x;
                        }
                    } else if (!(d < 0)) {
                        // Double root: the two ± branches meet at t = -2B / (6A).
                        if (d == 0) {
                            ex = -2 * xc[1] / (6 * xc[0]);
                            if (0 < ex && ex < 1) {
                                float x = xc[0] * ex * ex * ex + xc[1] * ex * ex + xc[2] * ex + xc[3];
                                if (x < bounds[0]) bounds[0] = x;
                                if (x > bounds[2]) bounds[2] = x;
                            }
                        } else {
                            // Each root is tested on its own, and either, both or neither may lie
                            // inside 0 < t < 1.
                            sqrt = (float)Math.sqrt(d);
                            ex = (-2 * xc[1] + sqrt) / (6 * xc[0]);
                            if (0 < ex && ex < 1) {
                                float x = xc[0] * ex * ex * ex + xc[1] * ex * ex + xc[2] * ex + xc[3];
                                if (x < bounds[0]) bounds[0] = x;
                                if (x > bounds[2]) bounds[2] = x;
                            }
                            ex = (-2 * xc[1] - sqrt) / (6 * xc[0]);
                            if (0 < ex && ex < 1) {
                                float x = xc[0] * ex * ex * ex + xc[1] * ex * ex + xc[2] * ex + xc[3];
                                if (x < bounds[0]) bounds[0] = x;
                                if (x > bounds[2]) bounds[2] = x;
                            }
                        }
                    }
                    // Same root search for y as for x above, using the y coefficients.
                    d = 4 * yc[1] * yc[1] - 12 * yc[0] * yc[2];
                    if (yc[0] == 0) {
                        ey = -yc[2] / (2 * yc[1]);
                        if (0 < ey && ey < 1) {
                            float y = yc[1] * ey * ey + yc[2] * ey + yc[3];
                            if (y < bounds[1]) bounds[1] = y;
                            if (y > bounds[3]) bounds[3] = y;
                        }
                    } else if (!(d < 0)) {
                        if (d == 0) {
                            ey = -2 * yc[1] / (6 * yc[0]);
                            if (0 < ey && ey < 1) {
                                float y = yc[0] * ey * ey * ey + yc[1] * ey * ey + yc[2] * ey + yc[3];
                                if (y < bounds[1]) bounds[1] = y;
                                if (y > bounds[3]) bounds[3] = y;
                            }
                        } else {
                            sqrt = (float)Math.sqrt(d);
                            ey = (-2 * yc[1] + sqrt) / (6 * yc[0]);
                            if (0 < ey && ey < 1) {
                                float y = yc[0] * ey * ey * ey + yc[1] * ey * ey + yc[2] * ey + yc[3];
                                if (y < bounds[1]) bounds[1] = y;
                                if (y > bounds[3]) bounds[3] = y;
                            }
                            ey = (-2 * yc[1] - sqrt) / (6 * yc[0]);
                            if (0 < ey && ey < 1) {
                                float y = yc[0] * ey * ey * ey + yc[1] * ey * ey + yc[2] * ey + yc[3];
                                if (y < bounds[1]) bounds[1] = y;
                                if (y > bounds[3]) bounds[3] = y;
                            }
                        }
                    }
                    mx = floats[4];
                    my = floats[5];
                    break;
                default:
                    break;
                }
            }
            iterator.next();
        }
        // Width and height are max minus min, so a lone horizontal line yields a zero height
        // rather than an error.
        if (bounds == null) throw new ShapeBoundsException();
        else {
            // The caller's rectangle is overwritten and returned, so no new object is made.
            if (reuse != null) {
                reuse.setFrame(bounds[0], bounds[1], bounds[2] - bounds[0], bounds[3] - bounds[1]);
                return reuse;
            } else {
                return new Rectangle2D.Float(bounds[0], bounds[1], bounds[2] - bounds[0], bounds[3] - bounds[1]);
            }
        }
    }
}
