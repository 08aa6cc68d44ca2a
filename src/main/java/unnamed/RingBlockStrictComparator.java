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
		Atom2 a = (Atom2)o1;
		Atom2 b = (Atom2)o2;
		Atom2 t = a;
		// Requires b to be in the owner's ring block and to have the same symbol as a. Charge and
		// radicals are not compared.
		if (!b.getProperties().containsKey("iupac_ringBlock" + owner.blockLocant))
			return -1;
		if (!t.getSymbol().equals(b.getSymbol()))
			return -1;
		return 0;
	}
}
