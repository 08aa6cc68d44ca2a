/*
 * Atom comparator for BlockMatcher that pairs a SmartsAtom with a molecule atom in either argument
 * order and returns 0 only on a match, -1 otherwise. Besides testing the atom expression, it
 * applies the markers that ReactionMatchFinder writes. Labelled pattern atoms need a mapped target
 * atom, and pattern molecules with a reaction part need the target molecule to carry the same
 * part.
 */
package unnamed;

public final class ReactionPartComparator extends SortComparator {

	/**
	 * Property keys that ReactionMatchFinder.findMatches sets on molecules and atoms before
	 * matching and clearMarkers removes afterwards.
	 */
	public static String partKey = "smarts_reaction_part";
	public static String mapKey = "smarts_reaction_map";

	public ReactionPartComparator() {
		super(Defaults.matchMode);
	}

	@Override
	public final int compareElements(Object element1, Object element2) {
		Atom molAtom = null;
		SmartsAtom smartsAtom = null;

		Atom atom1 = (Atom) element1;
		Atom atom2 = (Atom) element2;

		if (atom1 instanceof SmartsAtom)
			smartsAtom = (SmartsAtom) atom1;
		else
			molAtom = atom1;

		if (atom2 instanceof SmartsAtom)
			smartsAtom = (SmartsAtom) atom2;
		else
			molAtom = atom2;

		// A label starting with '?' skips the mapping check. For a pattern molecule in part 2, a
		// target molecule marked "0" fails, and so does an unmarked one.
		if (molAtom == null || smartsAtom == null)
			return -1;
		else if (smartsAtom.getLabel() != null && !smartsAtom.getLabel().startsWith("?") && !molAtom.getProperties().containsKey(mapKey))
			return -1;
		else if (smartsAtom.getSmartsMolecule().getReactionPart() != -1
				&& (!molAtom.getMolecule().getProperties().containsKey(partKey) || Integer.parseInt((String) molAtom.getMolecule().getProperties().get(partKey)) != smartsAtom.getSmartsMolecule()
						.getReactionPart()))
			return -1;
		else if (smartsAtom.getExpression().matches(molAtom))
			return 0;
		else
			return -1;
	}

}
