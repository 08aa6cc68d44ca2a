/*
 * Query term, printed as xn, that counts an atom's bonds belonging to at least one ring.
 */
package unnamed;

import java.util.Collection;

/**
 * Counts ring bonds.
 * 
 *
 */
public final class BondedNeighbourMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		int bondedCount = 0;
		for (Bond bond : atom.getBonds()) {
			if (!bond.getRingList().isEmpty()) {
				bondedCount++;
			}
		}
		// The default priority of -1 matches any atom with at least one ring bond. Any other
		// priority needs an exact count, so x0 matches an atom with no ring bonds.
		if (priority == -1) {
			if (bondedCount > 0) {
				return true;
			}
			return false;
		}
		if (bondedCount == priority) {
			return true;
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return -1;
	}

	@Override
	public final String toString() {
		return "x" + priority;
	}
}
