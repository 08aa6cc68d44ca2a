package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Finds the length, in bonds, of the longest simple path between the first
 * two atoms of a molecule.
 */
public final class LongestDistance extends DescriptorBase {
	
	public LongestDistance() {
		super("Longest Distance");
	}
	
	/**
	 * Calculates the length of the longest simple path between the specified
	 * atoms, in bonds.
	 * 
	 * @return the longest distance between the specified atoms, 0 if they are
	 *         the same atom, or -1 if no path exists
	 */
	public Integer longestPath(final Atom first, final Atom second) {
		// Identical atoms have distance 0 and do not change validity.
		if (first == second) {
			return 0;
		} else if ((first.getMolecule() == null) || (second.getMolecule() == null) || (first.getMolecule() != second.getMolecule())) {
			// Atoms not in the same molecule have no path, so the result is -1 and the descriptor
			// is marked invalid.
			valid = false;
			return -1;
		} else {
			int longestDistance = -1;
			
			/*
			 * Breadth-first search over simple paths starting at first.
			 */
			final ArrayDeque<ArrayList<Atom>> queue = new ArrayDeque<ArrayList<Atom>>();
			// Each queue entry is a whole path, so exploring all simple paths costs exponential
			// time in dense or cyclic graphs.
			final ArrayList<Atom> root = new ArrayList<Atom>(1);
			root.add(first);
			queue.offer(root);
			while (!queue.isEmpty()) {
				/*
				 * Pop a path and test if its last node is second.
				 */
				final ArrayList<Atom> currentPath = queue.poll();
				final Atom currentNode = currentPath.get(currentPath.size() - 1);
				
				/*
				 * For each neighbor of the current node two things can happen:
				 * (1) If the path is complete, check for a longer path. (2) If
				 * the path isn't complete we should push the path on the queue
				 * for searching.
				 */
				for (final Bond bond : currentNode.getBonds()) {
					final Atom otherAtom = bond.getOtherAtom(currentNode);
					if (otherAtom == second) {
						// Path size counts atoms excluding second, which equals the bond count
						// including the final bond; paths are not extended past second.
						longestDistance = Math.max(longestDistance, currentPath.size());
					} else if (!currentPath.contains(otherAtom)) {
						final ArrayList<Atom> newPath = new ArrayList<Atom>(currentPath.size() + 1);
						newPath.addAll(currentPath);
						newPath.add(otherAtom);
						queue.offer(newPath);
					}
				}
			}
			
			/*
			 * No path reaches the second atom.
			 */
			if (longestDistance == -1) {
				valid = false;
			}
			
			return longestDistance;
		}
	}
	
	/**
	 * @see Descriptor#compute()
	 */
	@Override
	protected Object compute() {
		int maxDist = 0;
		
		if (molecule.getAtoms().size() > 1) {
			// Only the first two atoms are measured; with fewer than two atoms the result is 0.
			maxDist = longestPath(molecule.getAtoms().get(0), molecule.getAtoms().get(1));
		}
		
		return Integer.valueOf(maxDist);
	}
}
