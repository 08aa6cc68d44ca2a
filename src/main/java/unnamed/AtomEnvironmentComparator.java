/*
 * Treats two atoms as equal only when symbols and ring counts agree; any mismatch returns -1,
 * never a positive value.
 */
package unnamed;

final class AtomEnvironmentComparator extends SortComparator {
	@Override
	public final int compareElements(Object a, Object b) {
		Atom aa = (Atom)a;
		Atom ba = (Atom)b;
		if ( !aa.getSymbol().equals( ba.getSymbol() ) ) {
			return -1;
		}
		if ( aa.getRings().size() != ba.getRings().size() ) {
			return -1;
		}
		return 0;
	}

}
