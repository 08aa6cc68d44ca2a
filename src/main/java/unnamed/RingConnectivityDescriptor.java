/*
 * Atom query under symbol x that matches when the atom's explicit bond count minus its
 * hydrogen-neighbor count lies in a parsed range; e.g. four bonds with one hydrogen neighbor give
 * 3.
 */
package unnamed;

public class RingConnectivityDescriptor extends Query {
	public RingConnectivityDescriptor() {
		super('x');
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject object) {
		if (!(object instanceof Atom)) {
			return false;
		}

		Atom atom = (Atom) object;
		int degree = atom.getBonds().size() - atom.countHydrogenNeighbors();

		return matchesValue(degree);
	}

	@Override
	public final Query parse(String descriptor) {
		RingConnectivityDescriptor query = new RingConnectivityDescriptor();
		applyDescriptor(query, descriptor);
		return query;
	}
}
