package unnamed;

import java.util.ArrayList;

/**
 * Checker for bond sums ending in a half.
 */

public final class BondSumCheck extends StereoCheck
{
    /**
     * Creates a checker for bond sums ending in a half.
     */

    public BondSumCheck()
    {
        super("Sum of bonds is not an integer", Preferences.warningShowCoordinateFraction, DrawableAtom.class);
    }

    /**
     * Creates states for bond sums ending in a half.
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

            // skip atoms in a ring with marks
            boolean found;
            found = false;

            for (final Object object : atom.getRings())
            {
                Ring r;
                r = (Ring) object;

                if (r.isAllResonance())
                {
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                float sum;
                sum = 0;

                for (final Object o2 : atom.getBonds())
                {
                    Bond b;
                    b = (Bond) o2;

                    sum += b.getOrder().getOrderValue();
                }

                // Only a remainder of exactly one half is reported. For example, orders 1.5 and 1
                // sum to 2.5, remainder 0.5, and are flagged, while 1.5 plus 1.5 is 3 and is not.
                if ((sum % 1) == 0.50f)
                {
                    register((DrawableObject) atom);
                }
            }
        }
    }
}
