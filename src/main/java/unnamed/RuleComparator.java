/*
 * Orders abbreviation entries by pattern atom count, largest first, and among equal counts puts
 * shorter names first.
 */
package unnamed;

import java.util.Comparator;

final class RuleComparator implements Comparator {
	
	public final int compare(Object o1, Object o2) {
		AbbreviationEntry g1;
		AbbreviationEntry g2;
		if ((g1 = (AbbreviationEntry) o1).getPattern().getAtoms().size() == (g2 = (AbbreviationEntry) o2).getPattern().getAtoms().size()) {
			return g1.getName().length() - g2.getName().length();
		} else {
			return g2.getPattern().getAtoms().size() - g1.getPattern().getAtoms().size();
		}
	}
}
