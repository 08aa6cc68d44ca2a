/*
 * Atom query under symbol C that tests the atom's charge, rounded to the nearest integer, against
 * its ranges; e.g. a charge of -0.6 rounds to -1.
 */
package unnamed;

public class DegreeDescriptor extends Query {

	public DegreeDescriptor() {
		super('C');
	}

	@Override
	protected final boolean matchesUnnegated(DrawableObject object) {

		if (!(object instanceof Atom)) {
			return false;
		}

		Atom atom = (Atom) object;
		int charge = Math.round(atom.getCharge());

		return matchesValue(charge);
	}

	@Override
	public final Query parse(String descriptor) {
		DegreeDescriptor query = new DegreeDescriptor();
		applyDescriptor(query, descriptor);
		return query;
	}

}
