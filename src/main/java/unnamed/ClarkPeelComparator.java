package unnamed;

/**
 * Bond comparator for matching a ring system onto itself: bonds match when they have the same
 * order, so the symmetric arrangements found keep single and multiple bonds in place.
 */
final class ClarkPeelComparator extends SortComparator {
	@Override
	protected final int compareElements(Object a, Object b) {
		Bond aa = (Bond)a;
		Bond ba = (Bond)b;
		// Only 0 means a match; a mismatch returns -1 whatever the order of the arguments, so this
		// is no ordering.
		if (aa.getOrder().getOrderValue() != ba.getOrder().getOrderValue()) {
			return -1;
		}
		return 0;
	}
}
