package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checker for 2D depictions of stereocenters without wedge / hashed bonds shown.
 */

public final class WedgeBondsCheck extends StereoCheck
{
    /**
     * Creates a checker for 2D depictions of stereocenters without wedge / hashed bonds shown.
     */

    public WedgeBondsCheck()
    {
        super("Stereocenter needs wedge bonds defined", Preferences.warningShowStereochemistry, DrawableAtom.class);

        active = true;
        checked = true;
    }

    /**
     * Creates issues for 2D depictions of stereocenters without wedge / hashed bonds shown.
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

            // AtomNode atoms and atoms with a resolved configuration are never reported.
            if (!(atom instanceof AtomNode) && !atom.getProperties().containsKey("cip_resolver_configuration"))
            {
                int[] result;
                result = countDirectionalBonds(atom, atom.getBonds());

                int score;
                score = 0;

                // no resonance bond at the atom
                if (result[1] == 0)
                {
                    // trust user case
                    if ((atom.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String) atom.getProperties().get("checker_stereo_potential"))))
                    {
                        score = 1;
                    }
                    else if (new TetrahedralStereo(atom).isStereoCenter())
                    {
                        score = 1;
                    }
                    // check for a stereogenic chain
                    else
                    {
                        final AtomStereoCheck stereoCheck;
                        stereoCheck = new AtomStereoCheck(atom);

                        if (stereoCheck.isStereoCenter())
                        {
                            score = 1;
                            final ConjugatedChain chain;
                            chain = stereoCheck.getAxialPair();

                            // For a stereogenic chain the wedges belong on the end atoms, so their
                            // counts replace the centre's own.
                            result = countDirectionalBonds(chain.getStartAtom(), chain.getStartAtom().getBonds());
                            final int[] result2;
                            result2 = countDirectionalBonds(chain.getEndAtom(), chain.getEndAtom().getBonds());

                            // combine starting and ending atoms
                            result[0] += result2[0];

                            // resonance bond at either end
                            result[1] = ((result[1] == 1) || (result2[1] == 1)) ? 1 : 0;
                        }
                    }

                }

                // stereocenter without wedge bonds
                if ((result[0] == 0) && (score != 0) && (result[1] == 0))
                {
                    // a projection rule assigns stereochemistry
                    boolean isStereocenter;
                    isStereocenter = false;

                    loop:
                    if (Preferences.stereochemistryProjections.value && (Preferences.stereochemistryInterpretationAlgorithm.value != 1))
                    {
                        for (final Object object : Quad.rules)
                        {
                            ProjectionBase rule;
                            rule = (ProjectionBase) object;

                            if (rule.matches(atom) && rule.assignStereo(atom, new Quad(atom)))
                            {
                                isStereocenter = true;

                                break loop;
                            }
                        }
                    }

                    if (!isStereocenter)
                    {
                        register((DrawableObject) atom);
                    }
                }
            }
        }
    }

    /**
     * Counts the wedge bonds among the given bonds of an atom and determines whether any of the bonds is a resonance
     * bond.
     */

    private static int[] countDirectionalBonds(final Atom atom, final Collection bonds)
    {
        int count;
        boolean aromatic;

        count = 0;
        aromatic = false;

        for (final Object o : bonds)
        {
            Bond b;
            b = (Bond) o;

            if (TetrahedralStereo.protrudingTypes.contains(b.getOrder()) || TetrahedralStereo.recessedTypes.contains(b.getOrder()))
            {
                // Outside algorithm 1 any wedge counts whatever its direction; under algorithm 1
                // it must point from this atom.
                if ((Preferences.stereochemistryInterpretationAlgorithm.value != 1) || ArrayUtils.differ((b instanceof DrawableBond) && ((DrawableBond) b).isFlipped(), (b.getAtom1() == atom)))
                {
                    count++;
                }
            }
            else if (b.getOrder() == BondOrder.RESONANCE)
            {
                aromatic = true;

                // Counting stops at the first resonance bond, so the wedge count is only partial
                // then; callers read index 1 first.
                break;
            }
        }

        // Index 0 is the wedge count and index 1 is 1 when a resonance bond was seen.
        return new int[]{count, aromatic ? 1 : 0};
    }
}
