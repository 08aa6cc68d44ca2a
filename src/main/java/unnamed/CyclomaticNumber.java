package unnamed;

/**
 * Calculates the cyclomatic number of a molecule.
 * 
 */
public final class CyclomaticNumber extends DescriptorBase {

	/**
	 * A reference to the article that describes the method used to calculate
	 * this descriptor.
	 */
	public static final Reference reference;

	static {
		// Cycle rank = Cyclomatic Number
		
		// A New Algorithm for Exhaustive Ring Perception in a Molecular Graph
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("M", "Fr\u00e8rejacque"));
		reference.setTitle("A New Algorithm for Exhaustive Ring Perception in a Molecular Graph");
		reference.setVenue("Bull. Soc. chim. France");
		reference.setYear(1939);
		reference.setVolume(6);
		reference.setStartPage(1008);
	}

	public CyclomaticNumber() {
		super("Cyclomatic Number");
	}

	/**
	 * @see Descriptor#compute()
	 */
	@Override
	protected Object compute() {
		// the number of bonds, minus the number of atoms, plus one represents
		// the cyclomatic number for a connected molecule graph
		return molecule.getBonds().size() - molecule.getAtoms().size() + (molecule.getAtoms().isEmpty() ? 0 : 1);
	}
}
