package unnamed;

import java.util.ArrayList;

/**
 * Calculates the centric index of a molecule.
 */
public final class CentricIndex extends DescriptorBase {

	/**
	 * A reference to the article that describes this descriptor.
	 */
	public static final Reference reference;

	static {
		// Generalization of Graph Center Concept, and Derived Topological
		// Centric Indexes
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("D", "Bonchev"));
		reference.addAuthor(new Author("A", "T", "Balaban"));
		reference.addAuthor(new Author("O", "Mekenyan"));
		reference.setTitle("Generalization of the Graph Center Concept, and Derived Topological Centric Indexes");
		reference.setVenue("J. Chem. Inf. Comput. Sci.");
		reference.setYear(1980);
		reference.setVolume(20);
		reference.setStartPage(106);
		reference.setEndPage(113);
	}
	
	public CentricIndex() {
		super("Centric Index");
		
		needsAromatization = true;
	}
	
	/**
	 * @see Descriptor#compute()
	 */
	@Override
	protected Object compute() {
		// Sum of squares of the number of atoms peeled off per round; a chain of three atoms peels
		// two ends, then the middle, giving 2² + 1² = 5.
		int value = 0;
		
		// set all atoms in the molecule to unvisited initially
		for (final Atom atom : molecule.getAtoms()) {
			// Visited marks double as "already peeled"; they are reset so a previous descriptor's
			// marks do not hide atoms.
			atom.setVisited(false);
		}
		
		final ArrayList<Integer> centricLevels = new ArrayList<Integer>();
		while (true) {
			final ArrayList<Atom> nextLevel = new ArrayList<Atom>();
			for (final Atom atom : molecule.getAtoms()) {
				if (!atom.isVisited()) {
					int otherDegree = 0;
					for (final Bond bond : atom.getBonds()) {
						if (!bond.getOtherAtom(atom).isVisited()) {
							otherDegree++;
						}
					}
					// An atom with at most one unpeeled neighbour is a leaf of what remains;
					// isolated atoms (zero neighbours) also qualify.
					if (otherDegree <= 1) {
						nextLevel.add(atom);
					}
				}
			}
			
			// Stops when no leaf remains: either every atom is peeled or only cycles are left,
			// whose atoms never drop to degree one.
			if (nextLevel.isEmpty()) {
				break;
			}
			
			// Marking happens after the scan so that atoms peeled in the same round do not change
			// each other's degree counts.
			for (final Atom atom : nextLevel) {
				atom.setVisited(true);
			}
			
			centricLevels.add(nextLevel.size());
		}
		
		for (final Integer level : centricLevels) {
			value += Math.pow(level, 2);
		}
		
		return value;
	}
}
