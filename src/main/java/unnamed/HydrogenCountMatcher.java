/*
 * Query term, printed as Hn, that matches when an atom's total hydrogen count equals priority
 * exactly. The default is 1, and H0 matches atoms with no hydrogen.
 */
package unnamed;

/**
 * Total hydrogen count.
 * 
 *
 */
public final class HydrogenCountMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		if (atom.getTotalHydrogenCount() == priority) {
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
		return "H" + priority;
	}
}
