package unnamed;

final class SmallRingComparator extends NodeComparator
{
	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Bond2 a = (Bond2)o1;
		Bond2 b = (Bond2)o2;

		// Only bond b is checked: orders up to 2.0 match, and any higher order is rejected.
		if (b.getOrder().getValue() <= 2.0F)
			return 0;

		return -1;
	}
}
