/*
 * Adds the second value of every non-null entry in the inherited atomContributions list to give
 * molar refractivity in cubic centimetres per mole. Null entries add nothing.
 */
package unnamed;

public final class MolarRefractivityAmr extends AtomContributionDescriptor
{
	public MolarRefractivityAmr()
	{
		super("Molar Refractivity (AMR)", javax.measure.unit.SI.CENTI(javax.measure.unit.SI.METER).pow(3).divide(javax.measure.unit.SI.MOLE));
	}

	@Override
	protected final Object compute()
	{
		double contribution = 0.;
		
		for(final AtomContributionType ac : atomContributions)
			if(ac != null)
				contribution += ac.getSecondValue();
		
		return contribution;
	}
}
