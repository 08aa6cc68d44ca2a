package unnamed;

/**
 * Calculates the number of Egan violations.
 * 
 * <p>
 * The Egan ruleset is a drug-likeness measure that applies to orally active
 * compounds. The ruleset is as follows:
 * <ul>
 * <li>Topological Polar Surface Area: ≤ 131.6</li>
 * <li>Octanol-Water Partitioning Coefficient: ≤ 5.88</li>
 * </ul>
 * 
 */
public final class EganViolationsCount extends DescriptorBase {
	
	/**
	 * A reference to the article that describes this descriptor.
	 */
	public static final Reference reference;
	
	static {
		// Prediction of Drug Absorption Using Multivariate Statistics
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("William", "J", "Egan"));
		reference.addAuthor(new Author("Kenneth", "M", "Merz", NameSuffix.JUNIOR));
		reference.addAuthor(new Author("John", "J", "Baldwin"));
		reference.setTitle("Prediction of Drug Absorption Using Multivariate Statistics");
		reference.setVenue("J. Med. Chem.");
		reference.setYear(2000);
		reference.setVolume(43);
		reference.setStartPage(3867);
		reference.setEndPage(3877);
	}

	private static final TopologicalPolarSurfaceArea tpsaCalculator = new TopologicalPolarSurfaceArea();
	private static final AlogP98Descriptor logPEstimator = new AlogP98Descriptor();
	
	public EganViolationsCount() {
		super("Egan Violations Count");
	}
	
	/**
	 * @see Descriptor#compute()
	 */
	@Override
	protected Object compute() {
		int violationCount = 0;
		
		// The float literal 131.6f widens to a double slightly different from 131.6, so values
		// very near the limit compare against that widened value.
		if ((double) tpsaCalculator.evaluate(molecule) > 131.6f) {
			++violationCount;
		}
		final double logPEstimate = (double) logPEstimator.evaluate(molecule);
		// Counts at most two violations, one per rule; each limit is exclusive, so exactly 5.88
		// passes.
		if (logPEstimate > 5.88f) {
			++violationCount;
		}
		
		return violationCount;
	}
}
