package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import javax.vecmath.Point2f;

/**
 * Reduces a cloud of points, such as the outline points of glyphs, to the polygon around them.
 */
public final class PointListUtil {

	private PointListUtil() {
	}

	/**
	 * The convex hull of the points, counter-clockwise from the leftmost point, as a new list.
	 * Lists of fewer than three points are returned as they are.
	 */
	public static ArrayList simplify(final ArrayList points) {
		if (points.size() < 3) {
			return points;
		}
		final ArrayList<Point2f> sorted = new ArrayList<Point2f>(points);
		Collections.sort(sorted, (a, b) -> a.x != b.x ? Float.compare(a.x, b.x) : Float.compare(a.y, b.y));
		final Point2f[] hull = new Point2f[2 * sorted.size()];
		int k = 0;
		// lower hull, then upper hull (monotone chain)
		for (final Point2f p : sorted) {
			while (k >= 2 && cross(hull[k - 2], hull[k - 1], p) <= 0) {
				k--;
			}
			hull[k++] = p;
		}
		for (int i = sorted.size() - 2, lower = k + 1; i >= 0; i--) {
			final Point2f p = sorted.get(i);
			while (k >= lower && cross(hull[k - 2], hull[k - 1], p) <= 0) {
				k--;
			}
			hull[k++] = p;
		}
		final ArrayList result = new ArrayList(k);
		// the last point repeats the first
		for (int i = 0; i < k - 1; i++) {
			result.add(hull[i]);
		}
		return result;
	}

	private static float cross(final Point2f o, final Point2f a, final Point2f b) {
		return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
	}
}
