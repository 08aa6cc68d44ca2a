/*
 * Matches a bond whose order value equals the stored float exactly; anything that is not a bond
 * never matches.
 */
package unnamed;

public final class SmartsBondOrderQuery extends QueryTerm {

	private final float order;
	
	public SmartsBondOrderQuery(float order) {
		this.order = order;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Bond)) return false;
		Bond bond = (Bond) obj;
		
		//Compare bond order
		if (order != bond.getOrder().getOrderValue()) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		// Floors the order before choosing a symbol: 2.0 gives '=', 4.9 gives '$', and anything
		// below 1 or from 5 up gives '?'.
		switch ((int) Math.floor(order)) {
		   case 1:  return "-";
		   case 2:  return "=";
		   case 3:  return "#";
		   case 4:  return "$";
		   default: return "?";
		}
	}

}
