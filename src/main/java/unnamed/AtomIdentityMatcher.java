package unnamed;

/**
 * Matches only the very same atom instance; a null target matches only null.
 */
public final class AtomIdentityMatcher implements AtomMatcher {

	private final Atom2 atom;

	public AtomIdentityMatcher(final Atom2 atom) {
		this.atom = atom;
	}

	@Override
	public final boolean matches(final Atom2 candidate) {
		if (candidate == this.atom) {
			return true;
		}
		return false;
	}

}
