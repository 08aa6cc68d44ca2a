package unnamed;

import java.util.Comparator;

/**
 * Used to compare bond objects by their order.
 * @see Bond
 */
final class WeightComparator implements Comparator {
	
	@Override
	public final int compare(Object a, Object b) {
		Bond x = (Bond) a;
		Bond y = (Bond) b;
		// Boxing to Float makes the comparison use Float.compareTo, which orders NaN and -0.0
		// consistently.
		return Float.valueOf(x.getOrder().getValue()).compareTo(Float.valueOf(y.getOrder().getValue()));
	}
}
