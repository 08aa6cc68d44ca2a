/*
 * Sets the z coordinates of a molecule's atoms from its wedge bonds by changing the atoms' own
 * Point3f locations. Rings come from FaceComponents and each is wrapped in a CycleChecker. The
 * wedge bonds (protruding or recessed types) are gathered, z is reset to 0, and then each wedge
 * bond adds its shifts in bond order, so later bonds build on earlier ones. A bond outside any
 * ring pushes the atoms collected from its two ends one unit in opposite directions. A ring bond
 * spreads a shift around the ring breadth-first, using each atom's selected flag as the visited
 * mark, and carries every ring atom's change onto its acyclic branches.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.vecmath.Point3f;

/**
 * Moves atoms along the z-axis according to the wedge bonds of a 2d
 * depiction, so that protruding bonds lift and recessed bonds lower the
 * atoms they lead to.
 */
public final class ChargeDistributor
{
    /**
     * When false, applyChargeRules flattens every atom to z = 0 before shifting; when true, atoms
     * in rings without a wedge keep their current z.
     */
    private boolean ringMode = false;

    public ChargeDistributor(){}

    /**
     * Every bond of the molecule must be a DrawableBond, since each one is cast while collecting
     * wedges. Shifts are added with +=, so the result depends on the z left after the reset step
     * and on the order getBonds returns.
     */
    public final void applyChargeRules(final DrawableMolecule molecule)
    {
        // z shift applied for each wedge
        final float ChargeUnit = 1;

        final FaceComponents cs = new FaceComponents(molecule);

        final ArrayList<CycleChecker> cycleChecks = new ArrayList<CycleChecker>();
        final ArrayList<ArrayList<Atom>> cycles = cs.getComponents();
        for (final ArrayList<Atom> ringAtoms : cycles)
        {
            cycleChecks.add(new CycleChecker(ringAtoms));
        }

        final ArrayList<DrawableBond> sharedBonds = new ArrayList<DrawableBond>();
        for (final Bond bond : molecule.getBonds())
        {
            final DrawableBond b = (DrawableBond) bond;
            if (TetrahedralStereo.protrudingTypes
                    .contains(b.getOrder())
                    || TetrahedralStereo.recessedTypes
                            .contains(b.getOrder()))
            {
                sharedBonds.add(b);
            }
        }

        // in ring mode only acyclic atoms and rings containing a wedge are
        // flattened, otherwise every atom is
        if (ringMode)
        {
            for (final Atom a : molecule.getAtoms())
            {
                // Only atoms with no rings are reset here; ring atoms are handled ring by ring
                // below.
                if (a.getRings().isEmpty())
                {
                    a.getLocation().z = 0;
                }
            }

            for (final CycleChecker cc : cycleChecks)
            {
                boolean stereoBond = false;
                // A ring is reset only when one of its own edges is a wedge, so rings without
                // wedges keep whatever z they already had.
                for (final Bond b : cc.getEdges())
                {
                    if (TetrahedralStereo.protrudingTypes.contains(b
                            .getOrder())
                            || TetrahedralStereo.recessedTypes.contains(b
                                    .getOrder()))
                    {
                        stereoBond = true;
                        break;
                    }
                }
                // ring rule
                if (stereoBond)
                {
                    for (final Atom a : cc.getVertices())
                    {
                        a.getLocation().z = 0;
                    }
                }
            }
        }
        else
        {
            for (final Atom a : molecule.getAtoms())
                a.getLocation().z = 0;
        }


        if (!sharedBonds.isEmpty())
        {
            for (final DrawableBond b : sharedBonds)
            {
                // zFactor is +1 for protruding and -1 for recessed, and flipping the bond negates
                // it; a flipped recessed bond gives +1.
                float zFactor = 1;
                if (TetrahedralStereo.recessedTypes.contains(b
                        .getOrder()))
                {
                    zFactor = -1;
                }
                if (b.isFlipped())
                {
                    zFactor = -zFactor;
                }

                if (b.getRingList().isEmpty())
                {
                    for (final Atom a : b.getAtoms())
                    {
                        final boolean startPt = b.getStart() == a;
                        for (final Atom ar : (ArrayList<Atom>) b.collectConnectedAtoms(a))
                        {
                            // The start side moves by -zFactor and the end side by +zFactor: for
                            // an unflipped protruding bond, the end's collected atoms rise by 1
                            // and the start's sink by 1.
                            ar.getLocation().z += zFactor
                                    * (startPt ? (ChargeUnit * -1)
                                            : ChargeUnit);
                        }

                        // move a ring atom a little if this is its only recessed/ perspective bond
                        if (a.getBonds().size() >= 4)
                        {
                            // The nudge below applies only to an atom with at least four bonds
                            // that lies in a ring; the first ring listing it is used.
                            ArrayList<Atom> checkAtoms = null;
                            for (final CycleChecker check : cycleChecks)
                            {
                                if (check.getVertices().contains(a))
                                {
                                    checkAtoms = check.getVertices();
                                    break;
                                }
                            }

                            if (checkAtoms == null)
                                continue;

                            // The nudge is also skipped when a has another wedge bond besides b.
                            boolean hasBond = false;
                            for (final Bond ab : a.getBonds())
                            {
                            if (ab != b && (
                                TetrahedralStereo.protrudingTypes.contains(ab.getOrder())
                                    || TetrahedralStereo.recessedTypes.contains(ab
                                            .getOrder()))) {
                                hasBond = true;
                                break;
                            }
                            }

                            if (hasBond)
                            {
                                continue;
                            }

                            // we adjust the point so corners appear 'bent' towards the viewer
                            final Point3f pt = a.getLocation();
                            // The 0.01 step has the opposite sign to the branch shift on the same
                            // side: with zFactor 1, the start atom gets +0.01 while its branch got
                            // -1.
                            pt.z += zFactor * (startPt ? ChargeUnit : -ChargeUnit)
                                * 0.01;

                        }
                    }
                }
                else
                {
                    // shift both ends of the ring bond
                    final float zShift = 0.1f * (TetrahedralStereo.recessedTypes
                            .contains(b.getOrder()) ? -1 : 1);

                    // A ring wedge shifts both ends by 0.1, or by -0.1 for recessed types; unlike
                    // zFactor, this sign ignores isFlipped.
                    b.getStart().getLocation().z += zShift;
                    b.getEnd().getLocation().z += zShift;

                    // find the ring containing the bond
                    CycleChecker ringAtoms = null;
                    // The first ring whose edges include b supplies the atoms to cache and scan
                    // afterwards; such a ring must be found, because its vertices are read right
                    // away.
                    for (final CycleChecker check : cycleChecks)
                    {
                        if (check.getEdges().contains(b))
                        {
                            ringAtoms = check;
                            break;
                        }
                    }

                    // cache original z-positions
                    final HashMap<Atom, Float> originalParities = new HashMap<Atom, Float>();
                    // The cached z already includes the 0.1 shift, so only the breadth-first
                    // changes count as differences later. Clearing selected resets the visited
                    // marks and overwrites any selection the caller had on these atoms.
                    for (final Atom a : ringAtoms.getVertices())
                    {
                        originalParities.put(a, a.getLocation().z);
                        a.setSelected(false);
                    }

                    // spread the z shift from both ends through the ring
                    // bonds, leaving out the wedge bond itself
                    final ArrayDeque<Pair<Atom, Float>> queue = new ArrayDeque<Pair<Atom, Float>>();
                    // The start seeds -zFactor and the end seeds +zFactor, so the two halves of
                    // the ring tilt in opposite directions.
                    queue.offer(new Pair<Atom, Float>(b.getStart(), -zFactor));
                    queue.offer(new Pair<Atom, Float>(b.getEnd(), zFactor));

                    while (!queue.isEmpty())
                    {
                        final Pair<Atom, Float> working = queue.poll();
                        final Atom a = working.getFirst();

                        // An atom can be queued more than once; only its first poll applies a
                        // shift, so it takes the value of whichever seed reaches it first in
                        // breadth order.
                        if (a.isSelected())
                            continue;

                        a.setSelected(true);

                        // apply source zFactor
                        working.getFirst().getLocation().z += working.getSecond();

                        for (final Bond other : a.getBonds())
                        {
                            // The walk follows only ring bonds other than b, so it can pass into
                            // fused rings but never crosses b directly or enters acyclic branches.
                            if (other == b || other.getRingList().isEmpty())
                                continue;

                            final Atom c = other.getOtherAtom(a);
                            if (!c.isSelected()) {
                            queue.offer(new Pair<Atom, Float>(c, working
                                    .getSecond()));
                            }
                        }
                    }

                    // find all acyclic atoms which follow and transfer
                    for (final Atom a : ringAtoms.getVertices())
                    {
                        // The comparison is exact: a ring atom whose net change is zero passes
                        // nothing to its branches.
                        if (a.getLocation().z != originalParities.get(a))
                        {
                            final float dif = a.getLocation().z - originalParities.get(a);

                            // traverse bonds from here to set new z depth
                            for (final Bond my : a.getBonds())
                            {
                                // Each acyclic bond of a changed ring atom moves the atoms
                                // collected from its far end by the same difference; a ring atom
                                // raised by 1 lifts its substituent by 1.
                                if (my.getRingList().isEmpty())
                                {
                                    final Atom last = my.getOtherAtom(a);
                                    final Collection<Atom> branch = my.collectConnectedAtoms(last);
                                    for (final Atom c : branch)
                                    {
                                        c.getLocation().z += dif;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            final boolean enabled = TemplateLayout.enabled;
        }
    }

    /**
     * Affects only later calls to applyChargeRules; nothing is recomputed here.
     */
    public final void setRingMode(final boolean ringMode) {
        this.ringMode = ringMode;
    }
}
