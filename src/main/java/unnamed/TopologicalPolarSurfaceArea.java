/*
 * Sums polar surface area as, for each TpsaFragment, its count of unique matches in the molecule
 * times its contribution. Whether the fragments from S_1 onward are included comes from a
 * preference read at construction. It can be changed per instance through setIncludeHydrogens
 * before compute runs.
 */
package unnamed;

public final class TopologicalPolarSurfaceArea extends UnitDescriptor
{
	final static SmartsParser contributionTable = new SmartsParser();
	
	public static final Reference reference;
	
	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Peter", "Ertl"));
		reference.addAuthor(new Author("Bernhard", "Rohde"));
		reference.addAuthor(new Author("Paul", "Selzer"));
		reference.setTitle("Fast Calculation of Molecular Polar Surface Area as a Sum of Fragment-Based Contributions and Its Application to the Prediction of Drug Transport Properties");
		reference.setVenue("J. Med. Chem.");
		reference.setYear(2000);
		reference.setVolume(43);
		reference.setStartPage(3714);
		reference.setEndPage(3717);
	}	

	/**
	 * The boolean is copied when the instance is built, so later preference changes do not reach
	 * instances that already exist.
	 */
	private boolean includeHydrogens = Preferences.calculationTpsaUsesnp.value;

	public TopologicalPolarSurfaceArea()
	{
		super("Topological Polar Surface Area", javax.measure.unit.NonSI.ANGSTROM.pow(2));
		
		this.standardize = true;
		// the fragments count implicit hydrogens: drawn ones are folded in first
		this.needsAromatization = true;
	}

	public final void setIncludeHydrogens(final boolean hgens)
	{
		this.includeHydrogens = hgens;
	}

	@Override
	protected final Object compute()
	{
		double tpsa = 0.;
		ReactionMatchFinder finder = new ReactionMatchFinder(molecule);
		// values() runs in declaration order, so the break drops S_1 and every constant declared
		// after it.
		for(final TpsaFragment fragment : TpsaFragment.values())
		{
			// fragments from S_1 on are only counted when enabled
			if(!includeHydrogens && fragment == TpsaFragment.S_1)
				break;

			// Example: a fragment matched twice with contribution 12.0 adds 24.0, and an unmatched
			// one adds 0.
			tpsa += finder.countUniqueMatches(fragment.getGroup()) * fragment.getContribution();
		}

		return tpsa;
	}
}
