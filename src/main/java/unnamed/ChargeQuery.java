package unnamed;

/**
 * A SMARTS atom query that matches a radical count.
 *
 */
public final class ChargeQuery extends QueryTerm {

	/**
	 * Matches an atom whose radical count equals priority exactly, so the default of 1 matches
	 * single radicals.
	 */
	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Atom)) return false;
		Atom atom = (Atom) obj;
		
		//Compare to priority
		if (atom.getRadicalCount() != priority) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 1;
	}

	@Override
	public final String toString() {
		// The text form is a single quote followed by the priority, for example "'1".
		return "'" + priority;
	}

}
