/*
 * Accepts candidate atom b only if it carries "iupac_ringBlock" plus the owner's blockLocant and
 * has the same symbol as template atom a; otherwise returns -1.
 */
package unnamed;

final class BlockLocantKeyComparator extends SortComparator
{
	private BlockLocantMatcher owner;

	BlockLocantKeyComparator(BlockLocantMatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;
		Atom t = a;

		if (!b.getProperties().containsKey("iupac_ringBlock" + owner.blockLocant))
			return -1;
		if (!t.getSymbol().equals(b.getSymbol()))
			return -1;

		return 0;
	}
}
