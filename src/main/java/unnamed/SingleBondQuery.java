package unnamed;

public final class SingleBondQuery extends QueryTerm {

	/**
	 * Single, non-aromatic bonds match; wedged and other drawn single types count as single.
	 */
	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Bond)) return false;
		Bond bond = (Bond) obj;
		
		//Reject aromatic bonds
		if (bond.isAromatic()) return false;
		
		//Require a single bond order
		if (bond.getOrder().getOrderValue() != 1) return false;
		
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
