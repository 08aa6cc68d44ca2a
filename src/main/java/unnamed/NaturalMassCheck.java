package unnamed;

import java.util.ArrayList;

/**
 * Checker of mass numbers which match no naturally occurring isotope.
 */

public final class NaturalMassCheck extends StereoCheck
{
    /**
     * Creates a checker of mass numbers which match no naturally occurring isotope.
     */

    public NaturalMassCheck()
    {
        super("Non-natural mass number", Preferences.warningShowIsotope, DrawableAtom.class);
    }

    /**
     * Creates states for non-natural mass numbers.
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

            // A map index of -1 means no mass number is set, so only atoms with an explicit mass
            // and a known element are checked.
            if ((atom.getDrawingStyle() == null) && (atom.getMapIndex() != -1) && ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
            {
                boolean natural;
                natural = false;

                for (final Object o2 : ElementRegistry.bySymbol.get(atom.getSymbol()).getIsotopes())
                {
                    WeightedRange isotope;
                    isotope = (WeightedRange) o2;

                    // A mass is natural only when an isotope with that index has abundance above
                    // zero; a listed isotope with zero or no abundance still fails.
                    if (isotope.getUpper().getMeasure() != null && ((Double) isotope.getUpper().getMeasure().getValue() > 0) && (isotope.getIndex() == atom.getMapIndex()))
                    {
                        natural = true;
                    }
                }

                if (!natural)
                {
                    register((DrawableObject) atom);
                }
            }
        }
    }
}
