package unnamed;

/**
 * Calculates the total number of a molecule's nonadjacent sets of bonds,
 * including the empty set.
 */
public final class HosoyaIndex extends DescriptorBase {
	
	/**
	 * A reference to the article that describes this descriptor.
	 */
	public static final Reference reference;

	static {
		// Topological Index
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Haruo", "Hosoya"));
		reference.setTitle("Topological Index. A Newly Proposed Quantity Characterizing the Topological Nature of Structural Isomers of Saturated Hydrocarbons");
		reference.setVenue("Bull. Chem. Soc. Jpn.");
		reference.setYear(1971);
		reference.setVolume(44);
		reference.setStartPage(2332);
		reference.setEndPage(2339);
	}
	
	public HosoyaIndex() {
		super("Hosoya Index");
		
		needsAromatization = true;
	}
	
	/**
	 * @see Descriptor#compute
	 */
	@Override
	protected Object compute() {
		int hosoyaNumber = 0;
		
		if (!molecule.isEmpty()) {
			// Tries every set of 2 up to floor(atoms/2) bonds, because a matching cannot use more
			// bonds than half the atoms; sets of size 0 and 1 are added afterwards.
			for (int matchingSize = 2; matchingSize <= (int) ((float) molecule.getAtoms().size() / (float) 2); ++matchingSize) {
				// Enumerates all bond combinations of this size, so runtime grows combinatorially
				// with bond count.
				final CombinationIterator combinationIterator = new CombinationIterator(molecule.getBonds().size(), matchingSize);
				while (combinationIterator.hasNext()) {
					int[] elements = combinationIterator.next();
					boolean chosenElementsAdjacent = false;
					for (int i = 0; i < elements.length; ++i) {
						for (int j = i + 1; j < elements.length; ++j) {
							if (molecule.getBonds().get(elements[i]).sharesAtomWith(molecule.getBonds().get(elements[j]))) {
								chosenElementsAdjacent = true;
								break;
							}
						}
						if (chosenElementsAdjacent) break;
					}
					if (!chosenElementsAdjacent) {
						++hosoyaNumber;
					}
				}
			}
			
			// the empty set and every single bond
			hosoyaNumber += molecule.getBonds().size() + 1;
		}
		
		return hosoyaNumber;
	}
}
