/*
 * Accepts a candidate atom only when its properties hold the ring block key for the owner's
 * blockLocant; the template atom is ignored.
 */
package unnamed;

final class BlockKeyComparator extends SortComparator
{
	private BlockSizeMatcher owner;

	BlockKeyComparator(BlockSizeMatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;

		if (!b.getProperties().containsKey("iupac_ringBlock" + owner.blockLocant))
			return -1;

		return 0;
	}
}
