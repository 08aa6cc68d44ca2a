/*
 * Query term that accepts an Atom only when it is flagged aromatic or anti-aromatic, and rejects
 * every non-Atom; its text form is "a".
 */
package unnamed;

public final class AromaticAtomTerm extends QueryTerm {

	@Override
	public final boolean matches(DrawableObject obj) {
		if (!(obj instanceof Atom)) {
			return false;
		}
		Atom atom = (Atom) obj;
		if (!atom.isAromatic() && !atom.isAntiAromatic())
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
		return "a";
	}

}
