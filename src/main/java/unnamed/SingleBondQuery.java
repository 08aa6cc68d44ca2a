package unnamed;

public final class SingleBondQuery extends QueryTerm {

	/**
	 * Every non-aromatic bond matches, whatever its order, so double and triple bonds pass too.
	 */
	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Bond)) return false;
		Bond bond = (Bond) obj;
		
		//Reject aromatic bonds
		if (bond.isAromatic()) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return "-";
	}

}
