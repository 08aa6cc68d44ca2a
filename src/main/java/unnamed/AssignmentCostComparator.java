package unnamed;

import java.util.Comparator;

/**
 * Orders triples by their third element read as a Float, lowest first.
 */
final class AssignmentCostComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		TripleI t1 = (TripleI)o1;
		TripleI t2 = (TripleI)o2;
		
		return Float.compare((Float)t1.getThird(), (Float)t2.getThird());
	}
}
