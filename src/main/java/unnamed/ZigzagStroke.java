package unnamed;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Replaces the path with a zigzag of straight lines and then strokes it with baseStroke. The
 * corners sit amplitude from the line, alternating sides, one every half wavelength.
 */
public final class ZigzagStroke implements Stroke {
    private final Stroke baseStroke;
    private final float amplitude;
    private final float wavelength;

    public ZigzagStroke(Stroke baseStroke, float amplitude, float wavelength) {
        this.baseStroke = baseStroke;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
    }

    @Override
    public final Shape createStrokedShape(Shape shape) {
        GeneralPath pts = new GeneralPath();
        float[] coords = new float[6];
        // Flattening to a tolerance of 1.0 turns curves into straight segments, so only MOVETO,
        // LINETO and CLOSE reach the loop.
        PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), 1.0);
        float lx = 0.0f, ly = 0.0f, px = 0.0f, py = 0.0f;
        // For example, a wavelength of 20 puts corners at 5, 15, 25 and so on along each subpath.
        float half = this.wavelength / 2.0f;
        // Distance along the path to the next corner; the first corner comes a quarter wavelength
        // in, so the zigzag is centred on the line.
        float carry = 0.0f;
        int corner = 0;
        boolean open = false;
        while (!it.isDone()) {
            int type = it.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO) {
                // An unfinished subpath is ended at its last point before the next one starts.
                if (open)
                    pts.lineTo(px, py);
                open = false;
                px = lx = coords[0];
                py = ly = coords[1];
                pts.moveTo(px, py);
                // Each subpath starts its own phase with the first side again.
                carry = half / 2.0f;
                corner = 0;
            } else if (type == PathIterator.SEG_LINETO || type == PathIterator.SEG_CLOSE) {
                if (type == PathIterator.SEG_CLOSE) {
                    // A close draws back to the start of the subpath.
                    coords[0] = lx;
                    coords[1] = ly;
                }
                float x1 = coords[0];
                float y1 = coords[1];
                float dx = x1 - px;
                float dy = y1 - py;
                float len = (float) Math.sqrt(dx * dx + dy * dy);
                // A zero-length segment would divide by zero. With half at 0 or less, carry would
                // never grow and the loop would not end, so no corners are placed.
                if (len > 0 && half > 0) {
                    float ux = dx / len;
                    float uy = dy / len;
                    while (len >= carry) {
                        int sign = (corner & 1) == 0 ? 1 : -1;
                        // (-uy, ux) is the unit normal of the segment; sign switches the side at
                        // every corner.
                        pts.lineTo(px + carry * ux - sign * this.amplitude * uy, py + carry * uy + sign * this.amplitude * ux);
                        carry += half;
                        ++corner;
                    }
                }
                // The distance left to the next corner carries over into the next segment, so
                // corners stay half a wavelength apart across bends.
                carry -= len;
                px = x1;
                py = y1;
                open = true;
                if (type == PathIterator.SEG_CLOSE) {
                    pts.lineTo(px, py);
                    open = false;
                }
            }
            it.next();
        }
        // Each subpath ends on the path's own end point.
        if (open)
            pts.lineTo(px, py);
        return this.baseStroke.createStrokedShape(pts);
    }
}
