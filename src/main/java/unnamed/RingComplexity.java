package unnamed;

/**
 * This class finds the ring complexity of a molecule. The ring complexity is
 * a function of the number of bonds and atoms in a molecule.
 * With <i>n</i> = the number of atoms and <i>b</i> = the number of bonds,
 * the ring complexity is calculated as
 * <i>b</i><sup>2</sup> - <i>n</i><sup>2</sup> + <i>n</i>.
 * 
 * <p><b>Reference:</b>
 * Ramaswamy Nilakantan, Norman Bauman, Kevin S Haraki, and
 * R Venkataraghavan. &quot;A Ring-Based Chemical Structural Query System:
 * Use of a Novel Ring-Complexity Heuristic.&quot; <em>Journal of Chemical
 * Information and Computer Sciences</em> <b>30</b>, 65-68 (1990).
 */
public final class RingComplexity
	extends DescriptorBase
{
	//	Declarations
	
	public static final Reference reference;
	
	static
	{
		//  Build the reference for this class

		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);

		reference.addAuthor(new Author("Ramaswamy", "Nilakantan"));

		reference.addAuthor(new Author("Norman", "Bauman"));

		reference.addAuthor(new Author("Kevin", "S", "Haraki"));

		reference.addAuthor(new Author("R", "Venkataraghavan"));

		reference.setTitle("A Ring-Based Chemical Structural Query System: Use of a Novel Ring-Complexity Heuristic");

		reference.setVenue("J. Chem. Inf. Comput. Sci.");

		reference.setYear(1990);

		reference.setVolume(30);
		
		reference.setStartPage(65);
		
		reference.setEndPage(68);
	}
	
	/**
	 * Creates a new ring complexity descriptor.
	 */
	public RingComplexity()
	{
		super("Ring Complexity");
		
		needsAromatization = true;
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		// Example: with 6 atoms and 6 bonds, 36 - 36 + 6 = 6. The double values are truncated to
		// int.
		return (int)(Math.pow(molecule.getBonds().size(), 2.0) -
			Math.pow(molecule.getAtoms().size(), 2.0) +
			molecule.getAtoms().size());
	}
}
