/*
 * Query term, printed as Xn, that matches when an atom's connection count equals priority exactly;
 * the default priority is 1.
 */
package unnamed;

import java.util.Collection;

/*
 * Counts connections, including implicit hydrogens but not zero-order bonds.
 *
 */
public final class ConnectivityMatcher extends QueryTerm {
	@Override
        final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Starts from all bonds plus implicit hydrogens and then subtracts zero-order bonds. For
		// example, three bonds (one of zero order) and one hydrogen give 3 + 1 - 1 = 3.
		int heavyNeighbours = atom.getBonds().size() + atom.getImplicitHydrogens();
		for (Bond bond : atom.getBonds()) {
			if (bond.getOrder().getOrderValue() == BondOrder.ZERO.getOrderValue()) {
				heavyNeighbours--;
			}
		}
		// While the static verbose flag on ReactionMatchFinder is set, radicals also add to the
		// count, so the same atom can match differently depending on that global setting.
		if (ReactionMatchFinder.verbose) {
			heavyNeighbours += atom.getRadicalCount();
		}
		if (heavyNeighbours == priority) {
			return true;
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return 1;
	}

	@Override
	public final String toString() {
		return "X" + priority;
	}
}
