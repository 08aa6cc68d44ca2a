package unnamed;

import javax.measure.unit.SI;

/**
 * Heat Capacity, as predicted by group contribution.
 */
public final class HeatCapacity extends GroupContributionProperty
{
	private double temperature;
	
	/**
	 * Creates a heat capacity descriptor; the temperature argument is not used,
	 * 298 K is always applied.
	 * 
	 * @param temperature ignored
	 */
	private HeatCapacity(double temperature)
	{
		super("Heat Capacity (ideal gas, at 298K)", SI.JOULE.divide(SI.MOLE).divide(SI.KELVIN));
		// Set to 298 whatever is passed, so compute always uses 298 K.
		this.temperature = 298;
	}
	
	public HeatCapacity()
	{
		this(298);
	}
	
	@Override
	protected final Object compute()
	{
		double a = 0;
		double b = 0;
		double c = 0;
		double d = 0;
		for (JobackGroup contribution : this.contributions)
		{
			a += contribution.getCoefficientsA()[0];
			b += contribution.getCoefficientsA()[1];
			c += contribution.getCoefficientsA()[2];
			d += contribution.getCoefficientsA()[3];
		}
		// A cubic in temperature; the fixed offsets are added to the summed group coefficients
		// before each power of T is multiplied in.
		return (a - 37.93D) + ((b + 0.210D) * temperature) + ((c - 3.91e-4) * Math.pow(temperature, 2)) + ((d + 2.06e-7) * Math.pow(temperature, 3));
	}
}
