package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * A brush line: it swells from thin ends to the full width in the middle of a line of the given
 * length. The texture size is the share of the width that the ends keep (0 gives pointed ends).
 */
public final class BrushStroke implements Stroke {
	private final float width;
	private final float size;
	private final float length;

	public BrushStroke(float width, float size, float length) {
		this.width = width;
		// Clamping size to 0 to 1 keeps every width between width * size at the ends and width in
		// the middle.
		this.size = Math.max(0.0f, Math.min(1.0f, size));
		this.length = length;
	}

	// The width at the distance d from the start of the line
	private float widthAt(float d) {
		// With no positive length every point counts as the middle, so the line is full width
		// throughout. Past the length, t stays at 1 and the end width holds. With width 10 and
		// size 0.2: 2 at t = 0, 10 at t = 0.5.
		final float t = length > 0.0f ? Math.max(0.0f, Math.min(1.0f, d / length)) : 0.5f;
		return width * (size + (1.0f - size) * (float) Math.sin(Math.PI * t));
	}

	@Override
	public final Shape createStrokedShape(Shape shape) {
		final Area result = new Area();
		final float[] coords = new float[6];
		float startX = 0.0f, startY = 0.0f, lastX = 0.0f, lastY = 0.0f, done = 0.0f;
		// A flattened path yields only move, line and close segments, with curves split at a
		// flatness of 0.5.
		final PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), 0.5);
		while (!it.isDone()) {
			switch (it.currentSegment(coords)) {
				case PathIterator.SEG_MOVETO:
					startX = lastX = coords[0];
					startY = lastY = coords[1];
					// Each subpath starts its width profile again from the thin end.
					done = 0.0f;
					break;
				case PathIterator.SEG_CLOSE:
					coords[0] = startX;
					coords[1] = startY;
					// a close is a line back to the start of the subpath
				case PathIterator.SEG_LINETO:
					final float dx = coords[0] - lastX, dy = coords[1] - lastY;
					final float len = (float) Math.sqrt(dx * dx + dy * dy);
					// Zero-length segments are skipped, which also keeps the division by len below
					// safe.
					if (len > 0.0f) {
						// each segment is a quadrilateral whose sides follow the width at its ends
						final float w0 = widthAt(done) / 2.0f, w1 = widthAt(done + len) / 2.0f;
						// Unit normal to the segment; the quadrilateral is offset by half the
						// width on each side.
						final float nx = -dy / len, ny = dx / len;
						final GeneralPath quad = new GeneralPath();
						quad.moveTo(lastX + nx * w0, lastY + ny * w0);
						quad.lineTo(coords[0] + nx * w1, coords[1] + ny * w1);
						quad.lineTo(coords[0] - nx * w1, coords[1] - ny * w1);
						quad.lineTo(lastX - nx * w0, lastY - ny * w0);
						quad.closePath();
						result.add(new Area(quad));
						// round joins and ends
						result.add(new Area(new Ellipse2D.Float(coords[0] - w1, coords[1] - w1, 2 * w1, 2 * w1)));
						// Only the first drawn segment of a subpath gets a start cap; later starts
						// are covered by the previous segment's end circle.
						if (done == 0.0f) {
							result.add(new Area(new Ellipse2D.Float(lastX - w0, lastY - w0, 2 * w0, 2 * w0)));
						}
						done += len;
					}
					lastX = coords[0];
					lastY = coords[1];
					break;
				default:
					break;
			}
			it.next();
		}
		// a path with no extent at all still gets a dot of the plain stroke
		return result.isEmpty() ? new BasicStroke(width * size).createStrokedShape(shape) : result;
	}
}
