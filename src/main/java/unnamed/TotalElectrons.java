package unnamed;

/**
 * This class counts the electrons of a molecule: the atomic numbers of its
 * atoms plus their implicit hydrogens, minus the atom charges.
 */
public final class TotalElectrons
	extends DescriptorBase
{
	public TotalElectrons()
	{
		super("Total Number of Electrons");
	}
	
	//	Declare all protected methods
	
	@Override
	protected final Object compute()
	{
		int     e;
		
		e = 0;
		
		for(Atom a: molecule.getAtoms())
		{
			// Unknown symbols add no protons but still add their implicit hydrogens.
			if(ElementRegistry.bySymbol.containsKey(a.getSymbol()))
				e += ElementRegistry.
					bySymbol.get(a.getSymbol()).getAtomicNumber();
			
			e += a.getImplicitHydrogens();
			
			// A positive charge removes electrons, so it is subtracted.
			e -= a.getCharge();
		}
		
		return e;
	}
}
