package unnamed;

import java.util.Collection;

public final class RingSizeQuery extends QueryTerm {

	public RingSizeQuery() {
		inverted = true;
	}

	@Override
	public final boolean matches(DrawableObject obj) {
		//Check object type
		if (!(obj instanceof Atom)) return false;
		Atom atom = (Atom) obj;
		
		//Find all rings for this atom
		//If the priority == -1 (default value), any ring will match
		if (priority == -1 && !atom.getRings().isEmpty()) return true;
		// Returns on the first ring of the right size, so an atom shared by several rings needs
		// only one.
		for (Ring ring : atom.getRings()) {
			if (ring.getMembers().size() == priority) return true;
		}
		
		//No match found
		return false;
	}

	@Override
	public final int defaultPriority() {
		return -1;
	}

	@Override
	public final String toString() {
		return "k" + priority;
	}

}
