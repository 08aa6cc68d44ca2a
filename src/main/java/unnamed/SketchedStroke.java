/*
 * Stroke that outlines a shape with a base stroke and then redraws that outline with short random
 * spikes pointing into the shape. createStrokedShape gets the outline from the base stroke and,
 * unless size is 0, passes it with a BrushSettings to sketchShape. sketchShape splits the outline
 * into flattened subpaths with PathSegment and walks each one in random steps drawn from a seeded
 * Random. At some stops it draws a spike in and back out. The output goes into a new GeneralPath
 * through a PathBuilder, and the same seed and shape give the same result each time.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Random;

public final class SketchedStroke implements Stroke {
    private Stroke stroke;
    /**
     * Brush size from 0 to 1; 0 returns the plain outline, and larger values give shorter steps
     * and longer spikes.
     */
    private float size;
    /**
     * Spike direction in radians; spikes are probed at this angle plus and minus a right angle.
     */
    private float angle;
    /**
     * Seed for the Random in sketchShape.
     */
    private int seed;

    /**
     * The size is not checked here; a nonzero size outside 0 to 1 makes createStrokedShape throw
     * IllegalArgumentException when it builds the BrushSettings.
     */
    private SketchedStroke(Stroke baseStroke, float size, float angle, int seed) {
        this.stroke = baseStroke;
        this.size = size;
        this.angle = angle;
        this.seed = seed;
    }

    public SketchedStroke(float lineWidth, float size) {
        // Fixes the angle at pi/4, which is 45 degrees, and the seed at 0, so any two instances
        // made here with equal arguments sketch a given shape the same way.
        this(new BasicStroke(lineWidth), size, (float) (Math.PI / 4), 0);
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        // Create a new strol using the base stroke and apply
        // it to the shape to get an outlined version. Then 'sketch' the
        // result with the sketching styling.
        Shape strokedShape = stroke.createStrokedShape(shape);
        // Exact float comparison, so any nonzero size, however small, goes through the sketch.
        if (size == 0) {
            return strokedShape;
        }
        // Copies the winding rule of the base outline into the new path.
        GeneralPath newPath = new GeneralPath(strokedShape.getPathIterator(null).getWindingRule());
        PathBuilder sink = new PathBuilder(newPath);

        // With a BasicStroke, spikes are capped at twice the line width, such as 6 for width 3;
        // other strokes leave the cap at Float.MAX_VALUE.
        float maxLength = Float.MAX_VALUE;
        if (stroke instanceof BasicStroke) {
            maxLength = ((BasicStroke) stroke).getLineWidth() * 2;
        }
        BrushSettings brush = new BrushSettings(sink, size, angle, seed, maxLength);
        // 0.05 is both the flatness for curves and the starting probe length for spikes.
        sketchShape(strokedShape, brush, 0.05f);
        return newPath;
    }

    /**
     * Writes the sketched outline into brush.sink. Within each subpath, currDist is how far
     * drawing has reached and distance is the step gathered since then. The sink's current point
     * is always the outline point at currDist, so appendRange can carry on without a moveTo.
     */
    private static void sketchShape(Shape s, BrushSettings brush, float flatness) {
        Random rnd = new Random(brush.seed);
        Point2D endPt = new Point2D.Float();
        Point2D endPt2 = new Point2D.Float();

        PathSegment[] segments = PathSegment.split(s.getPathIterator(null), flatness);

        nextSegment:
        for (PathSegment currSegment : segments) {
            float length = currSegment.getLength();
            float scale = currSegment.getScale();
            float currDist = 0;
            float distance = 0;
            brush.sink.moveTo(currSegment.getStartX(), currSegment.getStartY());
            while (currDist < length) {
                // For size 0.5 the last factor is 0.05 + 0.95 × 0.55 = 0.5725, so each step adds
                // between 0.57 and 11.45 units; at size 1 each step adds 0.145 to 2.9, so bigger
                // brushes stop more often.
                distance += (.05f + .95f * rnd.nextFloat()) * 20 * (.05f + .95f * (1 - .9f * brush.size));
                // When the next stop would pass the end, the rest of the subpath is drawn if more
                // than 2 units remain, and otherwise the subpath is closed back to its start.
                // Either way the loop moves on to the next subpath, so the closePath after the
                // loop runs only for a subpath of zero length.
                if (currDist + distance >= length) {
                    float margin = length - currDist;
                    if (margin > 2) {
                        currSegment.appendRange(currDist / scale, margin / scale, brush.sink, false);
                    } else {
                        brush.sink.closePath();
                    }
                    continue nextSegment;
                }

                currSegment.pointAt(currDist + distance, endPt);
                // True when at least one of the four points half a unit away diagonally lies
                // outside the shape, which holds for points on or near the outline.
                boolean inside = !s.contains(endPt.getX() - .5, endPt.getY() - .5)
                        || !s.contains(endPt.getX() + .5, endPt.getY() - .5)
                        || !s.contains(endPt.getX() - .5, endPt.getY() + .5)
                        || !s.contains(endPt.getX() + .5, endPt.getY() + .5);
                if (inside) {
                    // see if we can be drawn through a hair line
                    for (int i = -1; i <= 1; i += 2) {
                        float hairLength = flatness;
                        // Steps out one unit at a time from 0.05 while the probe point stays
                        // inside the shape and below maxLength, so hairLength ends at the first
                        // probe outside the shape or at or past the cap.
                        while (s.contains(endPt.getX() + hairLength * Math.cos(brush.angle + i * Math.PI / 2),
                                endPt.getY() + hairLength * Math.sin(brush.angle + i * Math.PI / 2))
                                && hairLength < brush.maxLength) {
                            hairLength++;
                        }
                        if (hairLength > 1) {
                            float scaledHairLength = hairLength;
                            // Long spikes are shortened: f is 1 up to a length of 5, 0.75 at 10
                            // and 0.4 from 17 on. A length of 10.05 becomes about 7.51, and about
                            // 5.63 at size 0.5 with the top random draw.
                            float f = -.05f * scaledHairLength + 1.25f;
                            if (f > 1) f = 1;
                            if (f < .4f) f = .4f;
                            scaledHairLength *= f;
                            scaledHairLength = scaledHairLength * (.5f + .5f * brush.size) * (.25f + .75f * rnd.nextFloat());
                            // The notch width grows with the square of the spike length but is
                            // held between 1 and 2, so a spike of 5.63 gives 0.21, which is raised
                            // to 1.
                            float width = scaledHairLength * scaledHairLength / 150;
                            if (width < 1) width = 1;
                            if (width > 2) width = 2;
                            // The notch must lie strictly inside the subpath; if it does not fit,
                            // nothing is drawn, distance keeps growing and the break below still
                            // ends the probe.
                            if (currDist + distance - width / 2 > 0 && currDist + distance + width / 2 < length) {
                                currSegment.pointAt(currDist + distance + width / 2, endPt2);
                                // Draws the outline up to the notch start, then the spike tip,
                                // then the notch end, and restarts the step count from there.
                                currSegment.appendRange(currDist / scale, (distance - width / 2) / scale, brush.sink, false);
                                currDist += distance + width / 2;
                                distance = 0;
                                brush.sink.lineTo((float) (endPt.getX() + scaledHairLength * Math.cos(brush.angle + i * Math.PI / 2)),
                                        (float) (endPt.getY() + scaledHairLength * Math.sin(brush.angle + i * Math.PI / 2)));
                                brush.sink.lineTo((float) endPt2.getX(), (float) endPt2.getY());
                            }
                            // After the first side that reaches more than one unit into the shape,
                            // the other side is not tried, even if no spike was drawn.
                            break;
                        }
                    }
                }
            }
            brush.sink.closePath();
        }
    }

    /**
     * One subpath of a flattened outline, measured along its length. Ranges passed to appendRange
     * are given as fractions of the length, so a distance is divided by getScale() first.
     */
    private static final class PathSegment {
        /**
         * Coordinates of the flattened subpath; split keeps only subpaths with at least two
         * points.
         */
        private final float[] xs;
        private final float[] ys;
        // distance along the subpath at each point
        private final float[] lengths;

        /**
         * lengths[0] stays 0 and each later entry adds the straight distance from the previous
         * point, so points (0,0), (3,4) and (3,10) give 0, 5 and 11.
         */
        private PathSegment(ArrayList<float[]> points) {
            xs = new float[points.size()];
            ys = new float[points.size()];
            lengths = new float[points.size()];
            for (int i = 0; i < xs.length; i++) {
                xs[i] = points.get(i)[0];
                ys[i] = points.get(i)[1];
                if (i > 0) {
                    lengths[i] = lengths[i - 1] + (float) Point2D.distance(xs[i - 1], ys[i - 1], xs[i], ys[i]);
                }
            }
        }

        /**
         * Flattens the path and cuts it into its subpaths; a closed subpath ends at its start
         * point again.
         */
        static PathSegment[] split(PathIterator pi, float flatness) {
            ArrayList<PathSegment> result = new ArrayList<>();
            ArrayList<float[]> points = new ArrayList<>();
            FlatteningPathIterator it = new FlatteningPathIterator(pi, flatness);
            float[] coords = new float[6];
            while (!it.isDone()) {
                switch (it.currentSegment(coords)) {
                    case PathIterator.SEG_MOVETO:
                        // A subpath is kept only with at least two points, so a lone moveTo is
                        // dropped and pointAt always has at least one edge.
                        if (points.size() > 1) {
                            result.add(new PathSegment(points));
                        }
                        points = new ArrayList<>();
                        points.add(new float[] {coords[0], coords[1]});
                        break;
                    case PathIterator.SEG_LINETO:
                        points.add(new float[] {coords[0], coords[1]});
                        break;
                    case PathIterator.SEG_CLOSE:
                        if (!points.isEmpty()) {
                            // Repeating the first point makes the closing edge count toward the
                            // length; the clone keeps the new entry apart from the start entry.
                            points.add(points.get(0).clone());
                        }
                        break;
                    // FlatteningPathIterator yields only moveto, lineto and close segments, so no
                    // other type arrives here.
                    default:
                        break;
                }
                it.next();
            }
            // Keeps the last subpath, which no later moveTo ends.
            if (points.size() > 1) {
                result.add(new PathSegment(points));
            }
            return result.toArray(new PathSegment[0]);
        }

        float getLength() {
            return lengths[lengths.length - 1];
        }

        /**
         * Equal to the length, so a fraction passed to appendRange times the scale turns back into
         * a distance along the subpath.
         */
        float getScale() {
            return getLength();
        }

        float getStartX() {
            return xs[0];
        }

        float getStartY() {
            return ys[0];
        }

        /**
         * Sets the point at the given distance along the subpath, clamped to its ends.
         */
        void pointAt(float distance, Point2D result) {
            // Picks the first edge whose end lies at or beyond the distance, or else the last
            // edge; with lengths 0, 5 and 11, a distance of 8 picks the second edge with f = 0.5,
            // and a zero-length edge yields its start point.
            int i = 1;
            while (i < lengths.length - 1 && lengths[i] < distance) {
                i++;
            }
            float span = lengths[i] - lengths[i - 1];
            float f = span <= 0 ? 0 : (distance - lengths[i - 1]) / span;
            // Clamping maps a negative distance to the first point and a distance past the end to
            // the last point.
            f = Math.max(0, Math.min(1, f));
            result.setLocation(xs[i - 1] + f * (xs[i] - xs[i - 1]), ys[i - 1] + f * (ys[i] - ys[i - 1]));
        }

        /**
         * Draws the subpath from start to start + length, both fractions of the whole length,
         * continuing from the sink's current point or, with moveFirst, moving to the start first.
         */
        void appendRange(float start, float length, PathConsumer sink, boolean moveFirst) {
            // Only vertices strictly between from and to are emitted, followed by the exact end
            // point from pointAt; the start point is emitted only with moveFirst, which both calls
            // in sketchShape leave false.
            float from = start * getScale();
            float to = (start + length) * getScale();
            Point2D p = new Point2D.Float();
            if (moveFirst) {
                pointAt(from, p);
                sink.moveTo((float) p.getX(), (float) p.getY());
            }
            for (int i = 0; i < lengths.length; i++) {
                if (lengths[i] > from && lengths[i] < to) {
                    sink.lineTo(xs[i], ys[i]);
                }
            }
            pointAt(to, p);
            sink.lineTo((float) p.getX(), (float) p.getY());
        }
    }
}
