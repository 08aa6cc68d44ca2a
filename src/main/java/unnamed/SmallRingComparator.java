/*
 * Accepts any candidate bond whose order value is at most 2.0; the template bond is ignored.
 */
package unnamed;

final class SmallRingComparator extends SortComparator
{
	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Bond a = (Bond)o1;
		Bond b = (Bond)o2;

		if (b.getOrder().getValue() <= 2.0F)
			return 0;

		return -1;
	}
}
