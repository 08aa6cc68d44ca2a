package unnamed;

/**
 * Bond query on how many rings contain the bond, checked against a parsed range.
 */
public class BondRingCountQuery extends Query {

	public BondRingCountQuery() {
		super( 'R' );
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be a bond
		if ( !( drawable instanceof Bond ) ) {
			return false;
		}

		// Count the rings of the bond
		Bond bond = (Bond)drawable;
		return matchesValue( bond.getRingList().size() );
	}

	@Override
	public final Query parse(String s) {
		BondRingCountQuery q = new BondRingCountQuery();
		applyDescriptor( q, s );
		return q;
	}

}
