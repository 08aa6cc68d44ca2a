/*
 * Estimates the ideal-gas enthalpy of formation at 298 K in kJ/mol as 68.29 plus each group's
 * enthalpy increment.
 */
package unnamed;

import javax.measure.unit.SI;

public final class EnthalpyOfFormation extends GroupContributionProperty
{
    public EnthalpyOfFormation()
    {
        super("Enthalpy of Formation (ideal gas at 298K)",
              SI.KILO(SI.JOULE).divide(SI.MOLE));
    }

    @Override
    protected final Object compute()
    {
        double cumulative=68.29;
        for(JobackGroup contribution : contributions)
            cumulative+=contribution.getEnthalpyIncrement();

        return cumulative;
    }
}
