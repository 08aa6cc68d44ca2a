package unnamed;

/**
 * Reports every pair of bonds equal, so matching ignores bond type.
 */
final class AnyBondComparator extends SortComparator {
	@Override
	protected final int compareElements(Object a, Object b) {
		Bond2 aa = (Bond2)a;
		Bond2 ba = (Bond2)b;
		return 0;
	}
}
