/*
 * Estimates critical volume in cm³/mol as 17.5 plus the getCount() value of each group in
 * contributions.
 */
package unnamed;

import javax.measure.unit.SI;

public final class CriticalVolume extends GroupContributionProperty
{
    public CriticalVolume()
    {
        super("Critical Volume", SI.CENTIMETER.pow(3).divide(SI.MOLE));
    }

    @Override
    protected final Object compute()
    {
        double cumulative=17.5;
        for(JobackGroup contribution : contributions)
            cumulative+=contribution.getCount();

        return cumulative;
    }
}
