package unnamed;

/**
 * Same scheme as MonoisotopicMass, but unlabelled atoms and implicit hydrogens use the lightest
 * isotope found in nature (one with an abundance) rather than the dominant one.
 */
public final class LightestIsotopicMass extends UnitDescriptor
{
	public LightestIsotopicMass()
	{
		super("Lightest Isotopic Mass", javax.measure.unit.NonSI.ATOMIC_MASS);
	}

	/**
	 * The lightest isotope of the element that has a natural abundance, or null when it has none.
	 */
	private static WeightedRange findLightest(String symbol)
	{
		if(!ElementRegistry.bySymbol.containsKey(symbol))
			return null;
		WeightedRange lightest = null;
		for(final WeightedRange i : ElementRegistry.bySymbol.get(symbol).getIsotopes())
			if(i.getUpper().getMeasure() != null && (lightest == null || i.getIndex() < lightest.getIndex()))
				lightest = i;
		return lightest;
	}

	@Override
	protected final Object compute()
	{
		double mass = 0;
		final WeightedRange h = findLightest(Element2.HYDROGEN.getSymbol());
		for(final Atom a : ElementComposition.reachedAtoms(molecule))
		{
			// A map index other than -1 is read as an isotope index of the atom's element.
			final WeightedRange isotope = a.getMapIndex() != -1 ? ElementRegistry.bySymbol.get(a.getSymbol()).getIsotope(a.getMapIndex()) : findLightest(a.getSymbol());
			if(isotope == null && a.getMapIndex() != -1)
			{
				valid = false;
				return Double.NaN;
			}
			// An element with no natural isotope adds no mass for the atom itself, though charge
			// and hydrogens still count.
			if(isotope != null)
				mass += (Double) isotope.getLower().getMeasure().getValue();
			if(a.getCharge() != 0)
				mass -= a.getCharge() * 0.000548579909;
			mass += (Double) h.getLower().getMeasure().getValue() * a.getImplicitHydrogens();
		}
		return mass;
	}
}
