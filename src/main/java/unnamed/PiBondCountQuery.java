package unnamed;

import java.util.Collection;

public final class PiBondCountQuery extends QueryTerm {

	public PiBondCountQuery() {
		inverted = true;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Atom)) return false;
		Atom atom = (Atom) obj;
		
		//Count pi bonds: aromatic or double bond = 1,
		//triple or quadruple bond = 2
		int count = 0;
		// Each aromatic, double, triple or quadruple bond adds to the count; single and other
		// orders add nothing.
		for (Bond b : atom.getBonds()) {
			// Aromatic is tested first, so an aromatic bond adds one whatever order it also
			// carries. Other orders are compared by order value, not by enum identity.
			if (b.isAromatic()) {
				count += 1;
			} else if (b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
				count += 1;
			} else if (b.getOrder().getOrderValue() == BondOrder.TRIPLE.getOrderValue()
					|| b.getOrder().getOrderValue() == BondOrder.QUADRUPLE.getOrderValue()) {
				count += 2;
			}
		}
		
		//Use -1 to signify at least 1
		if (priority == -1 && count > 0) return true;
		
		//Compare to priority
		if (count != priority) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return -1; //-1 matches any nonzero count
	}

	@Override
	public final String toString() {
		// The text form is the letter i followed by the priority, so the default shows as i-1.
		return "i" + priority;
	}

}
