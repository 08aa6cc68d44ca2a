package unnamed;

import java.util.Collection;

/**
 * Atom query that holds when every bond of the atom is single.
 */
public class AllSingleBondsQuery extends Query {
	public AllSingleBondsQuery() {
		super( 'S' );
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be an atom
		if ( !( drawable instanceof Atom ) ) {
			return false;
		}

		// Look at the bonds. If any are of some other type, return false
		boolean match = true;
		Atom a = (Atom)drawable;
		for ( Bond b2 : a.getBonds() ) {
			// Compares numeric orders, so any bond type with the single order value also counts.
			if ( b2.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue() ) {
				match = false;
				break;
			}
		}
		return match;
	}

	@Override
	public final Query parse(String s) {
		// A range is parsed as for the other queries, though matching never reads it.
		AllSingleBondsQuery q = new AllSingleBondsQuery();
		applyDescriptor( q, s );
		return q;
	}
}
