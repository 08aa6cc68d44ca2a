/*
 * Orders FittedSegment objects by the distance from a fixed origin, given at construction, to each
 * segment's nearer endpoint, nearest first; equal distances compare as 0.
 */
package unnamed;

import java.util.Comparator;

import javax.vecmath.Point2f;

final class DistanceComparator implements Comparator
{
	private Point2f origin;
	
	DistanceComparator(Point2f origin)
	{
		this.origin = origin;
	}

	public final int compare(Object o1, Object o2)
	{
		FittedSegment fs1 = (FittedSegment)o1;
		FittedSegment fs2 = (FittedSegment)o2;
		float diff = fs1.getNearestEnd(origin).distance(origin) - fs2.getNearestEnd(origin).distance(origin);
		if (diff > 0.0f)
			return +1;
		else if (diff < 0.0f)
			return -1;
		else
			return 0;
	}
}
