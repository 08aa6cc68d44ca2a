/*
 * With expectEmpty true it matches atoms whose ring list is non-empty; with false, atoms in no
 * ring.
 */
package unnamed;

public final class EmptyNeighborMatcher implements AtomMatcher {

	private final boolean expectEmpty;

	public EmptyNeighborMatcher(final boolean expectEmpty) {
		this.expectEmpty = expectEmpty;
	}

	@Override
	public final boolean matches(final Atom nei) {
		if (nei.getRings().isEmpty() != this.expectEmpty) {
			return true;
		}
		return false;
	}

}
