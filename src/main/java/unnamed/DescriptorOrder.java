/*
 * Sorts queries by symbol character code, so '@' precedes 'A', uppercase letters precede
 * lowercase, and 'X' comes before 'x'.
 */
package unnamed;

import java.util.Comparator;

final class DescriptorOrder implements Comparator {
	@Override
	public final int compare(Object input, Object second) {
		Query first = (Query) input;
		Query secondValue = (Query) second;
		return first.getSymbol() - secondValue.getSymbol();
	}
}
