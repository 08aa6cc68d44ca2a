package unnamed;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.Random;

/**
 * A grainy line as drawn with charcoal: the plain line of the given width with small pits taken
 * out of it. The texture size scales the pits. The grain is seeded the same for every shape, so a
 * line is drawn the same each time.
 */
public final class CharcoalStroke implements Stroke {
	private final float width;
	private final float size;

	public CharcoalStroke(float width, float size) {
		this.width = width;
		this.size = size;
	}

	@Override
	public final Shape createStrokedShape(Shape shape) {
		final Area line = new Area(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(shape));
		// The pit radius base is half of width times size; width 4 and size 0.5 give 1.
		final float pit = width * size * 0.5f;
		// A zero or negative pit size returns the plain line.
		if (pit <= 0.0f || line.isEmpty()) {
			return line;
		}
		final Random random = new Random(0L);
		final Rectangle2D bounds = line.getBounds2D();
		// about one pit for every four pit areas of the bounds
		final int count = (int) Math.min(2000, bounds.getWidth() * bounds.getHeight() / (4.0f * pit * pit));
		// Bounds of 100 by 10 with a pit of 1 give 1000 / 4 = 250 pits.
		final Area grain = new Area();
		for (int i = 0; i < count; i++) {
			final double x = bounds.getX() + random.nextDouble() * bounds.getWidth();
			final double y = bounds.getY() + random.nextDouble() * bounds.getHeight();
			// Each pit's radius falls between 0.3 and 1.0 times pit.
			final double r = pit * (0.3 + 0.7 * random.nextDouble());
			grain.add(new Area(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r)));
		}
		line.subtract(grain);
		return line;
	}
}
