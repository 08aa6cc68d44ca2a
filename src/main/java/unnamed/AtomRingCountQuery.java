/*
 * Query with code 'R' that matches atoms whose ring count passes matchesValue; non-atoms never
 * match, and parse fills a new instance via applyDescriptor.
 */
package unnamed;

public class AtomRingCountQuery extends Query {
	public AtomRingCountQuery() {
		super( 'R' );
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject drawable) {
		// has to be an atom
		if ( !( drawable instanceof Atom ) ) {
			return false;
		}

		Atom atom = (Atom)drawable;
		return matchesValue( atom.getRings().size() );
	}

	@Override
	public final Query parse(String s) {
		AtomRingCountQuery q = new AtomRingCountQuery();
		applyDescriptor( q, s );
		return q;
	}
}
