package unnamed;

/**
 * Functional group class: pentavalent atoms, or tetravalent atoms with one double and three single bonds to carbon (-orane).
 */
public final class OraneParent extends RuleTemplate
{
    public OraneParent()
    {
        // Either four connections including a double bond to carbon and three single carbons, or
        // any five connections.
        super("[_;X4$(*(=[#6])([#6])([#6])[#6]),X5]", "_oranyl", "_orane", null);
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

    @Override
    public final boolean isAmbiguous()
    {
        return true;
    }
}
