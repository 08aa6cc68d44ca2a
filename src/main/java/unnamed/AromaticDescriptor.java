/*
 * Atom query under symbol A that matches only atoms reporting themselves aromatic; its ranges play
 * no part in matching, though parse still fills in negation and ranges.
 */
package unnamed;

public class AromaticDescriptor extends Query {
	public AromaticDescriptor() {
		super('A');
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject object) {
		if (!(object instanceof Atom)) {
			return false;
		}

		Atom atom = (Atom) object;
		return atom.isAromatic();
	}

	@Override
	public final Query parse(String descriptor) {
		AromaticDescriptor query = new AromaticDescriptor();
		applyDescriptor(query, descriptor);
		return query;
	}
}
