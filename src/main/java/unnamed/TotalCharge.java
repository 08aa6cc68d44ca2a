/*
 * Sums every atom's charge into a double net charge; the result stays NaN when the molecule is not
 * applicable.
 */
package unnamed;

import javax.measure.unit.Unit;

public final class TotalCharge extends UnitDescriptor
{
    public TotalCharge()
    {
        super("Total Charge", Unit.ONE);
    }

    @Override
    protected final Object compute()
    {
        double total=0;
        for(Atom atom : molecule.getAtoms()) total+=atom.getCharge();

        return total;
    }
}
