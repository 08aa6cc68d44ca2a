/*
 * Estimates the enthalpy of fusion in kJ/mol as −0.88 plus each group's getVolumeIncrement()
 * value.
 */
package unnamed;

import javax.measure.unit.SI;

public final class EnthalpyOfFusion extends GroupContributionProperty
{
    public EnthalpyOfFusion()
    {
        super("Enthalpy of Fusion", SI.KILO(SI.JOULE).divide(SI.MOLE));
    }

    @Override
    protected final Object compute()
    {
        double cumulative=-0.88;
        for(JobackGroup contribution : contributions)
            cumulative+=contribution.getVolumeIncrement();

        return cumulative;
    }
}
