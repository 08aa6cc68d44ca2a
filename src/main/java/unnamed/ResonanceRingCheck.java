package unnamed;

import java.util.ArrayList;

/**
 * Checker for unlikely constituent in resonance ring.
 */

public final class ResonanceRingCheck extends StereoCheck
{
    /**
     * Creates a checker for unlikely constituent in resonance ring.
     */

    public ResonanceRingCheck()
    {
        super("Unlikely constituent in resonance ring", Preferences.warningShowAromatic, DrawableAtom.class);
    }

    /**
     * Create states for unlikely constituents in resonance rings.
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

            // Atoms with a drawing style set are skipped, so only unstyled atoms reach the ring
            // test.
            if (atom.getDrawingStyle() == null)
            {
                // at least one ring must have marks
                boolean found;
                found = false;

                for (final Object object : atom.getRings())
                {
                    Ring r;
                    r = (Ring) object;

                    // One flagged ring is enough, so the loop stops at the first match and order
                    // among rings does not matter.
                    if (r.isAllResonance())
                    {
                        found = true;
                        break;
                    }
                }

                if (found)
                {
                    // not registered as an occurence of resonance
                    if (ResonanceSupport.find(atom) == null)
                    {
                        register((DrawableObject) atom);
                    }
                }
            }
        }
    }
}
