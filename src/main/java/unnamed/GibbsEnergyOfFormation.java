/*
 * Predicts a Gibbs energy of formation in kJ/mol by adding each group contribution's entropy
 * increment to a constant base of 53.88.
 */
package unnamed;

import javax.measure.unit.SI;

/**
 * Gibbs Energy of Formation, as predicted by group contribution.
 */
public final class GibbsEnergyOfFormation extends GroupContributionProperty
{
	public GibbsEnergyOfFormation()
	{
		super("Gibbs Energy of Formation (ideal gas, unit fugacity, at 298K)", SI.KILO(SI.JOULE).divide(SI.MOLE));
	}
	
	@Override
	protected final Object compute()
	{
		double result = 53.88D;
		for (JobackGroup contribution : this.contributions)
			result += contribution.getEntropyIncrement();
		return result;
	}
}
