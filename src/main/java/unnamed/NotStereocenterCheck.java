/*
 * Flags atoms drawn with wedges, or given stereochemistry by a projection rule, that are not
 * judged to be stereocenters. For each bonded atom without either marker property, countBondTypes
 * counts low and high wedges and records any bold bond. A chain of tests then decides whether the
 * atom is a stereocenter: first a user property, then tetrahedral analysis, then the middle of a
 * cumulated chain, whose end atoms supply the wedge counts. Projection rules are tried separately.
 * The atom is registered when it shows direction but no stereocenter verdict was reached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checker for incorrectly presented stereocentres.
 */

public final class NotStereocenterCheck extends StereoCheck
{
    /**
     * Creates a checker for incorrectly presented stereocentres.
     */

    public NotStereocenterCheck()
    {
        super("Not a stereocenter", Preferences.warningShowStereochemistryNotAStereocenter, DrawableAtom.class);

        active = true;
        checked = true;
    }

    /**
     * Creates states for atoms drawn with wedges which are not stereocenters.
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

            // skip atoms without bonds and atoms already resolved
            if (!atom.getBonds().isEmpty() && !atom.getProperties().containsKey("cip_resolver_configuration") && !atom.getProperties().containsKey("checker_stereo_rectangular_geometry_end"))
            {
                int low;
                int high;
                int ambiguous;

                // assign to determine whether using stereochemistry
                boolean stereocenter;
                int[] result;
                final ConjugatedChain chain;

                // result is {low, high, ambiguous as 0 or 1}; these locals are overwritten if the
                // atom turns out to be a chain centre.
                result = countBondTypes(atom, atom.getBonds());
                low = result[0];
                high = result[1];
                ambiguous = result[2];

                // trust user case
                if (atom.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String) atom.getProperties().get("checker_stereo_potential")))
                {
                    // Boolean.parseBoolean accepts only "true", ignoring case, so any other
                    // property text falls through to the analysis below.
                    stereocenter = true;
                }
                // real stereocenter
                else if (new TetrahedralStereo(atom).isStereoCenter())
                {
                    stereocenter = true;
                }
                // check cumulene center
                else if ((chain = new ConjugatedChain(atom.getBonds().iterator().next())).isValid())
                {
                    // The chain was built from the first bond the atom yields; the outer test
                    // guarantees there is at least one, so next() does not throw.
                    final ArrayList chainAtoms;
                    chainAtoms = chain.getAtoms();

                    // An even bond count puts a single atom at index size / 2. For example, in
                    // C=C=C there are 2 bonds and 3 atoms, so index 1 is the central carbon.
                    if ((chain.getBonds().size() % 2 == 0) && (chainAtoms.get(chainAtoms.size() / 2) == atom))
                    {
                        // count wedges at both ends of the chain
                        result = countBondTypes(chain.getStartAtom(), chain.getStartAtom().getBonds());
                        // result is reassigned from the start atom's counts, so the centre's own
                        // wedges are dropped and the end atoms' wedges are used.
                        final int[] result2;
                        result2 = countBondTypes(chain.getEndAtom(), chain.getEndAtom().getBonds());

                        // number of bonds
                        result[0] += result2[0];
                        // Low and high counts add across both ends; the ambiguous flag is only 0
                        // or 1, so the maximum below is 1 if either end has a bold bond.
                        result[1] += result2[1];

                        // any ambiguous bond
                        result[2] = Math.max(result[2], result2[2]);

                        // For a chain centre, the verdict comes from AtomStereoCheck rather than
                        // TetrahedralStereo.
                        if (new AtomStereoCheck(atom).isStereoCenter())
                        {
                            stereocenter = true;
                        }
                        else
                        {
                            stereocenter = false;
                        }

                        low = result[0];
                        high = result[1];
                        ambiguous = result[2];
                    }
                    else
                    {
                        // A valid chain with an odd bond count, or whose middle atom is another
                        // atom, gives no stereocenter while keeping the atom's own counts.
                        stereocenter = false;
                    }
                }
                else
                {
                    stereocenter = false;
                }

                // a projection rule assigns stereochemistry
                boolean isStereocenter;
                isStereocenter = false;

                // The label lets break loop leave both the for loop and the if as soon as one rule
                // succeeds.
                loop:
                if (Preferences.stereochemistryProjections.value)
                {
                    for (final Object object : Quad.rules)
                    {
                        ProjectionBase rule;
                        rule = (ProjectionBase) object;

                        // non-skip rules
                        if (!(rule instanceof HaworthRule) && rule.matches(atom))
                        {
                            // HaworthRule instances are passed over; any other rule must both
                            // match the atom and succeed in assignStereo on a fresh Quad.
                            Quad geometry;
                            geometry = new Quad(atom);

                            if (rule.assignStereo(atom, geometry))
                            {
                                isStereocenter = true;

                                break loop;
                            }
                        }
                    }
                }

                // wedges without any bold bond, or a projection
                if (((ambiguous == 0) && ((high > 0) || (low > 0))) || isStereocenter)
                {
                    // For example, one protruding wedge with no bold bond and a false verdict is
                    // registered. Any bold bond stops wedge-based registration, but a successful
                    // projection still registers.
                    if (!stereocenter)
                    {
                        register((DrawableObject) atom);
                    }
                }
            }
        }
    }

    /**
     * Determines how many of the given bonds are recessed (low) and protruding (high) from a given atom. Also, returns
     * whether any of the bonds are bold.
     */

    private static int[] countBondTypes(final Atom atom, final Collection bonds)
    {
        // Only bonds for which directed is true add to low or high; bold orders set the flag
        // whatever their direction, and all other orders are ignored.
        int low;
        int high;

        boolean ambiguous;

        low = 0;
        high = 0;
        ambiguous = false;

        for (final Object o : bonds)
        {
            Bond b;
            b = (Bond) o;

            final boolean directed;

            // directed comes from ArrayUtils.differ on two flags: whether the bond is a flipped
            // DrawableBond, and whether atom is the bond's first atom. A bond that is not a
            // DrawableBond counts as not flipped.
            directed = ArrayUtils.differ((b instanceof DrawableBond) && ((DrawableBond) b).isFlipped(), (b.getAtom1() == atom));

            if ((b.getOrder() == BondOrder.RECESSED) && directed)
            {
                low++;
            }
            else if ((b.getOrder() == BondOrder.PROTRUDING) && directed)
            {
                high++;
            }
            else if ((b.getOrder() == BondOrder.BOLD_SINGLE) || (b.getOrder() == BondOrder.BOLD_DASHED) || (b.getOrder() == BondOrder.BOLD_HOLLOW) || (b.getOrder() == BondOrder.BOLD_AND_THIN_DOUBLE))
            {
                ambiguous = true;
            }
        }

        // Callers read the result by position: index 0 is low, 1 is high and 2 is the bold flag.
        return new int[]{low, high, (ambiguous ? 1 : 0)};
    }
}
