/*
 * Orders Element2 objects by ascending atomic number, by subtracting the second number from the
 * first.
 */
package unnamed;

import java.util.Comparator;

final class AtomicNumberComparator implements Comparator {
	@Override
	public final int compare(Object arg0, Object arg1) {
		Element2 e0 = (Element2)arg0;
		Element2 e1 = (Element2)arg1;
		return e0.getAtomicNumber() - e1.getAtomicNumber();
	}
}
