package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.vecmath.Point2f;

/**
 * Outlines of point sets: the convex hull, as a polygon in order around it.
 */
public final class PointListUtil {

	private PointListUtil() {
	}

	/**
	 * The corners of the convex hull of the points, in order around it, without repeated or
	 * collinear points. Throws IllegalArgumentException when the points span no area.
	 */
	public static ArrayList toOutline(final ArrayList points) {
		// Sorting a copy leaves the caller's list in its own order.
		final ArrayList sorted = new ArrayList(points);
		Collections.sort(sorted, new Comparator() {
			@Override
			public int compare(final Object o1, final Object o2) {
				final Point2f a = (Point2f) o1;
				final Point2f b = (Point2f) o2;
				return a.x != b.x ? Float.compare(a.x, b.x) : Float.compare(a.y, b.y);
			}
		});
		// monotone chain: lower hull left to right, then upper hull right to left
		final Point2f[] hull = new Point2f[2 * sorted.size() + 1];
		int k = 0;
		for (int i = 0; i < sorted.size(); i++) {
			final Point2f p = (Point2f) sorted.get(i);
			while (k >= 2 && cross(hull[k - 2], hull[k - 1], p) <= 0) k--;
			hull[k++] = p;
		}
		// Starting from lower = k + 1 keeps the upper chain from removing points of the finished
		// lower chain.
		for (int i = sorted.size() - 2, lower = k + 1; i >= 0; i--) {
			final Point2f p = (Point2f) sorted.get(i);
			while (k >= lower && cross(hull[k - 2], hull[k - 1], p) <= 0) k--;
			hull[k++] = p;
		}
		final ArrayList outline = new ArrayList();
		// the last point closes the chain on the first
		for (int i = 0; i < k - 1; i++) outline.add(hull[i]);
		// An empty list, a single point or all-collinear points leave fewer than three corners.
		if (outline.size() < 3) {
			throw new IllegalArgumentException("the points span no area");
		}
		return outline;
	}

	private static float cross(final Point2f o, final Point2f a, final Point2f b) {
		return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
	}
}
