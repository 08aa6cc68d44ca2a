/*
 * Estimates critical temperature in kelvin from group increments and a normal boiling point
 * computed from the same groups.
 */
package unnamed;

import javax.measure.unit.SI;

public final class CriticalTemperature extends GroupContributionProperty
{
    public CriticalTemperature()
    {
        super("Critical Temperature", SI.KELVIN);
    }

    @Override
    protected final Object compute()
    {
        // Sums getAlpha() (the critical temperature increments) over groups, then Tc = Tb / (0.584 + 0.965*s - s^2).
        double cumulative=0;
        for(JobackGroup contribution : contributions)
            cumulative+=contribution.getAlpha();

        // The groups already found here are handed over, so the boiling point is computed from the
        // same contributions; its evaluate still runs the Descriptor steps on molecule.
        NormalBoilingPoint boilerRegressor=new NormalBoilingPoint();
        boilerRegressor.setContributions(contributions);
        double boilingPoint=(Double)boilerRegressor.evaluate(molecule);

        return boilingPoint*Math.pow(0.584+(cumulative*0.965)-
           Math.pow(cumulative, 2), -1);
    }
}
