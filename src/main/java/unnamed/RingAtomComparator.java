/*
 * Matches atoms by symbol; radical count and charge must match only when template atom a has a
 * nonzero value, and ring counts only while the owner's matchSize is set.
 */
package unnamed;

final class RingAtomComparator extends SortComparator
{
	private RingMatcher owner;

	RingAtomComparator(RingMatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;
		Atom t = a;
		RingAtomComparator t2 = this;
		if (!t.getSymbol().equals(b.getSymbol()))
			return -1;
		if (t.getRadicalCount() != 0 && t.getRadicalCount() != b.getRadicalCount())
			return -1;
		// E.g. a with charge 0 accepts b with charge +1, but a with +1 rejects b with 0.
		if (t.getCharge() != 0 && t.getCharge() != b.getCharge())
			return -1;
		if (t2.owner.matchSize && t.getRings().size() != b.getRings().size())
			return -1;
		return 0;
	}
}
