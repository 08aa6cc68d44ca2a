package unnamed;

import java.util.Comparator;

/**
 * Comparator used to sort lists of chains
 * in descending order of size.
 */
final class DescendingSizeComparator implements Comparator {
	
	@Override
	public final int compare(Object a, Object b) {
		// Subtracting a's size from b's puts larger chains first. Equal sizes give 0.
		return ((AtomChain) b).size() - ((AtomChain) a).size();
	}
}
