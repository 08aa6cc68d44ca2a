/*
 * Accepts a candidate atom only when symbol, map index, charge and radical count all equal the
 * template atom's; any difference returns -1.
 */
package unnamed;

final class ChainAtomComparator extends SortComparator
{
	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;
		Atom t = a;

		if (!a.getSymbol().equals(b.getSymbol()))
			return -1;
		if (t.getMapIndex() != b.getMapIndex())
			return -1;
		if (t.getCharge() != b.getCharge())
			return -1;
		if (t.getRadicalCount() != b.getRadicalCount())
			return -1;

		return 0;
	}
}
