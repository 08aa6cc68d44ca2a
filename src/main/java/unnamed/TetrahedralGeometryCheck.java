package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Checker for 2D projections with tetrahedral geometry which is shown flipped.
 */

public final class TetrahedralGeometryCheck extends StereoCheck
{
    /**
     * Creates a checker for 2D projections with tetrahedral geometry which is shown flipped.
     */

    public TetrahedralGeometryCheck()
    {
        super("Improperly drawn tetrahedral geometry", Preferences.warningShowStereochemistryImproperlyDrawn, DrawableAtom.class);

        active = true;
    }

    /**
     * Creates states for 2D projections with tetrahedral geometry which is shown flipped.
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

            StereoProjectionBase projection;
            projection = null;

            Collection externalBonds;
            externalBonds = atom.getBonds();

            // tetrahedral
            if ((atom.getBonds().size() + atom.getImplicitHydrogens()) == 4)
            {
                projection = new Quad(atom);
            }
            // middle atom of a chain of double bonds
            else if ((atom.getBonds().size() == 2) && (atom.getBondOrderSum() == 4.0f) && (atom.getBonds().iterator().next().getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()))
            {
                final ConjugatedChain chain;
                chain = new ConjugatedChain(atom.getBonds().iterator().next());

                if (chain.isValid() && (chain.getAtoms().get(chain.getAtoms().size() / 2) == atom))
                {
                    externalBonds = chain.getExternalBonds();
                    projection = new StereoGeometry(chain);
                }
            }

            if (projection != null)
            {
                // a matching projection rule makes the atom worth considering
                boolean toConsider;
                toConsider = false;

                // With projections enabled, a matching rule on a Quad marks the atom for checking
                // even when no wedge counts.
                loop:
                if (Preferences.stereochemistryProjections.value && (projection instanceof Quad))
                {
                    for (final Object object : Quad.rules)
                    {
                        ProjectionBase rule;
                        rule = (ProjectionBase) object;

                        if (rule.matches(atom))
                        {
                            toConsider = true;

                            break loop;
                        }
                    }
                }

                // number of wedge bonds that count
                int error;
                error = 0;

                for (final Object o2 : externalBonds)
                {
                    Bond b;
                    b = (Bond) o2;

                    // wedge bonds only
                    if (!TetrahedralStereo.protrudingTypes.contains(b.getOrder()) && !TetrahedralStereo.recessedTypes.contains(b.getOrder()))
                    {
                        continue;
                    }

                    if (!(projection instanceof StereoGeometry))
                    {
                        boolean stereocenter;
                        // The stored property is trusted first; the stereo computation runs only
                        // when it is absent or false.
                        stereocenter = atom.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String) atom.getProperties().get("checker_stereo_potential"));

                        if (!stereocenter && new TetrahedralStereo(atom).isStereoCenter())
                        {
                            stereocenter = true;
                        }

                        // wedge must start at the atom
                        if (((Preferences.stereochemistryInterpretationAlgorithm.value == 1) || !stereocenter) && !ArrayUtils.differ((b instanceof DrawableBond) && ((DrawableBond) b).isFlipped(), (b.getAtom1() == atom)))
                        {
                            continue;
                        }
                    }

                    error++;
                }

                if (toConsider || (error > 0))
                {
                    // geometry needs to be known
                    projection.build();

                    if (projection.isEnabled() && projection.isHidden())
                    {
                        register((DrawableObject) atom);
                    }
                }
            }
        }
    }
}
