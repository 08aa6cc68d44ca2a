package unnamed;

/**
 * The molecule as the CIP rules see it: atoms by index, the bonds of each atom with their order
 * and ring membership, atomic numbers, implicit hydrogens and charges, and a place to store the
 * labels found. The ring systems for the duplicate atoms of mancude rings are worked out once
 * by RingPerception.
 */
public abstract class AtomGraph {

	/**
	 * Filled on the first getRingSystem call and never recomputed, so it does not reflect later
	 * changes to atoms or bonds.
	 */
	private RingSystem[] ringSystems;

	/** The number of atoms. */
	public abstract int size();

	public abstract Atom getAtom(int index);

	/** The index of an atom, from 0 to size() - 1. */
	public abstract int indexOf(Object atom);

	public abstract Iterable atomIterable();

	/** The bonds of an atom. */
	public abstract Iterable getNeighbors(Object atom);

	/** The atom at the other end of the bond from the given atom. */
	public abstract Atom getBond(Object bond, Object atom);

	/** The order of a bond (1, 2, 3...). */
	public abstract int getHydrogenCount(Object bond);

	/** Whether the bond is in a ring. */
	public abstract boolean containsAtom(Object bond);

	/** The number of implicit hydrogens of an atom. */
	public abstract int getValence(Object atom);

	/** The formal charge of an atom. */
	public abstract int getSingleBondCount(Object atom);

	/** The atomic number of an atom; 1 for null, an implicit hydrogen. */
	public abstract int getDegree(Object atom);

	/** Stores a label on an atom or bond. */
	public abstract void setPropertyDefault(Object target, String key, PropertyValue value);

	/** The ring system ratio of an atom. */
	public final RingSystem getRingSystem(Object atom) {
		if (ringSystems == null)
			ringSystems = RingPerception.computeRingStats(this);
		// The array is indexed by indexOf, so indexOf must give 0 to size() - 1 for each atom
		// asked about.
		return ringSystems[indexOf(atom)];
	}
}
