/*
 * Matches an atom whose bond count equals degree, or, with negate, any atom whose bond count
 * differs from it.
 */
package unnamed;

public final class DegreeMatcher implements AtomMatcher {

	private final boolean negate;
	private final int degree;

	public DegreeMatcher(final boolean negate, final int degree) {
		this.negate = negate;
		this.degree = degree;
	}

	@Override
	public final boolean matches(final Atom atom) {
		if (!this.negate && atom.getBonds().size() == this.degree || this.negate && atom.getBonds().size() != this.degree) {
			return true;
		}
		return false;
	}

}
