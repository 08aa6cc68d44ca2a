/*
 * Casts both arguments to Bond, then reports every pair as equal.
 */
package unnamed;

final class AnyBondComparator extends SortComparator {
	@Override
	protected final int compareElements(Object a, Object b) {
		Bond aa = (Bond)a;
		Bond ba = (Bond)b;
		return 0;
	}
}
