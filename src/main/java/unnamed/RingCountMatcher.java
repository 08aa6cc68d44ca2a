package unnamed;

/*
 * Counts the number of unique rings that an atom is a part of.
 *
 */
public final class RingCountMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// A value of -1, the default, matches any atom in at least one ring.
		if (priority == -1) {
			if (!atom.getRings().isEmpty()) {
				return true;
			}
			return false;
		}
		if (atom.getRings().size() == priority) {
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
		return "R" + priority;
	}
}
