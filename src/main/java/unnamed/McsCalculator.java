package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maximum common substructure of two molecules: the largest sets of atoms, one in each molecule,
 * that can be paired so that paired atoms have the same symbol and every two pairs are bonded the
 * same way in both molecules (by a bond of the same order, or not at all). The search is an
 * exhaustive backtracking over the atoms of the first molecule, cut off where the atoms left
 * cannot beat the best size found, and stopped after a fixed number of steps, keeping the best
 * found by then. For the connected search only pairings whose atoms form one piece are kept.
 */
public final class McsCalculator {

	/** Search steps after which the best mappings found so far are returned. */
	private static final int STEP_LIMIT = 2000000;

	/** How many mappings of the best size are kept. */
	private static final int RESULT_LIMIT = 100;

	private Atom[] first;
	private Atom[] second;
	private int[] pairs;
	private boolean[] used;
	private boolean connected;
	private int steps;
	private int bestSize;
	private final ArrayList<HashMap<Atom, Atom>> best = new ArrayList<HashMap<Atom, Atom>>();

	/** The largest common substructures whose atoms are connected in both molecules. */
	public final ArrayList<HashMap<Atom, Atom>> findConnected(Molecule a, Molecule b) {
		return find(a, b, true);
	}

	/** The largest common substructures, which may fall apart into several pieces. */
	public final ArrayList<HashMap<Atom, Atom>> findDisconnected(Molecule a, Molecule b) {
		return find(a, b, false);
	}

	/**
	 * Each mapping takes atoms of a as keys and their partners in b as values; the list is empty
	 * when not even one atom can be paired.
	 */
	private ArrayList<HashMap<Atom, Atom>> find(Molecule a, Molecule b, boolean connected) {
		this.first = a.getAtoms().toArray(new Atom[0]);
		this.second = b.getAtoms().toArray(new Atom[0]);
		this.pairs = new int[first.length];
		this.used = new boolean[second.length];
		this.connected = connected;
		this.steps = 0;
		this.bestSize = 0;
		this.best.clear();
		for (int i = 0; i < pairs.length; i++) {
			pairs[i] = -1;
		}
		search(0, 0);
		// A copy is returned, so the next call, which clears best, leaves it unchanged.
		return new ArrayList<HashMap<Atom, Atom>>(best);
	}

	private void search(int index, int size) {
		// Past the limit, every call returns at once, so the search unwinds and keeps what best
		// already holds.
		if (++steps > STEP_LIMIT) {
			return;
		}
		// The test uses < rather than <=, so branches that can only tie with bestSize are still
		// explored and further mappings of that size are collected.
		if (size + (first.length - index) < bestSize || index == first.length) {
			if (index == first.length) {
				record(size);
			}
			return;
		}
		// Pairing branches are tried before leaving the atom unpaired, so large mappings tend to
		// turn up early and tighten the bound.
		for (int j = 0; j < second.length; j++) {
			if (!used[j] && fits(index, j)) {
				pairs[index] = j;
				used[j] = true;
				search(index + 1, size + 1);
				used[j] = false;
				pairs[index] = -1;
			}
		}
		// The atom may also stay unpaired.
		search(index + 1, size);
	}

	/** Whether first[index] may be paired with second[j] given the pairs made so far. */
	private boolean fits(int index, int j) {
		Atom atom = first[index];
		Atom partner = second[j];
		if (!atom.getSymbol().equals(partner.getSymbol())) {
			return false;
		}
		// Only atoms before index have been decided; the ones after it are still -1.
		for (int i = 0; i < index; i++) {
			if (pairs[i] < 0) {
				continue;
			}
			Bond bond = atom.findBondTo(first[i]);
			Bond other = partner.findBondTo(second[pairs[i]]);
			if ((bond == null) != (other == null)) {
				return false;
			}
			if (bond != null) {
				if (bond.getOrder() != other.getOrder()) {
					return false;
				}
			}
		}
		return true;
	}

	private void record(int size) {
		// Size 0 is never recorded. This is also what guarantees isConnected at least one paired
		// atom to start from.
		if (size == 0 || size < bestSize) {
			return;
		}
		if (connected && !isConnected()) {
			return;
		}
		if (size > bestSize) {
			bestSize = size;
			best.clear();
		}
		if (best.size() < RESULT_LIMIT) {
			HashMap<Atom, Atom> mapping = new HashMap<Atom, Atom>();
			for (int i = 0; i < first.length; i++) {
				if (pairs[i] >= 0) {
					mapping.put(first[i], second[pairs[i]]);
				}
			}
			best.add(mapping);
		}
	}

	/** Whether the paired atoms of the first molecule form one connected piece. */
	private boolean isConnected() {
		int start = -1;
		int count = 0;
		for (int i = 0; i < first.length; i++) {
			if (pairs[i] >= 0) {
				count++;
				if (start < 0) {
					start = i;
				}
			}
		}
		boolean[] seen = new boolean[first.length];
		ArrayList<Integer> stack = new ArrayList<Integer>();
		stack.add(start);
		seen[start] = true;
		int reached = 1;
		while (!stack.isEmpty()) {
			int i = stack.remove(stack.size() - 1);
			for (int k = 0; k < first.length; k++) {
				// Connectedness is tested in the first molecule only. fits keeps the bond pattern
				// the same in both molecules, so the partners are connected too.
				if (!seen[k] && pairs[k] >= 0 && first[i].findBondTo(first[k]) != null) {
					seen[k] = true;
					reached++;
					stack.add(k);
				}
			}
		}
		return reached == count;
	}
}
