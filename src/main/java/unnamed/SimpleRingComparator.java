/*
 * Matches bonds with equal ring-list sizes that are both aromatic, or both non-aromatic with the
 * identical order reference.
 */
package unnamed;

final class SimpleRingComparator extends SortComparator
{
	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Bond a = (Bond)o1;
		Bond b = (Bond)o2;
		Bond t = a;

		if (t.getRingList().size() != b.getRingList().size())
			return -1;

		// E.g. an aromatic bond against a non-aromatic one of any order returns -1.
		if ((t.getOrder() == b.getOrder() && !t.isAromatic() && !b.isAromatic()) || (t.isAromatic() && b.isAromatic()))
			return 0;
		else
			return -1;
	}
}
