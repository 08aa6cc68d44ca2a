/*
 * Replaces a path with a wave that follows it, then runs the wave through the wrapped base stroke.
 * The input is flattened to lines and walked at a steady pace: every wavelength units of travel, a
 * quadratic arc ending on the path is appended, its control point half a wavelength back and
 * amplitude units to the side. Unlike the rough strokes, no point is randomised.
 */
package unnamed;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public final class WavyStroke
implements Stroke {
    private final Stroke baseStroke;
    private float amplitude = 10.0f;
    private float wavelength = 10.0f;

    public WavyStroke(Stroke baseStroke, float amplitude, float wavelength) {
        this.baseStroke = baseStroke;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        GeneralPath pts = new GeneralPath();
        float[] coords = new float[6];
        Shape flat = shape;
        PathIterator it = new FlatteningPathIterator(flat.getPathIterator(null), 1.0);
        float lx = 0.0f;
        float ly = 0.0f;
        float px = 0.0f;
        float py = 0.0f;
        float carry = 0.0f;
        // wave is not reset at a moveTo, so the alternation of sides continues across subpaths.
        int wave = 0;
        while (!it.isDone()) {
            int type;
            switch (type = it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO: {
                    px = lx = coords[0];
                    py = ly = coords[1];
                    pts.moveTo(px, py);
                    // The first arc ends half a wavelength in, so its control point sits over the
                    // subpath start.
                    carry = this.wavelength / 2.0f;
                    break;
                }
                case PathIterator.SEG_CLOSE: {
                    // close: draw back to the subpath start
                    coords[0] = lx;
                    coords[1] = ly;
                }
                case PathIterator.SEG_LINETO: {
                    float x1 = coords[0];
                    float y1 = coords[1];
                    float dx = x1 - px;
                    float dy = y1 - py;
                    float len = (float)Math.sqrt(dx * dx + dy * dy);
                    // A segment shorter than the remaining distance adds no arc and only reduces
                    // carry, so short flattened pieces are bridged by a later arc.
                    if (len >= carry) {
                        float ux = dx / len;
                        float uy = dy / len;
                        while (len >= carry) {
                            // control point alternates sides of the line
                            int sign = (wave & 1) == 0 ? 1 : -1;
                            // E.g. along +x with wavelength 10 and amplitude 10, the first arc
                            // ends 5 units past px with its control point 10 units off the path,
                            // over px.
                            pts.quadTo(px + (carry - this.wavelength / 2.0f) * ux - (float)sign * this.amplitude * uy, py + (carry - this.wavelength / 2.0f) * uy + (float)sign * this.amplitude * ux, px + carry * ux, py + carry * uy);
                            carry += this.wavelength;
                            ++wave;
                        }
                    }
                    carry -= len;
                    px = x1;
                    py = y1;
                    if (type == PathIterator.SEG_CLOSE) {
                        // closePath joins the last arc end to the subpath start with a straight
                        // line, covering any remainder too short for an arc.
                        pts.closePath();
                        break;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            it.next();
        }
        // The base stroke decides the final outline of the wave path.
        return this.baseStroke.createStrokedShape(pts);
    }
}
