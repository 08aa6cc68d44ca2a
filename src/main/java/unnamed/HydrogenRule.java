/*
 * Tests two atoms for equivalence: compareElements gives 0 when ring count, symbol, charge, map
 * index, radical count, explicit hydrogens and bonding all match, and -1 otherwise, so it never
 * returns a positive order.
 */
package unnamed;

final class HydrogenRule extends SortComparator {
	
	public final int compareElements(Object o1, Object o2) {
		Atom c1;
		Atom c2;
		if ((c1 = (Atom) o1).getRings().size() != (c2 = (Atom) o2).getRings().size()) {
			return -1;
		}
		if (!c1.getSymbol().equals(c2.getSymbol())) {
			return -1;
		}
		if (c1.getCharge() != c2.getCharge()) {
			return -1;
		}
		if (c1.getMapIndex() != c2.getMapIndex()) {
			return -1;
		}
		if (c1.getRadicalCount() != c2.getRadicalCount()) {
			return -1;
		}
		boolean collapserHit;
		if (c1.getExplicitHydrogens() != c2.getExplicitHydrogens()) {
			return -1;
		}
		// Only c1's collapser_hit property is checked; it adds one bond and one order, so c1 with
		// 2 bonds and order sum 3 matches c2 with 3 bonds and sum 4.
		if (c1.getBonds().size() + ((collapserHit = c1.getProperties().containsKey("collapser_hit")) ? 1 : 0) != c2.getBonds().size()
				|| c1.getBondOrderSum() + (collapserHit ? 1 : 0) != c2.getBondOrderSum()) {
			return -1;
		}
		return 0;
	}

	
}
