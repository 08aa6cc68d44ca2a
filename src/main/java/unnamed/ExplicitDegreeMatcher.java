/*
 * Query term, printed as Dn, that matches when the number of explicit bonds equals priority.
 * Implicit hydrogens are not counted, and the default priority is 1.
 */
package unnamed;

/**
 * Counts neighbouring atoms.
 * 
 *
 */
public final class ExplicitDegreeMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		if (atom.getBonds().size() == priority) {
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
		return "D" + priority;
	}
}
