package unnamed;

import java.util.ArrayList;

/**
 * Checker for ambiguous double bonds.
 */

public final class AmbiguousDoubleBondCheck extends StereoCheck
{
    /**
     * Creates a checker for ambiguous double bonds.
     */

    public AmbiguousDoubleBondCheck()
    {
        super("Ambiguous double type is discouraged", Preferences.warningBondAmbiguousDouble, DrawableBond.class);
    }

    /**
     * Creates states for ambiguous double bonds.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        for (final Object bond : bonds)
        {
            Bond b;
            b = (Bond) bond;

            // Bonds with a style set are skipped.
            if (b.getBondStyle() == null)
            {
                // true ambiguous double
                if (b.getOrder() == BondOrder.AMBIGUOUS_DOUBLE)
                {
                    register((DrawableObject) b);
                }
            }
        }
    }
}
