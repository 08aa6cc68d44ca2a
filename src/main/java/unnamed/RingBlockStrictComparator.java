/*
 * Accepts a candidate atom only when it carries "iupac_ringBlock" plus the owner's blockLocant and
 * shares the template atom's symbol.
 */
package unnamed;

final class RingBlockStrictComparator extends SortComparator
{
	private RingBlockMatcher owner;

	RingBlockStrictComparator(RingBlockMatcher owner)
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
