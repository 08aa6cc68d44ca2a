/*
 * Describes a three-connected atom that has no hydrogen and carries two hydroxy groups, as its
 * pattern states, with element choices drawn from the shared element prefix list.
 */
package unnamed;

/**
 * Functional group class: trivalent atom with 2 hydroxy substituents, prefix usage.
 */
public final class DihydroxyInoAcid extends RuleTemplate
{
    public DihydroxyInoAcid()
    {
        // H0 forbids any hydrogen on the central atom, so its third connection must be to a
        // non-hydrogen atom.
        super("[_X3H0]([OH1])[OH1]", "dihydroxy_ino", "_onous acid", null);
    }

    @Override
    protected final ElementPrefix[] specs()
    {
        return ElementPrefix.elementPrefixes;
    }

    /**
     * All five overridden flags return a fixed true, so the result never depends on the matched
     * atom.
     */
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
