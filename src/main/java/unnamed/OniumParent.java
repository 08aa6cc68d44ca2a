/*
 * Describes a four-connected atom with a +1 charge and accepts a match only when that atom's
 * single substituent is an aldehyde-type group.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Functional group class: tetravalent atoms with a charge of +1.
 */
public final class OniumParent extends RuleTemplate
{
    public OniumParent()
    {
        super("[_X4+1]", "_onio", "_onium", null);
    }

    @Override
    protected final ElementPrefix[] specs()
    {
        return ElementPrefix.elementPrefixes;
    }

    @Override
    public final boolean isSpecial()
    {
        return true;
    }

    @Override
    public final boolean matches(ArrayList dirAtoms, ArrayList substituents)
    {
        // More than one substituent fails at once; an empty list would throw at get(0), so callers
        // must pass at least one.
        if (substituents.size() > 1)
            return false;
        Pair group = (Pair) substituents.get(0);
        // A fresh aldehyde instance serves only as the kind to compare against.
        if (new AldehydeSubstituent().isSameKind((FunctionalGroup) group.getFirst()))
            return true;
        return false;
    }
}
