/*
 * Atom query under symbol X that matches when the atom's bond count plus implicit hydrogens lies
 * in one of its parsed ranges; with no ranges it never matches unnegated.
 */
package unnamed;

public class ConnectivityDescriptor extends Query {

	public ConnectivityDescriptor() {
		super('X');
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject object) {
		if (!(object instanceof Atom)) {
			return false;
		}

		Atom atom = (Atom) object;
		int degree = atom.getBonds().size() + atom.getImplicitHydrogens();

		return matchesValue(degree);
	}

	@Override
	public final Query parse(String descriptor) {
		ConnectivityDescriptor query = new ConnectivityDescriptor();
		applyDescriptor(query, descriptor);
		return query;
	}
}
