/*
 * Describes a trivalent, three-connected atom as its pattern states, with element choices drawn
 * from the shared element prefix list; its four overridden behaviour flags all return a fixed
 * true.
 */
package unnamed;

/**
 * Functional group class: trivalent atom, prefix usage.
 */
public final class TrivalentRingParent extends RuleTemplate
{
    public TrivalentRingParent()
    {
        // v3 with X3 means a valence of three spread over three connections, so every bond is
        // single.
        super("[_v3X3]", "_ino", "_ine", null);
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
    public final boolean isSpecial()
    {
        return true;
    }
}
