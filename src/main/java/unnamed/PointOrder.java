/*
 * Orders points by x and then by y, which keeps query ranges sorted by lower bound, then by upper
 * bound.
 */
package unnamed;

import java.awt.Point;
import java.util.Comparator;

final class PointOrder implements Comparator {
	@Override
	public final int compare(Object input, Object second) {
		Point first = (Point) input;
		Point secondValue = (Point) second;
		if (first.x == secondValue.x) {
			return first.y - secondValue.y;
		}

		return first.x - secondValue.x;
	}
}
