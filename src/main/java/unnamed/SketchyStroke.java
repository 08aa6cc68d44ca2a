package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Random;

/**
 * Random is seeded with 0 per instance, but its state carries across calls. Repeated calls on one
 * instance give different shapes.
 */
public final class SketchyStroke
implements Stroke {
    private final Random random = new Random(0L);
    private float width = 2.0f;
    private float roughness = 2.0f;

    public SketchyStroke(float bodyWidth, float roughness) {
        this.width = bodyWidth;
        // Each jitter moves a coordinate by up to ±3×roughness. For example, roughness 2 gives ±6
        // units.
        this.roughness = roughness * 3.0f;
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        GeneralPath pts = new GeneralPath();
        float[] coords = new float[6];
        Shape flat = shape;
        // Curves are flattened with flatness 1.0, so only move, line and close segments reach the
        // switch.
        PathIterator it = new FlatteningPathIterator(flat.getPathIterator(null), 1.0);
        float lx = 0.0f;
        float ly = 0.0f;
        float px = 0.0f;
        float py = 0.0f;
        float carry = 0.0f;
        while (!it.isDone()) {
            int type;
            switch (type = it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO: {
                    px = lx = this.jitter(coords[0]);
                    py = ly = this.jitter(coords[1]);
                    pts.moveTo(px, py);
                    carry = 0.0f;
                    break;
                }
                // Falls through on purpose, so a close is drawn as a line back to the jittered
                // subpath start.
                case PathIterator.SEG_CLOSE: {
                    // close: draw back to the subpath start
                    coords[0] = lx;
                    coords[1] = ly;
                }
                case PathIterator.SEG_LINETO: {
                    float x1 = this.jitter(coords[0]);
                    float y1 = this.jitter(coords[1]);
                    float dx = x1 - px;
                    float dy = y1 - py;
                    float len = (float)Math.sqrt(dx * dx + dy * dy);
                    // Emits a jittered point every 7 units. carry is the distance from this
                    // segment's start to the next point. For example, with len 10 and carry 0,
                    // points fall at 0 and 7, and carry becomes 4 for the next segment.
                    while (len >= carry) {
                        pts.lineTo(this.jitter(px + carry * dx / len), this.jitter(py + carry * dy / len));
                        carry += 7.0f;
                    }
                    carry -= len;
                    px = x1;
                    py = y1;
                    break;
                }
                default: {
                    break;
                }
            }
            it.next();
        }
        // The jittered polyline is outlined at the body width.
        return new BasicStroke(this.width).createStrokedShape(pts);
    }

    private float jitter(float c) {
        return c + (2.0f * this.random.nextFloat() - 1.0f) * this.roughness;
    }
}
