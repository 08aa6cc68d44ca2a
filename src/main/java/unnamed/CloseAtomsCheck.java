/*
 * Flags atoms that sit too close to another atom. Each unordered pair of atoms is compared once,
 * and both members of a close pair are marked in a boolean array that has the same indexes as the
 * atom list. Marked atoms are registered only after every pair has been compared, so an atom close
 * to several others is registered once.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Checker for overlapping atoms.
 */

public class CloseAtomsCheck extends StereoCheck
{
    /**
     * Creates a checker for overlapping atoms.
     */

    public CloseAtomsCheck()
    {
        super("Atoms are close together", Preferences.warningShowOverlap, DrawableAtom.class);
    }

    /**
     * Creates states for overlapping atoms.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        // flagged atoms
        final boolean[] invalid;
        // Holds one flag per atom at the same index as in atoms, and all flags start false.
        invalid = new boolean[atoms.size()];

        for (int j = 0; j < invalid.length; j++)
        {
            Atom a1;
            a1 = (Atom) atoms.get(j);

            // k starts at j + 1, so each pair is tested once and no atom is compared with itself;
            // with three atoms the pairs are (0,1), (0,2) and (1,2).
            for (int k = (j + 1); k < invalid.length; k++)
            {
                Atom a2;
                a2 = (Atom) atoms.get(k);

                // Only the type of a1 chooses which test is used; the type of a2 is not checked.
                if (a1 instanceof DrawableAtom)
                {
                    final double distance;

                    // distance in the drawing plane
                    distance = GeomUtils.distance2(a1.getLocation().x, a1.getLocation().y, a2.getLocation().x, a2.getLocation().y);

                    if (distance < 5.0)
                    {
                        // Both atoms are flagged, because the pair counts against each of them.
                        invalid[k] = true;
                        invalid[j] = true;
                    }
                }
                else
                {
                    // For other atoms, the distance between the two locations is compared with 0.1
                    // instead of 5.0.
                    if (a1.getLocation().distance(a2.getLocation()) < 0.1f)
                    {
                        invalid[k] = true;
                        invalid[j] = true;
                    }
                }
            }
        }

        // Registering in a separate pass keeps each atom to at most one registration.
        for (int j = 0; j < invalid.length; j++)
        {
            if (invalid[j])
            {
                register((DrawableObject) atoms.get(j));
            }
        }
    }
}
