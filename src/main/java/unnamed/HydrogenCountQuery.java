package unnamed;

/**
 * Atom query on the total hydrogen count, including implicit hydrogens, checked against a parsed
 * range.
 */
public class HydrogenCountQuery extends Query {
	public HydrogenCountQuery() {
		super( 'H' );
	}

	@Override
	protected final boolean matches(DrawableObject drawable) {
		// has to be an atom
		if ( !( drawable instanceof Atom2 ) ) {
			return false;
		}
		Atom2 atom = (Atom2)drawable;
		return matchesCount( atom.getTotalHydrogenCount() );
	}

	@Override
	public final Query parseSpec(String s) {
		HydrogenCountQuery q = new HydrogenCountQuery();
		parseRange( q, s );
		return q;
	}
}
