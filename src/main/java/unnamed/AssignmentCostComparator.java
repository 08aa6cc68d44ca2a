/*
 * Orders Triple results ascending by their third element, read as a Float cost.
 */
package unnamed;

import java.util.Comparator;

final class AssignmentCostComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		Triple t1 = (Triple)o1;
		Triple t2 = (Triple)o2;
		
		return Float.compare((Float)t1.getThird(), (Float)t2.getThird());
	}
}
