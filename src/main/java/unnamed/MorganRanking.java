package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Computes the Morgan numbering described by H. L. Morgan, The Generation of a Unique Machine Description for Chemical Structures - A Technique Developed at Chemical Abstracts Service, J. Chem. Doc. 1965, 5, 107-113
 * This implementation is described by John Figueras, Morgan Revisited, J. Chem. Inf. Comput. Sci. 1993, 33, 717-718
 *
 */
/**
 * This utility class creates Morgan numberings for molecules in order to identify and traverse them in deterministic fashion.
 *
 */
public final class MorganRanking {
	
	private static final AdjacencyMatrix matrixBuilder = new AdjacencyMatrix(false);
	private static final DrawableIndexComparator indexComparator = new DrawableIndexComparator();
	
	public static final Reference citationMorgan;
	public static final Reference citationFigueras;
	
	/**
	 * Set by rank() and kept for getRanks(); each call overwrites both. The molecule is a copy of
	 * the one given, so the traversal's marks (selection flags, indices) stay off its atoms.
	 */
	private Molecule molecule;
	private int[] ranks;
	
	static
	{
		citationMorgan = new Reference (ReferenceType.JOURNAL_ARTICLE);
		
		citationMorgan.addAuthor(new Author("H","L","Morgan"));
		citationMorgan.setTitle("The Generation of a Unique Machine Description for Chemical Structures - A Technique Developed at Chemical Abstracts Service");	
		citationMorgan.setVenue("J. Chem. Doc.");
		citationMorgan.setYear(1965);
		citationMorgan.setVolume(5);
		citationMorgan.setStartPage(107);
		citationMorgan.setEndPage(113);
		
		citationFigueras = new Reference (ReferenceType.JOURNAL_ARTICLE);
		
		citationFigueras.addAuthor(new Author("John", "Figueras"));
		citationFigueras.setTitle("Morgan Revisited");
		citationFigueras.setVenue("J. Chem. Inf. Comput. Sci.");
		citationFigueras.setYear(1993);
		citationFigueras.setVolume(33);
		citationFigueras.setStartPage(717);
		citationFigueras.setEndPage(718);

	}
	
	/**
	 * Creates a new object for computing ranks. It is recommended to use the rank method immediately after creation, but this is not strictly necessary.
	 */
	public MorganRanking()
	{
	}
	
	/**
	 * Creates a new rank object and assigns it to the given molecule.
	 * @param molecule The molecule whose atoms are to be ranked.
	 */
	public MorganRanking(final Molecule molecule)
	{
		rank(molecule);
	}
	
	/**
	 * Returns the ranks of all atoms in the molecule, indexed by atom.
	 * @param m The molecule whose atoms are to be ranked
	 * @return Array with the Morgan number of each atom indexed accordingly, or null if m is null
	 */
	public final int[] rank(final Molecule m)
	{
		molecule = m == null ? null : m.copyWithIds();
		
		return computeRanking();
	}
	
	private int[] computeRanking()
	{
		if (molecule == null)
		{
			ranks = null;
			return null;
		}
		
		ranks = new int[molecule.getAtoms().size()];
		
		// No atoms yields an empty array before any adjacency matrix is built.
		if (ranks.length == 0) return ranks;
		
		final float[] connectivity = new float[molecule.getAtoms().size()];
		
		// Each atom's starting value is its bond count.
		for (int j = 0; j < connectivity.length; j++) connectivity[j] = ((Atom) molecule.getAtoms().get(j)).getBonds().size();
		final HomogeneousPoint morgan = new HomogeneousPoint(connectivity);
		
		final Matrix m = (Matrix) matrixBuilder.evaluate(molecule.copyWithIds());
		
		HomogeneousPoint lastMorgan = new HomogeneousPoint(morgan);
		int tier = countDistinct(morgan);
		boolean setChanged = true;
		
		// Each pass multiplies the previous vector by the matrix. The new vector is kept only if
		// it splits the atoms into strictly more distinct values. That count cannot exceed the
		// atom count, so the loop ends, and lastMorgan is the last vector that raised it.
		while (setChanged)
		{
			final HomogeneousPoint currentMorgan = new HomogeneousPoint(m.multiply(lastMorgan));
			final int distinct = countDistinct(currentMorgan);
			
			if (distinct > tier)
			{
				tier = distinct;
				lastMorgan = currentMorgan;
			}
			else setChanged = false;
		}
		
		//Flag all atoms as unprocessed
		for (final Atom a1 : (ArrayList<Atom>) molecule.getAtoms()) a1.setSelected(false);
		
		// Numbering runs on from one fragment to the next, so every atom gets its own rank.
		int indexUnwound = 1;
		
		// One breadth-first traversal per disconnected fragment, each started at the unvisited
		// atom with the highest Morgan value.
		for (int nextRoot = pickNextAtom(lastMorgan); nextRoot != -1; nextRoot = pickNextAtom(lastMorgan))
		{
			final ArrayDeque<Atom> queue = new ArrayDeque<Atom>();
			queue.offer((Atom) molecule.getAtoms().get(nextRoot));
			((Atom) molecule.getAtoms().get(nextRoot)).setSelected(true);
			
			while (!queue.isEmpty())
			{
				final Atom a = queue.poll();
				ranks[molecule.getAtoms().indexOf(a)] = indexUnwound;
				indexUnwound++;
				
				final ArrayList neighbors = new ArrayList(a.getBonds().size());
				
				//Find all atoms attached to the bonds of the current atom
				for (final Bond b : a.getBonds())
				{
					final Atom otherAtom = b.getOtherAtom(a);
					
					//If the atom has not yet been visited, add it to the neighbors list
					if (!otherAtom.isSelected())
					{
						otherAtom.setSelected(true);
						// Stores the Morgan value, truncated to int, as the atom's index before
						// the neighbors are sorted; the atom's previous index is lost.
						otherAtom.setIndex((int) lastMorgan.get(molecule.getAtoms().indexOf(otherAtom)));
						neighbors.add(otherAtom);
					}
				}
				
				Collections.sort(neighbors, indexComparator);
				Collections.reverse(neighbors);
				
				//Enqueue atoms in order of decreasing Morgan number for breadth-first traversal
				for (final Atom neighbor : (ArrayList<Atom>) neighbors)
				{
					queue.offer(neighbor);
				}
			}
		}
		
		return ranks;
	}
	
	/**
	 * Returns -1 once every atom is selected. Among equal values the lowest index wins, because
	 * the comparison is strict.
	 */
	private int pickNextAtom(final HomogeneousPoint point)
	{
		int best = -1;
		double highestRanking = Double.NEGATIVE_INFINITY;
		
		for (int j = 0; j < point.size(); j++)
			//Assign to best if atom j is unvisited and its ranking is higher than all previous ones.
			if (!((Atom) molecule.getAtoms().get(j)).isSelected() && (point.get(j) > highestRanking))
			{
				highestRanking = point.get(j);
				best = j;
			}
				
		return best;
	}
	
	/**
	 * Only exactly equal Double values are merged; values that differ by rounding count as
	 * distinct.
	 */
	private static int countDistinct(final HomogeneousPoint point)
	{
		final ArrayList<Double> distinct = new ArrayList<Double>(point.size());
		
		//O(n^2) implementation. Could be faster.
		for (int j = 0; j < point.size(); j++)
		{
			final double x = point.get(j);
			if (!distinct.contains(x)) distinct.add(x);
		}
		
		return distinct.size();
	}
	
	/**
	 * Returns an array of the ranks of the atoms, indexed by their position in molecule.getAtoms().
	 * @return Array of ranks.
	 */
	public final int[] getRanks()
	{
		return ranks;
	}
}
