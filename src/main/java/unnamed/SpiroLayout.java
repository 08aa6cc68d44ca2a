/*
 * Computes 2D coordinates for every atom of a molecule by a breadth-first walk over the layout
 * groups supplied by a RingPerceiver. The walk starts from the largest fused group, or from a
 * random group when there are none. Each queued Quadruple carries the group just placed, the group
 * to place next, the atom placed before and the atom to attach. Atoms' selected flags mark placed
 * atoms, and the clark_meta_spiro_considered property marks queued ones; generateCoordinates and
 * collectAngles both read these marks. Afterwards, double-bond stereo constraints are checked
 * against the new coordinates, and one side is mirrored where the relation flipped.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Generates 2D coordinates for a molecule by placing its layout groups one after another along the bonds that connect them.
 */
public final class SpiroLayout {
    /**
     * Shared by every instance; a constructor run with a PlatformFlags.seed other than -1 reseeds
     * it, making orientations and the fallback start group repeatable.
     */
    private static final Random random;

    static {
        random = new Random();
    }

    private final DrawableMolecule molecule;
    private final ArrayList constraints;
    private final RingPerceiver ringGraph;
    /**
     * Maps each atom to its Integer slot in the result array; every atom reached must have an
     * entry, since a missing one fails when unboxed.
     */
    private final HashMap indexMap;

    protected SpiroLayout(DrawableMolecule molecule, ArrayList constraints, RingPerceiver ringGraph, HashMap indexMap) {
        this.molecule = molecule;
        this.constraints = constraints;
        this.ringGraph = ringGraph;
        this.indexMap = indexMap;

        if (PlatformFlags.seed != -1L) {
            random.setSeed(PlatformFlags.seed);
        }
    }

    /**
     * Lays out all atoms of the molecule.
     *
     * @return the coordinates indexed through the index map, an empty array for a molecule without atoms, or null without a molecule
     */
    public final Point2f[] generateCoordinates() {
        if (molecule == null) {
            return null;
        } else if (molecule.getAtoms().isEmpty()) {
            return new Point2f[0];
        }

        // Each group is handed the shared random to choose its orientation before any placement
        // starts.
        for (AbstractLayout group : (ArrayList<AbstractLayout>) ringGraph.getGroups()) {
            group.chooseOrientation(random);
        }

        // Clears marks left by an earlier run, because the walk treats selected atoms as already
        // placed and marked atoms as already queued.
        for (DrawableAtom atom : molecule.getAtoms()) {
            atom.setSelected(false);
            atom.getProperties().remove("clark_meta_spiro_considered");
        }
        // Every slot starts at (0,0), which is where an atom stays if the walk never reaches it.
        Point2f[] result = new Point2f[molecule.getAtoms().size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Point2f();
        }

        ArrayDeque queue = new ArrayDeque();
        // The all-null tuple is the only one with a null origin, since every later tuple uses an
        // atom of a placed group as origin; it sends the first pass into the seed branch.
        Quadruple start = new Quadruple(null, null, null, null); //bootstrap the loop
        queue.offer(start);
        while (!queue.isEmpty()) {
            Quadruple tuple = (Quadruple) queue.poll();
            AbstractLayout qGroup = (AbstractLayout) tuple.getFirst();
            AbstractLayout group = (AbstractLayout) tuple.getSecond();
            DrawableAtom origin = (DrawableAtom) tuple.getThird();
            DrawableAtom center = (DrawableAtom) tuple.getFourth();

            if (origin == null) { //choose a ring fusion group
                if (ringGraph.getFusedGroups().isEmpty()) {
                    // With no fused groups a random group seeds the layout; ringGraph must then
                    // hold at least one group, since Random.nextInt(0) throws.
                    group = (AbstractLayout) ringGraph.getGroups().get(random.nextInt(ringGraph.getGroups().size()));
                } else {
                    for (ScaledLayout nextGroup : (Collection<ScaledLayout>) ringGraph.getFusedGroups()) {
                        // The strict comparison keeps the first of equally large groups in
                        // iteration order.
                        if (group == null || group.getAtoms().size() < nextGroup.getAtoms().size()) {
                            group = nextGroup; //this logic currently selects the fusion group with the maximum number of members
                        }
                    }
                }

                // The seed group's own points are copied without rotation or translation.
                for (DrawableAtom atom : (ArrayList<DrawableAtom>) group.getAtoms()) {
                    result[((Integer) indexMap.get(atom)).intValue()].set(group.getPoint(atom));
                }
            } else {
                // Origin equals center only for tuples queued through a spiro ring bond, where the
                // new group shares the already placed atom.
                boolean bootstrap = origin == center;

                // A null group means the center atom has no layout group, so it alone is put one
                // unit from origin. For origin (2,3) and rotAngle π/2, cos is 0 and sin is 1,
                // giving (2,2).
                if (group == null) { //place the original atom at the end of a bond appropriately
                    double rotAngle;
                    double[] angles = collectAngles(origin, result);
                    rotAngle = AngleUtils.preferredAngle(angles)[0]; //default angle here

                    AngleOption profile;
                    // The previous group's chosen angle toward center, shifted by that group's
                    // accumulated rotation, overrides the default.
                    if ((profile = qGroup.getChosenOption(origin)) != null) {
                        rotAngle = profile.pickAngle(center) + qGroup.getAccumulated();
                    }

                    Point2f temp = new Point2f(result[((Integer) indexMap.get(origin)).intValue()]);
                    temp.x += Math.cos(rotAngle);
                    temp.y -= Math.sin(rotAngle);
                    result[((Integer) indexMap.get(center)).intValue()].set(temp);
                    // Marking center selected keeps it out of later queues and lets collectAngles
                    // count its bond.
                    center.setSelected(true);
                } else { //position the new ring from the atom
                    //first, rotate the translated coordinates of the ring layout to preserve symmetry
                    Point2f[] oldPoints = group.getPoints();
                    Point2f oldLoc = group.getPoint(center);
                    Point2f[] coords = oldPoints;

                    // The center's point is copied so the offset stays fixed while points are
                    // shifted in place; afterwards the center sits at (0,0) of the group frame.
                    Point2f centerCopy = new Point2f(group.getPoint(center));
                    for (Point2f point : coords) {
                        point.sub(centerCopy);
                    }

                    double rotAngle;
                    double[] angles = collectAngles(origin, result);
                    rotAngle = AngleUtils.preferredAngle(angles)[0]; //default angle here

                    AbstractLayout curGroup = group;
                    Atom curAtom = center;
                    // Bearings from center to its neighbours inside the same group, measured in
                    // the group's own frame, give the local reference direction.
                    ArrayList localAngles = new ArrayList();
                    for (Bond bond : curAtom.getBonds()) {
                        if (curGroup.containsAtom(bond.getOtherAtom(curAtom))) {
                            double angle = GeomUtils.bearing(curGroup.getPoint(curAtom), curGroup.getPoint(bond.getOtherAtom(curAtom)), 0.0d, false);
                            localAngles.add(new Double(angle));
                        }
                    }
                    double[] myLocalAngles = new double[localAngles.size()];
                    for (int i = 0; i < localAngles.size(); i++) {
                        myLocalAngles[i] = ((Double) localAngles.get(i)).doubleValue();
                    }
                    // Sorted first, as collectAngles does, before the first preferred angle is
                    // taken.
                    Arrays.sort(myLocalAngles);
                    double localAngle = AngleUtils.preferredAngle(myLocalAngles)[0];

                    AngleOption profile;
                    if ((profile = qGroup.getChosenOption(origin)) != null) {
                        rotAngle = profile.pickAngle(center) + qGroup.getAccumulated();
                    }

                    // The group's own chosen angle toward origin, plus its accumulated rotation,
                    // replaces the local direction, except at a spiro bootstrap where the measured
                    // direction is kept.
                    if ((profile = group.getChosenOption(center)) != null) {
                        double intendedAngle = profile.pickAngle(origin);

                        if (!bootstrap) {
                            localAngle = intendedAngle + group.getAccumulated();
                        }
                    }

                    // Rotating by globalAngle turns localAngle into rotAngle + π, the direction
                    // from center back to origin. For rotAngle 0 and localAngle π/2, globalAngle
                    // is π/2 and the local direction ends at π.
                    double globalAngle = rotAngle + Math.PI - localAngle;

                    // Recording the rotation lets groups placed from this one add it through
                    // getAccumulated when they read this group's chosen angles.
                    group.accumulate(globalAngle);

                    // A one-atom group has nothing to rotate around its center.
                    if (group.getAtoms().size() > 1) {
                        for (Point2f original : oldPoints) {
                            if (original != oldLoc) {
                                float oldOffset = original.distance(oldLoc);
                                // Each point keeps its distance from the center and gains
                                // globalAngle on its bearing; the reference point itself is
                                // skipped by identity.
                                double angle = GeomUtils.bearing(oldLoc, original, 0.0d, false) + globalAngle;
                                float x = oldOffset * (float) Math.cos(angle);
                                float y = -oldOffset * (float) Math.sin(angle);
                                original.set(x, y);
                            }
                        }
                    }

                    // Normally the group's center lands one unit from origin along rotAngle; at a
                    // spiro bootstrap it lands on origin itself, as both are the same atom.
                    Point2f temp = new Point2f(result[((Integer) indexMap.get(origin)).intValue()]);
                    if (!bootstrap) {
                        temp.x += Math.cos(rotAngle);
                        temp.y -= Math.sin(rotAngle);
                    }
                    for (Point2f point : coords) {
                        point.add(temp);
                    }

                    for (DrawableAtom atom : (ArrayList<DrawableAtom>) group.getAtoms()) {
                        result[((Integer) indexMap.get(atom)).intValue()].set(group.getPoint(atom));
                    }
                }
            }

            // Only placed groups extend the walk; a lone atom placed in the null-group branch
            // queues nothing further.
            if (group != null) {
                for (DrawableAtom atom : (ArrayList<DrawableAtom>) group.getAtoms()) {
                    atom.setSelected(true);
                    atom.getProperties().remove("clark_meta_spiro_considered");
                }

                // Holds the spiro groups already queued from this group, so each is queued once
                // even when several ring bonds lead into it.
                ArrayList excludedFromFusion = new ArrayList();
                for (DrawableAtom curAtom : (ArrayList<DrawableAtom>) group.getAtoms()) {
                    if (curAtom.getProperties().containsKey("clark_spiro")) { //place on the bonds outside the predefined spiro-groups
                        // A spiro atom with an unplaced ring neighbour needs an entry in the spiro
                        // map, or the size() call below fails.
                        ArrayList curGroups = (ArrayList) ringGraph.getSpiroMap().get(curAtom);

                        for (Bond bond : (ArrayList<Bond>) new ArrayList(curAtom.getBonds())) {
                            DrawableAtom other = (DrawableAtom) bond.getOtherAtom(curAtom);
                            // Atoms already placed or already queued are skipped.
                            if (!other.isSelected() && !other.getProperties().containsKey("clark_meta_spiro_considered")) {
                                // An acyclic bond queues the neighbour's own group, attached
                                // across the bond, and marks the neighbour as queued.
                                if (bond.getRingList().isEmpty()) {
                                    queue.offer(new Quadruple(group, (AbstractLayout) ringGraph.getAtomGroupMap().get(other), curAtom, other));

                                    other.getProperties().put("clark_meta_spiro_considered", "");
                                } else {
                                    AbstractLayout myGroup = null;

                                    for (int i = 0; i < curGroups.size(); i++) {
                                        AbstractLayout temp = (AbstractLayout) curGroups.get(i);
                                        // The first spiro group that holds the neighbour and is
                                        // not yet queued is taken; all of its atoms are marked so
                                        // no other path queues them.
                                        if (temp.containsAtom(other) && !excludedFromFusion.contains(temp)) {
                                            excludedFromFusion.add(temp);

                                            myGroup = temp;
                                            for (DrawableAtom atom : (ArrayList<DrawableAtom>) temp.getAtoms()) {
                                                atom.getProperties().put("clark_meta_spiro_considered", "");
                                            }
                                            break;
                                        }
                                    }

                                    if (myGroup != null) {
                                        // Origin and center are both the spiro atom, which
                                        // triggers the bootstrap placement.
                                        queue.offer(new Quadruple(group, myGroup, curAtom, curAtom));
                                    }
                                }
                            }
                        }
                    } else { //put normal non-spiro ring here
                        // This group's atoms were just marked selected, so only bonds leaving the
                        // group queue anything; these neighbours are not marked and may be queued
                        // more than once.
                        for (Bond bond : curAtom.getBonds()) {
                            DrawableAtom other = (DrawableAtom) bond.getOtherAtom(curAtom);
                            if (!other.isSelected()) {
                                queue.offer(new Quadruple(group, (AbstractLayout) ringGraph.getAtomGroupMap().get(other), curAtom, other));
                            }
                        }
                    }
                }
            }
        }

        //process constraints
        for (Bond bond : molecule.getBonds()) {
            // Takes the first StereoGeometry constraint owned by this bond; without a constraints
            // list the bond is skipped.
            StereoGeometry test = null;
            if (constraints != null) {
                for (Iterator cIter = constraints.iterator(); cIter.hasNext(); ) {
                    StereoProjectionBase next = (StereoProjectionBase) cIter.next();
                    if (next instanceof StereoGeometry && next.getOwner() == bond) {
                        test = (StereoGeometry) next;
                        break;
                    }
                }
            }

            // Both bond atoms need a second bond so that atom1 and atom3 exist.
            if (test != null && bond.getAtom1().getBonds().size() >= 2 && bond.getAtom2().getBonds().size() >= 2) {
                AbstractLayout parent1, parent2;

                if ((parent1 = (AbstractLayout) ringGraph.getAtomGroupMap().get(bond.getAtom1())) != null
                        && (parent2 = (AbstractLayout) ringGraph.getAtomGroupMap().get(bond.getAtom2())) != null
                        && parent1 != parent2) { //this check prevents imposing the stereo on groups that are part of the same ring system
                    //collect the neighbours on each side of the bond
                    Atom atom1 = null, atom2 = null, atom3 = null, atom4 = null;
                    // atom1 takes the first other neighbour and atom2 the last one, so atom2 stays
                    // null when there is only one.
                    for (Bond parentBond : bond.getAtom1().getBonds()) {
                        if (parentBond != bond) {
                            Atom other = parentBond.getOtherAtom(bond.getAtom1());
                            if (atom1 == null) {
                                atom1 = other;
                            } else {
                                atom2 = other;
                            }
                        }
                    }

                    for (Bond parentBond : bond.getAtom2().getBonds()) {
                        if (parentBond != bond) {
                            Atom other = parentBond.getOtherAtom(bond.getAtom2());
                            if (atom3 == null) {
                                atom3 = other;
                            } else {
                                atom4 = other;
                            }
                        }
                    }

                    // The relation of atom1 and atom3 under the existing constraint is the one the
                    // new layout must keep.
                    DoubleBondRelation oldRelation = test.relationOf(new Atom[]{atom1, atom3});

                    // Saves the six current 3D locations, the four neighbours and then the two
                    // bond atoms, so they can be restored after the check.
                    Point3f[] bLocs = new Point3f[6];

                    bLocs[0] = new Point3f(atom1.getLocation());
                    if (atom2 != null) {
                        bLocs[1] = new Point3f(atom2.getLocation());
                    }

                    bLocs[2] = new Point3f(atom3.getLocation());
                    if (atom4 != null) {
                        bLocs[3] = new Point3f(atom4.getLocation());
                    }
                    bLocs[4] = new Point3f(bond.getAtom1().getLocation());
                    bLocs[5] = new Point3f(bond.getAtom2().getLocation());

                    // The computed 2D positions are written into the atoms with z = 0 so that a
                    // fresh StereoGeometry built on the bond sees the new layout.
                    Point2f point = result[((Integer) indexMap.get(atom1)).intValue()];
                    atom1.getLocation().set(point.x, point.y, 0.0f);
                    if (atom2 != null) {
                        point = result[((Integer) indexMap.get(atom2)).intValue()];
                        atom2.getLocation().set(point.x, point.y, 0.0f);
                    }

                    point = result[((Integer) indexMap.get(atom3)).intValue()];
                    atom3.getLocation().set(point.x, point.y, 0.0f);
                    if (atom4 != null) {
                        point = result[((Integer) indexMap.get(atom4)).intValue()];
                        atom4.getLocation().set(point.x, point.y, 0.0f);
                    }

                    point = result[((Integer) indexMap.get(bond.getAtom1()))];
                    bond.getAtom1().getLocation().set(point.x, point.y, 0.0f);
                    point = result[((Integer) indexMap.get(bond.getAtom2()))];
                    bond.getAtom2().getLocation().set(point.x, point.y, 0.0f);

                    StereoGeometry rebuilt = new StereoGeometry(bond);
                    rebuilt.build(); //this will work as long as the new coordinates are used
                    DoubleBondRelation newRelation = rebuilt.relationOf(new Atom[]{atom1, atom3});

                    // Restores the saved locations, leaving these atoms as they were before the
                    // check.
                    atom1.getLocation().set(bLocs[0]);
                    if (atom2 != null) {
                        atom2.getLocation().set(bLocs[1]);
                    }
                    atom3.getLocation().set(bLocs[2]);
                    if (atom4 != null) {
                        atom4.getLocation().set(bLocs[3]);
                    }
                    bond.getAtom1().getLocation().set(bLocs[4]);
                    bond.getAtom2().getLocation().set(bLocs[5]);

                    if (oldRelation != newRelation) { //reflect the side connected to the second bond atom
                        point = result[((Integer) indexMap.get(bond.getAtom1()))];
                        // direct is the angle of the line from the first bond atom to the second.
                        double direct = GeomUtils.angleOf(point.x, point.y, result[((Integer) indexMap.get(bond.getAtom2()))].x, result[((Integer) indexMap.get(bond.getAtom2()))].y, 0.0d, false);

                        // Atoms connected through the second bond atom are mirrored; the second
                        // atom lies on the line and stays put.
                        ArrayList connected = bond.collectConnectedAtoms(bond.getAtom2());
                        for (Iterator aIter = connected.iterator(); aIter.hasNext(); ) {
                            Atom atom = (Atom) aIter.next();
                            if (atom != bond.getAtom2()) {
                                Point2f root = result[((Integer) indexMap.get(atom)).intValue()];

                                //first, reflect it across the old line
                                point = result[((Integer) indexMap.get(bond.getAtom2()))];
                                // Mirrors the bearing from the second bond atom across the bond
                                // line and keeps the distance: with direct 0, an atom at π/3 moves
                                // to -π/3.
                                double refAngle = direct * 2.0d - GeomUtils.angleOf(point.x, point.y, root.x, root.y, 0.0d, false);
                                double dist = GeomUtils.distance2(point.x, point.y, root.x, root.y);

                                float x, y;
                                // x and y are the offsets from the old position to the mirrored
                                // one.
                                x = (float) (point.x + Math.cos(refAngle) * dist - root.x);
                                y = (float) (point.y - Math.sin(refAngle) * dist - root.y);
                                root.set(root.x + x, root.y + y);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns ascending bearings from root to bonded neighbours that are placed and not marked as
     * queued, read from preAligned; the array is empty when there are none.
     */
    private double[] collectAngles(DrawableAtom root, Point2f[] preAligned) {
        ArrayList angles = new ArrayList();
        for (Bond bond : root.getBonds()) { //collect bond angles to directly connected atoms
            Atom other;
            if ((other = bond.getOtherAtom(root)).isSelected() && !other.getProperties().containsKey("clark_meta_spiro_considered")) {
                angles.add(new Double(GeomUtils.bearing(preAligned[((Integer) indexMap.get(root)).intValue()], preAligned[((Integer) indexMap.get(bond.getOtherAtom(root))).intValue()], 0.0d, false)));
            }
        }
        double[] trueAngles = new double[angles.size()];
        for (int i = 0; i < angles.size(); i++) {
            trueAngles[i] = ((Double) angles.get(i)).doubleValue();
        }
        Arrays.sort(trueAngles);
        return trueAngles;
    }
}
