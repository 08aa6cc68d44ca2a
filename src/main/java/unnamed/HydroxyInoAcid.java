/*
 * Describes a three-connected atom bearing one hydrogen and one hydroxy group, with element
 * choices drawn from the shared element prefix list; every behaviour flag it overrides returns a
 * fixed true.
 */
package unnamed;

/**
 * Functional group class: trivalent atom with a hydroxy substituent, prefix usage.
 */
public final class HydroxyInoAcid extends RuleTemplate
{
    public HydroxyInoAcid()
    {
        // The pattern allows exactly one hydroxy oxygen, unlike the two-hydroxy variant with H0.
        super("[_X3H1][OH1]", "hydroxy_ino", "_inous acid", null);
    }

    @Override
    protected final ElementPrefix[] specs()
    {
        return ElementPrefix.elementPrefixes;
    }

    @Override
    public final boolean isRadical()
    {
        return true;
    }

    @Override
    public final boolean isMultiplicative()
    {
        return true;
    }

    @Override
    public final boolean isPrefixable()
    {
        return true;
    }

    @Override
    public final boolean isAmbiguous()
    {
        return true;
    }

    @Override
    public final boolean isSpecial()
    {
        return true;
    }
}
