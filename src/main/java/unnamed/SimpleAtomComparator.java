/*
 * Matches atoms by symbol and ring count, and by radical count and charge only where the template
 * atom's value is nonzero, so an uncharged template accepts charged candidates.
 */
package unnamed;

final class SimpleAtomComparator extends SortComparator
{
	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;
		Atom t = a;

		if (!((Atom)o1).getSymbol().equals(b.getSymbol()))
			return -1;
		if (t.getRadicalCount() != 0 && t.getRadicalCount() != b.getRadicalCount())
			return -1;
		if (t.getCharge() != 0 && t.getCharge() != b.getCharge())
			return -1;
		if (t.getRings().size() != b.getRings().size())
			return -1;
		return 0;
	}
}
