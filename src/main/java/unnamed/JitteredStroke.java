/*
 * Gives a shape a rough edge: the input is first outlined by a BasicStroke of the given width,
 * then that outline is flattened to lines and redrawn as a polyline sampled about every 7 units.
 * Each endpoint and sample is displaced at random by up to jitterAmount in x and y. The perturbed
 * outline is returned as it is, to be filled rather than stroked again.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Random;

public final class JitteredStroke
implements Stroke {
    private float width = 2.0f;
    private float jitterAmount = 2.0f;
    /**
     * Fixed seed with one generator per instance: the offsets repeat from construction, but later
     * calls keep drawing new values, so the same shape comes out differently each time.
     */
    private final Random random = new Random(0L);

    public JitteredStroke(float bodyWidth, float roughness) {
        this.width = bodyWidth;
        // E.g. roughness 1 allows displacements in [-3, 3) per coordinate, since nextFloat lies in
        // [0, 1).
        this.jitterAmount = roughness * 3.0f;
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        GeneralPath pts = new GeneralPath();
        Shape converted = new BasicStroke(this.width).createStrokedShape(shape);
        float[] coords = new float[6];
        PathIterator it = new FlatteningPathIterator(converted.getPathIterator(null), 1.0);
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
                    // Samples fall at distances carry, carry+7 and so on up to len; e.g. len 16
                    // with carry 0 gives samples at 0, 7 and 14 and leaves carry 5 for the next
                    // segment, which keeps the spacing even across joints.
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
        return pts;
    }

    private float jitter(float c) {
        return c + (2.0f * this.random.nextFloat() - 1.0f) * this.jitterAmount;
    }
}
