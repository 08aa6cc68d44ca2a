/*
 * Query term that accepts only Atom objects flagged neither aromatic nor anti-aromatic; its text
 * form is "A" and its default priority zero.
 */
package unnamed;

public final class AliphaticAtomTerm extends QueryTerm {

	@Override
	public final boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		if (atom.isAromatic() || atom.isAntiAromatic())
			return false;
		else {
			return true;
		}
	}

	@Override
	public final int defaultPriority() {
		return 0;
	}

	@Override
	public final String toString() {
		return "A";
	}

}
