package unnamed;

import java.util.ArrayList;

/**
 * Checker for atoms with both wedge and wavy bonds defined.
 */

public final class WedgeWavyCheck extends StereoCheck
{
    /**
     * Creates a checker for atoms with both wedge and wavy bonds defined.
     */

    public WedgeWavyCheck()
    {
        super("Both wedge and wavy bonds defined", Preferences.warningAtomStereoWedgeWavyMix, DrawableAtom.class);
        active = true;
        checked = true;
    }

    /**
     * Creates states for atoms with both wedge and wavy bonds defined.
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
            Atom candidate;
            candidate = (Atom) o;

            // skip atoms already tagged by this checker
            if (!candidate.hasTagOfClass(getClass()))
            {
                final StereoDescriptor descriptor;
                descriptor = findStereoDescriptor(candidate);

                // Atoms without a stereo descriptor are not checked.
                if (descriptor != null)
                {
                    boolean wavy;
                    boolean directional;
                    wavy = false;
                    directional = false;

                    // Bonds of every atom in the descriptor are pooled, so a wedge on one atom and
                    // a wavy bond on another still count as a mix.
                    for (final Object o3 : descriptor.getAtoms())
                    {
                        Atom a;
                        a = (Atom) o3;

                        for (final Object object : a.getBonds())
                        {
                            Bond b;
                            b = (Bond) object;

                            if (TetrahedralStereo.protrudingTypes.contains(b.getOrder()) || TetrahedralStereo.recessedTypes.contains(b.getOrder()))
                            {
                                directional = true;
                            }
                            else if (b.getOrder() == BondOrder.WAVY)
                            {
                                wavy = true;
                            }
                        }
                    }

                    if (wavy && directional)
                    {
                        // All descriptor atoms are reported, not only the candidate.
                        for (final Object o2 : descriptor.getAtoms())
                        {
                            Atom atom;
                            atom = (Atom) o2;

                            register((DrawableObject) atom);
                        }
                    }
                }
            }
        }
    }
}
