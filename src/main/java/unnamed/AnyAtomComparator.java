/*
 * Casts both arguments to Atom, then reports every pair as equal.
 */
package unnamed;

final class AnyAtomComparator extends SortComparator {
	@Override
	protected final int compareElements(Object a, Object b) {
		Atom aa = (Atom)a;
		Atom ba = (Atom)b;
		return 0;
	}
}
