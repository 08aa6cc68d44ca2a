package unnamed;

public final class SmartsAromaticBondQuery extends QueryTerm {

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Bond)) return false;
		Bond bond = (Bond) obj;
		
		//Match aromatic or antiaromatic bonds
		if (!bond.isAromatic() && !bond.isAntiAromatic()) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		// Prints as the SMARTS aromatic bond symbol.
		return ":";
	}

}
