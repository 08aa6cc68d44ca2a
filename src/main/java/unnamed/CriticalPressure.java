/*
 * Estimates critical pressure in bar from Joback groups as (0.113 + 0.0032·n − Σβ)^−2, where n
 * counts the atoms plus their implicit hydrogens.
 */
package unnamed;

import javax.measure.unit.NonSI;

public final class CriticalPressure extends GroupContributionProperty
{
    public CriticalPressure()
    {
        super("Critical Pressure", NonSI.BAR);
    }

    @Override
    protected final Object compute()
    {
        double cumulative=0.113;
        int hydrogenCount=0;
        for(Atom atom : molecule.getAtoms()) hydrogenCount+=atom.getImplicitHydrogens();
        cumulative+=0.0032*(molecule.getAtoms().size()+hydrogenCount);
        for(JobackGroup contribution : contributions)
            cumulative-=contribution.getBeta();

        return Math.pow(cumulative, -2);
    }
}
