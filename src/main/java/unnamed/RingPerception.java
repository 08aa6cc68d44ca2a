package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Provides functions to perform simple ring perception and
 * to calculate certain properties of ring systems in a molecule.
 *
 */
public final class RingPerception {

	/**
	 * Walks one path iteratively and recurses only when a second unlabelled neighbour turns up,
	 * which keeps the recursion shallow along chains. The caller must label the start atom itself,
	 * because only entries still at 0 and not NONE get labelled here.
	 */
	private static void floodLabel(int[] labels, int[] atomStates, int label, Object current,  AtomGraph g) {
		// Recursively assign identical label to all ring atoms connected to the atom
		// This leads to the molecule being split into ring systems that can be identified
		// by the label number
		Atom2 next;
		do {
			next = null;
			for (Object nbr : g.getNeighbors(current)) {
				if (g.containsAtom(nbr)) {
					Atom2 b = g.getBond(nbr, current);
					int bIndex = g.indexOf(b);
					if (labels[bIndex] == 0 && atomStates[bIndex] != RingState.NONE) {
						labels[bIndex] = label;
						// A branch has already been chosen to continue the loop, so this extra
						// branch is labelled through recursion.
						if (next != null) {
							floodLabel(labels, atomStates, label, b, g);
						} else {
							next = b;
						}
					}
				}
			}
			current = next;
		} while (next != null);
	}

	/**
	* Returns a ratio for every atom, indexed by atom number, that describes
	* the atom's neighbourhood within its ring system.
	*/
	public static RingSystem[] computeRingStats(AtomGraph g) {

		// Packs neighbour counts into separate bytes of one int. Each field stays exact only up to
		// 255. Valence and hydrogen-count-one neighbours share the low byte.
		final int COUNT_ONE = 1;
		final int COUNT_TWO = 1 << 8;
		final int COUNT_THREE = 1 << 16;
		final int COUNT_OTHER = 1 << 24;

		boolean sprouts = false;

		// Every atom starts as degree/1. Only atoms that end up in a labelled ring system are
		// overwritten below.
		RingSystem[] stats = new RingSystem[g.size()];
		for (int i=0; i<g.size(); ++i) {
			stats[i] = new RingSystem(g.getDegree(g.getAtom(i)), 1);
		}

		// Mark sprout atoms
		int[] atomStates = new int[g.size()];
		for (Object a : g.atomIterable()) {
			int index = g.indexOf(a);
			atomStates[index] = RingState.NONE;
			// For example, valence 2 plus one neighbour with count 2 gives (1 << 8) | 2 = 258.
			// That matches COUNT_TWO | 2 only when no other bucket was hit.
			int nbrEval = g.getValence(a);
			boolean hasCycle = false;
			for (Object nbr : g.getNeighbors(a)) {
				switch (g.getHydrogenCount(nbr)) {
					case 1:
						nbrEval += COUNT_ONE;
						break;
					case 2:
						nbrEval += COUNT_TWO;
						break;
					case 3:
						nbrEval += COUNT_THREE;
						break;
					default:
						nbrEval += COUNT_OTHER;
				}
				if (g.containsAtom(nbr)) {
					hasCycle = true;
				}
			}
			if (hasCycle) {
				int protons = g.getSingleBondCount(a);
				switch (g.getDegree(a)) {
					case 6:
					case 14:
					case 32:
						if (protons == 0 && nbrEval == (COUNT_TWO | 2)) {
							// CARBON_NEUTRAL leaves sprouts false. A molecule with only such atoms
							// skips pruning and keeps every stat at degree/1.
							atomStates[index] = RingState.CARBON_NEUTRAL;
						} else if (protons == -1 && nbrEval == 3) {
							atomStates[index] = RingState.CARBON_NEGATIVE;
							sprouts = true;
						}
						break;
					case 7:
					case 15:
					case 33:
						if (protons == 0 && nbrEval == (COUNT_TWO | 1)) {
							atomStates[index] = RingState.NITROGEN_NEUTRAL;
							sprouts = true;
						} else if (protons == -1 && nbrEval == 2) {
							atomStates[index] = RingState.NITROGEN_NEGATIVE;
							sprouts = true;
						} else if (protons == 1 && nbrEval == (COUNT_TWO | 2)) {
							atomStates[index] = RingState.NITROGEN_POSITIVE;
							sprouts = true;
						}
						break;
					case 8:
						if (protons == 1 && nbrEval == (COUNT_TWO | 1)) {
							atomStates[index] = RingState.OXYGEN_POSITIVE;
							sprouts = true;
						}
						break;
				}
			}
		}

		// Carry out path length search from each sprout leaf
		// Eliminate sprouts in a recursive fashion
		// All eliminated sprouts are marked with RingState.NONE
		if (sprouts) {
			// An atom with exactly one neighbour that is not NONE is a leaf and is queued for
			// pruning.
			int[] leafNumbers = new int[g.size()];
			Deque<Object> leafStack = new ArrayDeque<Object>();
			for (Object a : g.atomIterable()) {
				int index = g.indexOf(a);
				for (Object nbr : g.getNeighbors(a)) {
					if (atomStates[g.indexOf(g.getBond(nbr, a))] != RingState.NONE) {
						leafNumbers[index] += 1;
					}
				}
				// Leaf atom?
				if (leafNumbers[index] == 1) {
					leafStack.add(a);
				}
			}

			while (!leafStack.isEmpty()) {
				// poll takes from the head, so the deque is processed first in, first out.
				Object l = leafStack.poll();
				int index = g.indexOf(l);
				// An atom can be queued more than once. Once it is NONE, a repeat visit does
				// nothing.
				if (atomStates[index] != RingState.NONE) {
					// Mark atom for exclusion
					atomStates[index] = RingState.NONE;
					for (Object nbr : g.getNeighbors(l)) {
						Atom2 b = g.getBond(nbr, l);
						int bIndex = g.indexOf(b);
						// Atom is leaf?
						if (--leafNumbers[bIndex] == 1) {
							leafStack.add(b);
						}
					}
				}
			}

			// Labels start at 1, so 0 means the atom is not yet in a ring system.
			int[] rings = new int[g.size()];
			int ringComponents = 0;
			// Label separate ring systems with identical indices
			for (Object a : g.atomIterable()) {
				int index = g.indexOf(a);
				if (rings[index] == 0 && atomStates[index] != RingState.NONE) {
					ringComponents += 1;
					rings[index] = ringComponents;
					floodLabel(rings, atomStates, rings[index], a, g);
				}
			}

			// If there are indeed ring systems in a molecule
			// Determine connectivity of ring atoms, determine how many atoms from same
			// system each of them connects with, and build a list of sprouts
			if (ringComponents > 0) {
				int rsCount = 0;
				// Holds each qualifying ring label at most once. The linear search below rejects
				// duplicates.
				int[] sproutCycles = new int[ringComponents];
				for (int i=0; i<g.size(); ++i) {
					if (rings[i] != 0) {
						Atom2 a = g.getAtom(i);
						if (atomStates[i] == RingState.CARBON_NEGATIVE || atomStates[i] == RingState.NITROGEN_NEGATIVE) {
							int j;
							for (j = 0; j < rsCount; ++j) {
								if (sproutCycles[j] == rings[i]) {
									break;
								}
							}
							if (j >= rsCount) {
								sproutCycles[rsCount++] = rings[i];
							}
						}
						// Ring atoms become (sum of same-system neighbour degrees)/(number of such
						// neighbours). For example, two neighbours of degree 6 give 12/2. An atom
						// with no same-system neighbour stays 0/0.
						stats[i].numerator = 0;
						stats[i].denominator = 0;
						for (Object nbr : g.getNeighbors(a)) {
							Atom2 b = g.getBond(nbr, a);
							if (rings[g.indexOf(b)] == rings[i]) {
								stats[i].numerator += g.getDegree(b);
								stats[i].denominator += 1;
							}
						}
					}
				}
				if (rsCount > 0) {
					for (int i=0; i<rsCount; ++i) {
						// One shared object per listed system. Every atom of that system receives
						// the same instance, so all its entries compare equal. The denominator
						// counts the system's atoms.
						RingSystem rs = new RingSystem(0, 0);
						int index = sproutCycles[i];
						for (int k=0; k<g.size(); ++k) {
							if (rings[k] == index) {
								stats[k] = rs;
								++rs.denominator;
								Atom2 a = g.getAtom(k);
								for (Object nbr : g.getNeighbors(a)) {
									Atom2 b = g.getBond(nbr, a);
									int h;
									if ((h = g.getHydrogenCount(nbr)) > 1) {
										if (rings[g.indexOf(b)] == index) {
											// Only neighbours in the same system with more than
											// one hydrogen contribute degree * (h - 1).
											rs.numerator += g.getDegree(b) * (h - 1);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return stats;
	}
}
