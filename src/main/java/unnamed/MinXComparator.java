/*
 * Orders symbol boxes left to right by the minimum x of their bounds.
 */
package unnamed;

import java.util.Comparator;

final class MinXComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		SymbolBox b1 = (SymbolBox)o1;
		SymbolBox b2 = (SymbolBox)o2;
		return Double.valueOf(b1.getBounds().getMinX()).compareTo(b2.getBounds().getMinX());
	}
}
