/*
 * Query with code 'H' matching atoms whose total hydrogen count passes matchesValue; non-atoms
 * never match, and parse configures a new instance through applyDescriptor.
 */
package unnamed;

public class HydrogenCountQuery extends Query {
	public HydrogenCountQuery() {
		super( 'H' );
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be an atom
		if ( !( drawable instanceof Atom ) ) {
			return false;
		}
		Atom atom = (Atom)drawable;
		return matchesValue( atom.getTotalHydrogenCount() );
	}

	@Override
	public final Query parse(String s) {
		HydrogenCountQuery q = new HydrogenCountQuery();
		applyDescriptor( q, s );
		return q;
	}
}
