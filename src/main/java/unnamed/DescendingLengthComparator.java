/*
 * Orders FittedSegment objects by decreasing length, returning the negated sign of their length
 * difference, so longer segments sort first.
 */
package unnamed;

import java.util.Comparator;

final class DescendingLengthComparator implements Comparator
{
	public final int compare(Object o1, Object o2)
	{
		FittedSegment fs1 = (FittedSegment)o1;
		FittedSegment fs2 = (FittedSegment)o2;
		double diff = fs1.getLength() - fs2.getLength();
		if (diff > 0.0)
			return -1;
		else if (diff < 0.0)
			return +1;
		else
			return 0;
	}
}
