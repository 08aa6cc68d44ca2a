/*
 * Query term, printed as rn. With the default of -1 it matches any atom in a ring; otherwise it
 * needs the atom to be in at least one ring with exactly priority atoms.
 */
package unnamed;

import java.util.Collection;

/**
 * Ring size matching.
 * 
 *
 */
public final class RingSizeMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		if (priority == -1) {
			if (!atom.getRings().isEmpty()) {
				return true;
			}
			return false;
		}
		// Every ring of the atom is checked. For example, r6 matches an atom shared by a
		// five-membered and a six-membered ring.
		for (Ring smallestRing : atom.getRings()) {
			if (priority == smallestRing.getAtoms().size()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int defaultPriority() {
		return -1;
	}

	@Override
	public final String toString() {
		return "r" + priority;
	}
}
