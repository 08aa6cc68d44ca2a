/*
 * Matches only the very same atom object, compared with ==, not equals.
 */
package unnamed;

public final class AtomIdentityMatcher implements AtomMatcher {

	private final Atom atom;

	public AtomIdentityMatcher(final Atom atom) {
		this.atom = atom;
	}

	@Override
	public final boolean matches(final Atom candidate) {
		if (candidate == this.atom) {
			return true;
		}
		return false;
	}

}
