/*
 * Bond equivalence test: 0 when ring counts match and both bonds are aromatic, or both are
 * non-aromatic with equal order; -1 otherwise.
 */
package unnamed;

final class TerminalRule extends SortComparator {
	
	public final int compareElements(Object o1, Object o2) {
		Bond b1;
		Bond b2;
		if ((b1 = (Bond) o1).getRingList().size() == (b2 = (Bond) o2).getRingList().size()
				&& (b1.getOrder() == b2.getOrder() && !b1.isAromatic() && !b2.isAromatic() || b1.isAromatic() && b2.isAromatic())) {
			return 0;
		}
		return -1;
	}

	
}
