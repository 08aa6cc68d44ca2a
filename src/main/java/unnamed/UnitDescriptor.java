/*
 * Base for descriptors whose result is a number in a unit: the default result is Double.NaN, and a
 * molecule is applicable only when it is non-empty and every atom symbol is a key of
 * ElementRegistry.bySymbol.
 */
package unnamed;

import javax.measure.unit.Unit;

public abstract class UnitDescriptor extends Descriptor
{
    /**
     * Starts at AtomTypes.fifthType, which is 5.
     */
    protected int typeConstant = AtomTypes.fifthType;

    private Unit unit;

    public UnitDescriptor(String name, Unit unit)
    {
        super(name, Double.NaN);
        this.unit=unit;
    }

    @Override
    protected boolean isApplicable()
    {
        if((molecule == null)||molecule.isEmpty()) return false;

        for(Atom atom : molecule.getAtoms())
          if(!ElementRegistry.bySymbol.containsKey(
             atom.getSymbol())) return false;

        return true;
    }

    public final Unit getUnit() { return unit; }

    /** The unit as it follows a value, after a space. */
    public final String getUnitLabel() { return " " + unit; }
}
