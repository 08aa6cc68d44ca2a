/*
 * Query with code 'A' that matches only bonds reporting themselves aromatic; parse builds a fresh
 * instance and lets applyDescriptor fill it from the text.
 */
package unnamed;

public class AromaticBondQuery extends Query {
	public AromaticBondQuery() {
		super( 'A' );
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be a bond
		if ( !( drawable instanceof Bond ) ) {
			return false;
		}
		Bond bond = (Bond)drawable;
		return bond.isAromatic();
	}

	@Override
	public final Query parse(String s) {
		AromaticBondQuery q = new AromaticBondQuery();
		applyDescriptor( q, s );
		return q;
	}
}
