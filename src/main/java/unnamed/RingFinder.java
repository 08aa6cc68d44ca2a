package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Finds every ring (simple cycle) through a start atom by a depth-first walk that uses only the
 * allowed atoms (all atoms when none are given). Each ring is found once, with its atoms in walk
 * order starting at the start atom and its bonds in the same order.
 */
public final class RingFinder {
	private final ArrayList allowedAtoms = new ArrayList();

	/** The atoms the rings may pass through; empty for any atom. */
	public ArrayList getAllowedAtoms() {
		return allowedAtoms;
	}

	/**
	 * @param start the atom every ring passes through
	 * @param excludedBonds bonds not to walk, or null
	 * @return the rings, as BasicRing
	 */
	public ArrayList findRings(Atom start, Collection excludedBonds) {
		ArrayList rings = new ArrayList();
		// A start atom outside the allowed atoms lies on no allowed ring.
		if (start == null || (!allowedAtoms.isEmpty() && !allowedAtoms.contains(start)))
			return rings;
		ArrayList atoms = new ArrayList();
		ArrayList bonds = new ArrayList();
		atoms.add(start);
		walk(start, start, atoms, bonds, excludedBonds, rings, new HashSet());
		return rings;
	}

	private void walk(Atom start, Atom current, ArrayList atoms, ArrayList bonds, Collection excluded, ArrayList rings, HashSet seen) {
		for (Bond bond : current.getBonds()) {
			if (bonds.contains(bond) || (excluded != null && excluded.contains(bond)))
				continue;
			Atom next = bond.getOtherAtom(current);
			if (!allowedAtoms.isEmpty() && !allowedAtoms.contains(next))
				continue;
			if (next == start) {
				// With fewer than two bonds walked, closing here would give a ring of under three
				// bonds, such as two bonds between one pair of atoms.
				if (bonds.size() < 2)
					continue;
				ArrayList ringBonds = new ArrayList(bonds);
				ringBonds.add(bond);
				// Each cycle is met once in each direction; keep the first.
				if (seen.add(new HashSet(ringBonds)))
					rings.add(new BasicRing(new ArrayList(atoms), ringBonds));
				continue;
			}
			// An atom already on the path would close a cycle that misses the start, so the walk
			// does not go there.
			if (atoms.contains(next))
				continue;
			atoms.add(next);
			bonds.add(bond);
			walk(start, next, atoms, bonds, excluded, rings, seen);
			// The step is undone so the lists hold the current path again for the next bond.
			atoms.remove(atoms.size() - 1);
			bonds.remove(bonds.size() - 1);
		}
	}
}
