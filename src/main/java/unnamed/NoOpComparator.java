package unnamed;

import java.util.Comparator;

/**
 * A null object style comparator that mimics the behaviour of the distance comparator.
 * It is used by the <code>FittedSegment</code> class when it needs access to 
 * a <code>Comparator</code> instance intended for distance comparisons but which has
 * not yet been initialized. This class performs a No-Op comparison. 
 */
final class NoOpComparator implements Comparator
{
	/**
	 * Always returns 0; no comparison is actually performed.
	 */
	public final int compare(Object o1, Object o2)
	{
		// The casts still throw for arguments that are not FittedSegment, matching
		// DistanceComparator.
		FittedSegment fs1 = (FittedSegment)o1;
		FittedSegment fs2 = (FittedSegment)o2;
		return 0;
	}

}
