package unnamed;

import java.util.Collection;

public final class DegreeQuery extends QueryTerm {

	public DegreeQuery() {
		inverted = true;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Atom)) return false;
		Atom atom = (Atom) obj;
		
		//Count neighbors, ignoring hydrogens
		int count = 0;
		// Neighbours are counted bond by bond, so the total is the number of non-hydrogen bonded
		// atoms.
		for (Bond b : atom.getBonds()) {
			String s = b.getOtherAtom(atom).getSymbol();
			if (!Element2.HYDROGEN.getSymbol().equals(s)) {
				count++;
			}
		}
		
		//Compare to priority
		if (priority != count) return false;
		
		//All tests suceeded; match found
		return true;
	}

	@Override
	public final int defaultPriority() {
		return 1;
	}

	@Override
	public final String toString() {
		return "d" + priority; //lowercase 'd'
	}

}
