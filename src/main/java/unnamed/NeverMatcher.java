/*
 * Query term, printed as @, whose matches returns false for every object, whether or not it is an
 * atom.
 */
package unnamed;

/**
 * Rejects everything.
 * 
 *
 */
public final class NeverMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		return false;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return "@";
	}
}
