/*
 * Matches a query bond against a molecule bond by order: anything that is not a bond never
 * matches, BondOrder.ANY accepts every bond, and any other type needs an equal order.
 */
package unnamed;

public final class BondTypeQuery extends QueryTerm {

	private final BondOrder type;
	
	public BondTypeQuery(BondOrder type) {
		this.type = type;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Bond)) return false;
		Bond bond = (Bond) obj;
		
		//Compare bond type
		if (type != BondOrder.ANY && bond.getOrder() != type) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return type.toString();
	}

}
