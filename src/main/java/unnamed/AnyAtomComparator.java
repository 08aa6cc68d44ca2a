package unnamed;

/**
 * Reports every pair of atoms equal, so matching depends only on structure.
 */
final class AnyAtomComparator extends SortComparator {
	@Override
	protected final int compareElements(Object a, Object b) {
		Atom2 aa = (Atom2)a;
		Atom2 ba = (Atom2)b;
		return 0;
	}
}
