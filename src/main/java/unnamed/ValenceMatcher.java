package unnamed;

/**
 * Valence counter. Sums bond orders, implicit hydrogens and, if enabled, radicals.
 * 
 *  
 */
public final class ValenceMatcher extends QueryTerm {
	@Override
	final public boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		// Example: a double bond and a single bond with one implicit hydrogen give 2 + 1 + 1 = 4.
		int valence = (int) atom.getBondOrderSum() + atom.getImplicitHydrogens();
		if (ReactionMatchFinder.verbose) {
			valence += atom.getRadicalCount(); // radical electrons
		}
		if (valence== priority) {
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
		return "v" + priority;
	}
}
