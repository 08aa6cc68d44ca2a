/*
 * Estimates logP by adding the contribution of each atom's assigned type; atoms left untyped (null
 * entries) add nothing.
 */
package unnamed;

import javax.measure.unit.Unit;

public final class AlogP98Descriptor extends AtomContributionDescriptor
{
    public AlogP98Descriptor()
    {
        super("Lipophilicity, logP, AlogP98", Unit.ONE);
    }

    @Override
    protected final Object compute()
    {
        double logP=0;
        for(AtomContributionType type : atomContributions)
            if(type!=null)  logP+=type.getContribution();
        return logP;
    }
}
