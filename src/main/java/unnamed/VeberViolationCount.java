package unnamed;

/**
 * This class finds violations of &quot;Veber's rules&quot;, which relate
 * molecular properties to oral bioavailability. A rule is counted as violated
 * when a molecule has:
 * <ul>
 * <li>More than ten rotatable bonds.
 * <li>A polar surface area greater than 140 square angstroms.
 * <li>A sum of hydrogen bond donors and acceptors greater than 12.
 * </ul>
 * 
 * <p><b>Reference:</b>
 * Daniel F Veber, Stephen R Johnson, Hung-Yuan Cheng, Brian R Smith,
 * Keith W Ward, and Kenneth D Kopple. &quot;Molecular Properties That Influence
 * the Oral Bioavailability of Drug Candidates.&quot; <em>Journal of Medicinal
 * Chemistry</em> <b>45</b>, 2615-2623 (2002).
 */
public final class VeberViolationCount
	extends DescriptorBase
{
	//	Declarations
	
	public static final Reference reference;
	
	//  Declare all private static utility fields
	
	private static final RotatableBondCount rotatableBonds;
	
	static
	{
		//  Build the reference for the calculation method
		
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		
		reference.addAuthor(new Author("Daniel", "F", "Veber"));
		
		reference.addAuthor(new Author("Stephen", "R", "Johnson"));
		
		reference.addAuthor(new Author("Hung-Yuan", "Cheng"));
		
		reference.addAuthor(new Author("Brian", "R", "Smith"));
		
		reference.addAuthor(new Author("Keith", "W", "Ward"));
		
		reference.addAuthor(new Author("Kenneth", "D", "Kopple"));
		
		reference.setTitle
			("Molecular Properties That Influence the Oral Bioavailability of Drug Candidates");
		
		reference.setVenue("J. Med. Chem.");
		
		reference.setYear(2002);
		
		reference.setVolume(45);
		
		reference.setStartPage(2615);
		
		reference.setEndPage(2623);
		
		// These helper descriptors are shared static instances, so every Veber evaluation runs
		// through the same objects.
		rotatableBonds = new RotatableBondCount();
	}
	
	/** Hydrogen bond donors. */
	private static final HydrogenBondDonorCount hBondDonors;
	
	/** Hydrogen bond acceptors. */
	private static final HydrogenBondAcceptorCount hBondAcceptors;
	
	/** Topological polar surface area. */
	private static final TopologicalPolarSurfaceArea polarSurfaceArea;
	
	static
	{
		hBondDonors = new HydrogenBondDonorCount();
		
		hBondAcceptors = new HydrogenBondAcceptorCount();
		
		polarSurfaceArea = new TopologicalPolarSurfaceArea();
	}
	
	/**
	 * Creates a new Veber violation count descriptor.
	 */
	public VeberViolationCount()
	{
		super("Veber Violation Count");
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int             violations;
		
		violations = 0;
		
		//  Determine, among all available rules, the number of them that
		//  are broken
		
		if((Integer)rotatableBonds.evaluate(molecule) > 10) violations++;
		
		// The casts assume each helper returns the boxed type used here. Any other type fails with
		// ClassCastException.
		if((Double)polarSurfaceArea.evaluate(molecule) > 140.0) violations++;
		
		if((Integer)hBondAcceptors.evaluate(molecule) +
			(Integer)hBondDonors.evaluate(molecule) > 12) violations++;
		
		return violations;
	}
}
