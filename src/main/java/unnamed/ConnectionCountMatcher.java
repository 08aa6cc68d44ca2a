package unnamed;

/**
 * Implicit hydrogen count; with no count given, matches any atom that has some.
 * 
 *
 */
public final class ConnectionCountMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// A value of -1, the default, means any positive implicit hydrogen count matches.
		if (priority == - 1) {
			if (atom.getImplicitHydrogens() > 0) {
				return true;
			}
			return false;
		}
		if (atom.getImplicitHydrogens() == priority) {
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
		return "h" + priority;
	}
}
