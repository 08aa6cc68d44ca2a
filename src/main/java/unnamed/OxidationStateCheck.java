package unnamed;

import java.util.ArrayList;

/**
 * Checker for charged atoms whose charge matches none of the element's oxidation states.
 */

public final class OxidationStateCheck extends StereoCheck
{
    /**
     * Creates a checker for charged atoms whose charge matches none of the element's oxidation states.
     */

    public OxidationStateCheck()
    {
        super("Unpublished oxidation state", Preferences.warningShowCharge, DrawableAtom.class);
    }

    /**
     * Creates states for unpublished oxidation states.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        for (final Object o : atoms)
        {
            Atom atom;
            atom = (Atom) o;

            // known elements with a non-zero charge only
            if ((atom.getDrawingStyle() == null) && ElementRegistry.bySymbol.containsKey(atom.getSymbol()) && (atom.getCharge() != 0))
            {
                int charge;
                // The charge is truncated toward zero, so a fractional charge such as 1.5 is
                // compared as 1.
                charge = (int) atom.getCharge();

                boolean published;
                published = false;

                for (final Object o2 : ElementRegistry.bySymbol.get(atom.getSymbol()).getValenceGroups())
                {
                    ValenceGroup group;
                    group = (ValenceGroup) o2;

                    // A charge counts as published when any valence group key equals it; the loop
                    // keeps going after a match, which does not change the result.
                    if (group.getKey().getMeasure().intValue() == charge)
                    {
                        published = true;
                    }
                }

                if (!published)
                {
                    register((DrawableObject) atom);
                }
            }
        }
    }
}
