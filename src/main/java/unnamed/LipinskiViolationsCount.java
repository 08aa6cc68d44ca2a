package unnamed;

/**
 * Calculates the number of Lipinski rule violations.
 * 
 * <p>
 * The Lipinski ruleset, also known as the "Rule of 5", is a drug-likeness
 * measure in combinatorial chemistry and pharmaceutical R&D. The ruleset is as
 * follows:
 * <ul>
 * <li>Molecular mass ≤ 500 Da</li>
 * <li>Octanol-Water Partitioning Coefficient ≤ 5</li>
 * <li>Hydrogen-bond donors ≤ 5</li>
 * <li>Hydrogen-bond acceptors ≤ 10</li>
 * </ul>
 * 
 */
public final class LipinskiViolationsCount extends DescriptorBase {
	
	/**
	 * A reference to the article that describes this descriptor.
	 */
	public static final Reference reference;
	
	static {
		// Experimental and computational approaches to estimate solubility and permeability in drug discovery and development settings
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Christopher", "A", "Lipinski"));
		reference.addAuthor(new Author("Franco", "Lombardo"));
		reference.addAuthor(new Author("Beryl", "W", "Dominy"));
		reference.addAuthor(new Author("Paul", "J", "Feeney"));
		reference.setTitle("Experimental and computational approaches to estimate solubility and permeability in drug discovery and development settings");
		reference.setVenue("Adv. Drug Delivery Rev.");
		reference.setYear(2001);
		reference.setVolume(46);
		reference.setStartPage(3);
		reference.setEndPage(26);
	}

	private static final HydrogenBondDonorCount hydrogenBondDonorCount = new HydrogenBondDonorCount();
	private static final HydrogenBondAcceptorCount hydrogenBondAcceptorCount = new HydrogenBondAcceptorCount();
	private static final MolecularMass molecularWeightCalculator = new MolecularMass();
	private static final XlogP2 logPCalculator = new XlogP2();
	
	public LipinskiViolationsCount() {
		super("Lipinski's Rule of 5 Violations Count");
	}
	
	/**
	 * @see Descriptor#compute
	 */
	@Override
	protected Object compute() {
		int violationCount = 0;
		
		final int hBondDonorCount = (int) hydrogenBondDonorCount.evaluate(molecule);
		if (hBondDonorCount > 5) {
			++violationCount;
		}
		final double molecularWeight = (double) molecularWeightCalculator.evaluate(molecule);
		if (molecularWeight > 500.0) {
			++violationCount;
		}
		final double logPValue = (double) logPCalculator.evaluate(molecule);
		if (logPValue > 5.0) {
			++violationCount;
		}
		final int hBondAcceptorCount = (int) hydrogenBondAcceptorCount.evaluate(molecule);
		if (hBondAcceptorCount > 10) {
			++violationCount;
		}

		return violationCount;
	}
}
