package unnamed;

/**
 * This class gets the nominal mass of a molecule.
 */
public final class NominalMass
	extends DescriptorBase
{
	/**
	 * Creates a new nominal mass descriptor.
	 */
	public NominalMass()
	{
		super("Nominal Mass");
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int     mass;
		
		mass = 0;
		
		for(Atom a: molecule.getAtoms())
		{
			// Symbols not in the registry add no mass but still count their implicit hydrogens.
			if(ElementRegistry.bySymbol.containsKey(a.getSymbol()))
				mass +=
					(int)Math.round((Double)primaryMass(ElementRegistry.
						bySymbol.get(a.getSymbol()).getAtomicMass().getMeasure(), a.getSymbol()).
						getValue());	
			
			// Each implicit hydrogen adds 1, its nominal mass.
			mass += a.getImplicitHydrogens();
		}
		
		return mass;
	}

	/**
	 * The mass of the element's most abundant isotope where the isotope table has it, else the
	 * standard atomic weight.
	 */
	private static javax.measure.Measure primaryMass(javax.measure.Measure atomicWeight, String symbol)
	{
		WeightedRange dominant = ChemUtils.findDominantRing(symbol);
		return dominant == null ? atomicWeight : dominant.getLower().getMeasure();
	}
}
