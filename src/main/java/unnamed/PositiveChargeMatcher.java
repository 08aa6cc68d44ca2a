/*
 * Query term, printed as +n, that matches when the atom's charge, rounded to the nearest integer,
 * equals priority; the default is 1.
 */
package unnamed;

/**
 * Matches atoms with the given positive charge.
 * 
 *
 */
public final class PositiveChargeMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Halves round up, so a charge of 0.5 counts as +1, and 1.4 also counts as +1.
		if (Math.round(atom.getCharge()) == priority) {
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
		return "+" + priority;
	}
}
