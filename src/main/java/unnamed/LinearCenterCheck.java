package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Vector3f;

/**
 * Checker of sp atom centers.
 */

public final class LinearCenterCheck extends StereoCheck
{
    /**
     * Creates a checker of sp atom centers.
     */

    public LinearCenterCheck()
    {
        super("Atom center should be linear", Preferences.warningAtomLinear, DrawableAtom.class);
    }

    /**
     * Creates states for odd sp atom centers.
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

            // neutral carbon atoms with two bonds and a bond order sum of four only
            if ((atom.getDrawingStyle() == null) && Element2.CARBON.getSymbol().equals(atom.getSymbol()) && (atom.getCharge() == 0) && (atom.getBonds().size() == 2) && (atom.getBondOrderSum() == 4) && (Preferences.stereochemistryInterpretationAlgorithm.value != 1))
            {
                final Iterator iterator;
                iterator = atom.getBonds().iterator();

                final Atom first;
                // Exactly two bonds are guaranteed by the condition above, so both next() calls
                // succeed.
                first = ((Bond) iterator.next()).getOtherAtom(atom);

                final Atom second;
                second = ((Bond) iterator.next()).getOtherAtom(atom);

                final Vector3f firstBond;
                firstBond = new Vector3f(first.getLocation());
                firstBond.sub(atom.getLocation());

                final Vector3f secondBond;
                secondBond = new Vector3f(second.getLocation());
                secondBond.sub(atom.getLocation());

                // about 162 degrees
                if (firstBond.angle(secondBond) < 2.8274333133294083)
                {
                    register((DrawableObject) atom);
                }
            }
        }
    }
}
