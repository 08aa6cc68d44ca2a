package unnamed;

/**
 * Works out, for the CIP rules, the atomic number that the duplicate atoms of a mancude
 * (conjugated, fully unsaturated) ring atom take: the mean of the atomic numbers of the ring
 * neighbours its double bond may go to across the resonance forms, as a fraction.
 */
final class RingPerception {

	private RingPerception() {
	}

	/**
	 * The duplicate atomic number of each atom, by atom index: for an atom of a conjugated ring
	 * system the sum of the atomic numbers of its conjugated ring neighbours over their count
	 * (pyridine's C2 gets (7 + 6) / 2); for any other atom its own atomic number over 1.
	 */
	static RingSystem[] computeRingStats(AtomGraph graph) {
		int n = graph.size();
		int[] types = new int[n];
		for (Object atom : graph.atomIterable()) {
			types[graph.indexOf(atom)] = typeOf(graph, atom);
		}
		// Atoms with fewer than two conjugated ring neighbours are not part of a conjugated ring;
		// dropping one may leave a neighbour with too few, so repeat until nothing changes.
		boolean changed = true;
		while (changed) {
			changed = false;
			for (Object atom : graph.atomIterable()) {
				int i = graph.indexOf(atom);
				if (types[i] != RingState.NONE && countTyped(graph, atom, types) < 2) {
					types[i] = RingState.NONE;
					changed = true;
				}
			}
		}
		RingSystem[] systems = new RingSystem[n];
		for (Object atom : graph.atomIterable()) {
			int i = graph.indexOf(atom);
			if (types[i] == RingState.NONE) {
				systems[i] = new RingSystem(graph.getDegree(atom), 1);
				continue;
			}
			int sum = 0;
			int count = 0;
			for (Object bond : graph.getNeighbors(atom)) {
				Atom other = graph.getBond(bond, atom);
				if (graph.containsAtom(bond) && types[graph.indexOf(other)] != RingState.NONE) {
					sum += graph.getDegree(other);
					count++;
				}
			}
			systems[i] = new RingSystem(sum, count);
		}
		return systems;
	}

	/** The conjugated ring neighbours of an atom: across ring bonds, with a ring atom kind. */
	private static int countTyped(AtomGraph graph, Object atom, int[] types) {
		int count = 0;
		for (Object bond : graph.getNeighbors(atom)) {
			if (graph.containsAtom(bond) && types[graph.indexOf(graph.getBond(bond, atom))] != RingState.NONE) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The kind of ring atom that takes part in a conjugated ring: sp2 carbon (neutral with a
	 * double bond, or a carbanion), pyridine-like nitrogen, its anion and cation, and the
	 * pyrylium oxygen. Atoms without a ring bond, or with a double bond out of the ring, are NONE.
	 */
	private static int typeOf(AtomGraph graph, Object atom) {
		int bonds = 0;
		int valence = 0;
		boolean inRing = false;
		for (Object bond : graph.getNeighbors(atom)) {
			int order = graph.getHydrogenCount(bond);
			bonds++;
			valence += order;
			if (graph.containsAtom(bond)) {
				inRing = true;
			} else if (order > 1) {
				return RingState.NONE;
			}
		}
		if (!inRing) {
			return RingState.NONE;
		}
		int hydrogens = graph.getValence(atom);
		int degree = bonds + hydrogens;
		valence += hydrogens;
		int charge = graph.getSingleBondCount(atom);
		switch (graph.getDegree(atom)) {
			case 6:
				if (charge == 0 && valence == 4 && degree == 3) return RingState.CARBON_NEUTRAL;
				if (charge == -1 && valence == 3 && degree == 3) return RingState.CARBON_NEGATIVE;
				break;
			case 7:
				if (charge == 0 && valence == 3 && degree == 2) return RingState.NITROGEN_NEUTRAL;
				if (charge == -1 && valence == 2 && degree == 2) return RingState.NITROGEN_NEGATIVE;
				if (charge == 1 && valence == 4 && degree == 3) return RingState.NITROGEN_POSITIVE;
				break;
			case 8:
				if (charge == 1 && valence == 3 && degree == 2) return RingState.OXYGEN_POSITIVE;
				break;
			default:
				break;
		}
		return RingState.NONE;
	}
}
