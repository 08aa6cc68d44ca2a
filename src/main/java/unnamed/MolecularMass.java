/*
 * Sums the mass of every atom that ElementComposition.reachedAtoms returns. An atom with its map
 * index set uses that isotope, and any other atom uses the element's average atomic mass. The sum
 * is then adjusted for charge, and implicit hydrogens are added at hydrogen's atomic mass.
 */
package unnamed;

import java.util.ArrayList;

public final class MolecularMass extends UnitDescriptor
{
	public MolecularMass()
	{
		super("Molecular Mass", javax.measure.unit.NonSI.ATOMIC_MASS);
	}

	@Override
	protected final Object compute()
	{		
		double mass = 0;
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
					// Stops at the first atom whose index matches none of its element's isotopes.
					// It marks the descriptor invalid and returns NaN rather than a partial sum.
					valid = false;
					return Double.NaN;
				}

				mass += (Double) isotope.getLower().getMeasure().getValue();

			}
			else
				mass += (Double) ElementRegistry.bySymbol.get(a.getSymbol()).getAtomicMass().getMeasure().getValue();

			// Each unit of positive charge removes one electron mass, 0.000548579909 u, and each
			// unit of negative charge adds one.
			if(a.getCharge() != 0)
				mass -= a.getCharge() * 0.000548579909;

			mass += (Double) Element2.HYDROGEN.getAtomicMass().getMeasure().getValue() * a.getImplicitHydrogens();
		}
		return mass;
	}
}
