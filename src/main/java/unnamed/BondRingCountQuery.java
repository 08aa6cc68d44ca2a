package unnamed;

/**
 * Bond query on how many rings contain the bond, checked against a parsed range.
 */
public class BondRingCountQuery extends Query {

	public BondRingCountQuery() {
		super( 'R' );
	}

	@Override
	protected final boolean matches(DrawableObject drawable) {
		// has to be a bond
		if ( !( drawable instanceof Bond ) ) {
			return false;
		}

		// Count the rings of the bond
		Bond bond = (Bond)drawable;
		return matchesCount( bond.getRingList().size() );
	}

	@Override
	public final Query parseSpec(String s) {
		BondRingCountQuery q = new BondRingCountQuery();
		parseRange( q, s );
		return q;
	}

}
