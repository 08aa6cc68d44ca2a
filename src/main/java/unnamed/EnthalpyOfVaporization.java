/*
 * Predicts a molar enthalpy of vaporization in kJ/mol by adding each group contribution's surface
 * increment to a constant base of 15.30.
 */
package unnamed;

import javax.measure.unit.SI;

/**
 * Enthalpy of Vaporization, as predicted by group contribution.
 */
public final class EnthalpyOfVaporization extends GroupContributionProperty
{
	public EnthalpyOfVaporization()
	{
		super("Enthalpy of Vaporization (at Tb)", SI.KILO(SI.JOULE).divide(SI.MOLE));
	}
	
	@Override
	protected final Object compute()
	{
		double result = 15.30D;
		for (JobackGroup contribution : this.contributions)
			result += contribution.getSurfaceIncrement();
		return result;
	}
}
