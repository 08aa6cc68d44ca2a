/*
 * Treats two bonds as equal only when their ring lists are equally long; otherwise returns -1.
 */
package unnamed;

final class BondCountComparator extends SortComparator {
	@Override
	public final int compareElements(Object a, Object b) {
		Bond aa = (Bond)a;
		Bond ba = (Bond)b;
		if ( aa.getRingList().size() != ba.getRingList().size() ) {
			return -1;
		}
		return 0;
	}

}
