/*
 * Sums, for each reached atom, the lower bound of one isotope range. That range is the isotope
 * with the atom's map index when one is set, and otherwise the range ChemUtils.findDominantRing
 * gives for the element. The hydrogen range is used for every implicit hydrogen, and charge is
 * adjusted by the electron mass.
 */
package unnamed;

import java.util.ArrayList;

public final class MonoisotopicMass extends UnitDescriptor
{
	public MonoisotopicMass()
	{
		super("Monoisotopic Mass", javax.measure.unit.NonSI.ATOMIC_MASS);
	}

	@Override
	protected final Object compute()
	{		
		double mass = 0;
		// Looked up once, then reused for every implicit hydrogen of every atom.
		final WeightedRange h = ChemUtils.findDominantRing(Element2.HYDROGEN.getSymbol());
		for(final Atom a : ElementComposition.reachedAtoms(molecule))
		{
			if(a.getMapIndex() != -1)
			{
				WeightedRange isotope = null;
				for(final WeightedRange i : ElementRegistry.bySymbol.get(a.getSymbol()).getIsotopes())
				{
					if(i.getIndex() == a.getMapIndex())
					{
						isotope = i;
						break;
					}
				}
				// no isotope matches the mapped index
				if(isotope == null)
				{
					valid = false;
					return Double.NaN;
				}

				mass += (Double) isotope.getLower().getMeasure().getValue();

			}
			else
			{
				final WeightedRange isotope = ChemUtils.findDominantRing(a.getSymbol());
				// An element with no such range adds no mass of its own, but its charge and
				// implicit hydrogens still count.
				if(isotope != null)
					mass += (Double) isotope.getLower().getMeasure().getValue();
			}

			if(a.getCharge() != 0)
				mass -= a.getCharge() * 0.000548579909;

			mass += (Double) h.getLower().getMeasure().getValue() * a.getImplicitHydrogens();
		}
		return mass;
	}
}
