/*
 * Orders path/value pairs ascending by their Float value, with Float.compare ranking NaN last.
 */
package unnamed;

import java.util.Comparator;

final class PathValueComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		Pair<FreehandPath, Float> p1 = (Pair<FreehandPath, Float>)o1;
		Pair<FreehandPath, Float> p2 = (Pair<FreehandPath, Float>)o2;
		
		return Float.compare(p1.getSecond(), p2.getSecond());
	}
}
