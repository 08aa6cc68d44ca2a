/*
 * Rejects a candidate bond that is aromatic, or whose ring-list size differs from the template
 * bond's while the owner's matchSize is set; otherwise returns 0.
 */
package unnamed;

final class RingSizeComparator extends SortComparator
{
	private RingMatcher owner;

	RingSizeComparator(RingMatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Bond a = (Bond)o1;
		Bond b = (Bond)o2;
		Bond t = a;
		RingSizeComparator t2 = this;
		if (t2.owner.matchSize && t.getRingList().size() != b.getRingList().size())
			return -1;
		if (b.isAromatic()) // aromatic bonds never match here
			return -1;
		return 0;
	}
}
