/*
 * Computes 2D coordinates for a DrawableMolecule by force-field simulation on a copy. layoutCore
 * prepares the copy by dropping most terminal hydrogens and adding "q" dummy atoms and virtual
 * bonds that hold double-bond configuration and bond angles. It then calls runSimulation for a
 * staged run, repeats the run on the largest cluster of atoms near crossing bonds while that
 * lowers the count from findOverlaps, and minimizes. Coordinates go back through each copy's
 * COPY_ID_MOL index, and removed hydrogens are placed beside their centres. Atom property keys
 * such as layout_frozen, and the drawable atoms' selection flags, carry state between these steps,
 * and all instances share one random generator.
 */
package unnamed;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class OptimizedLayout extends TemplateLayout {

    /**
     * Bibliographic record built once in the static initializer; no method of this class reads it.
     */
    public static final Reference reference;

    /**
     * Shared by every instance and used for the scatter in runSimulation; shakeFrozenAtoms draws
     * from Math.random instead, so seeding does not fix its moves.
     */
    private static final Random random;

    static {
        reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
        reference.addAuthor(new Author("Jan", "Kowalczyk"));
        reference.setTitle("Simulation-Based Algorithm for Two-Dimensional Chemical Structure Diagram Generation of Complex Molecules and Ligand−Protein Interactions");
        reference.setVenue("J. Chem. Inf. Model.");
        reference.setYear(2016);
        reference.setVolume(56);
        reference.setStartPage(2320);
        reference.setEndPage(2335);
        random = new Random();

    }

    /**
     * A seed of -1 leaves the generator as it is; any other value reseeds the shared generator,
     * restarting its sequence for all instances.
     */
    public OptimizedLayout() {
        if (PlatformFlags.seed != -1)
            random.setSeed(PlatformFlags.seed);
    }

    @Override
    protected final boolean layoutCore(final DrawableMolecule molecule, final ArrayList items) {

        // The copy must list atoms in the same order as molecule, since the frozen-atom loop pairs
        // them by index i.
        final BasicMolecule basicMolecule = molecule.copyWithIds();

        // Stays null when no atom is frozen, which skips the pinning step after scaling.
        HashMap<Atom, Point3f> frozenAtoms = null;

        for (int i = 0; i < molecule.getAtoms().size(); i++) {
            DrawableAtom molAtom = molecule.getAtoms().get(i);
            // Atoms that are not frozen are skipped; frozen ones get their current location
            // recorded and a freeze property for the force field.
            if (!molAtom.isFrozen())
                continue;
            Atom basicAtom = basicMolecule.getAtoms().get(i);
            if (frozenAtoms == null)
                frozenAtoms = new HashMap<>();
            // Copied so the recorded point stays fixed when the atom itself is moved by scaling.
            Point3f frozenLocation = new Point3f(basicAtom.getLocation());
            frozenAtoms.put(basicAtom, frozenLocation);
            basicAtom.getProperties().put("forcefield_atom_freeze", "true");
        }

        // Same object as basicMolecule: every edit below lands in the molecule the force field is
        // built on.
        final BasicMolecule structureDiagram = basicMolecule;

        // Hydrogen Neighborhood

        final ArrayList<Atom> hydrogensToRemove = new ArrayList<>();
        // Hydrogens are only collected in this loop and removed after it, so the atom list is not
        // changed while it is being iterated.
        for (final Atom atom : structureDiagram.getAtoms()) {
            int hydrogenNeighbors = atom.countHydrogenNeighbors();
            if (hydrogenNeighbors > 0) {
                final ArrayList<Atom> singleHydrogens = new ArrayList<>(atom.getBonds().size());
                boolean notJustSimpleBonds = false;
                for (final Bond bond : atom.getBonds()) {
                    final Atom otherAtom = bond.getOtherAtom(atom);
                    if (otherAtom.getBonds().size() == 1 && Element2.HYDROGEN.getSymbol().equals(otherAtom.getSymbol())) {
                        singleHydrogens.add(otherAtom);
                    }
                    if (bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()) {
                        notJustSimpleBonds = true;
                        break;
                    }
                }
                // With only single bonds, all terminal hydrogens go when every other neighbour is
                // one (a CH3 on a chain: 4 bonds, 3 hydrogens, 4 - 1 = 3). Otherwise a four-bonded
                // carbon loses just its first terminal hydrogen (CH2 between two carbons: 2
                // hydrogens, not 3, so one goes). Any non-single bond stops the scan and keeps all
                // hydrogens.
                if (!notJustSimpleBonds)
                    if (singleHydrogens.size() == atom.getBonds().size() - 1) {
                        hydrogensToRemove.addAll(singleHydrogens);
                    }
                    else if (Element2.CARBON.getSymbol().equals(atom.getSymbol()) && atom.getBonds().size() == 4) {
                        hydrogensToRemove.add(singleHydrogens.get(0));
                    }
            }

            // Tested on the bond count before hydrogens are removed; createVirtualBond later reads
            // this key to fill connected_centers.
            if (atom.getBonds().size() > 4)
                atom.getProperties().put("coordination_center", Integer.toString(atom.getBonds().size()));

        }
        for (final Atom hydrogen : hydrogensToRemove) {
            // A collected hydrogen has exactly one bond, so its first bond is the one to the
            // centre.
            final Bond bond = hydrogen.getBonds().iterator().next();
            structureDiagram.getAtoms().remove(hydrogen);
            structureDiagram.getBonds().remove(bond);
        }



        // Double bond configuration tripod
        final ArrayList<Pair<Atom, Atom>> virtualBonds = new ArrayList<>();
        // Runs backwards from the last existing bond, so the dummy bonds appended in this loop are
        // never visited. Only bonds carrying cip_resolver_configuration are handled.
        for (int i = structureDiagram.getBonds().size() - 1; i >= 0; i--) {
            final BasicBond bond = structureDiagram.getBonds().get(i);
            if (!bond.getProperties().containsKey("cip_resolver_configuration"))
                continue;

            final StereoGeometry geom = new StereoGeometry(bond);
            geom.build();

            Atom n1 = null;
            Atom n1Dummy = null;
            Atom n2 = null;
            Atom n2Dummy = null;

            // The first other neighbour of atom1 becomes n1 and the last further one n1Dummy. With
            // only one other neighbour, a "q" dummy atom is added 10 units away at the first angle
            // from AngleUtils.preferredAngle, so each end has two substituents.
            for (final Bond otherBond : bond.getAtom1().getBonds()) {
                if (otherBond == bond)
                    continue;
                final Atom other = otherBond.getOtherAtom(bond.getAtom1());
                if (n1 == null) {
                    n1 = other;
                    continue;
                }
                n1Dummy = other;
            }
            if (n1Dummy == null) {
                final Atom dummyFirst = bond.getAtom1();
                new AngleUtils();
                final double angle = AngleUtils.preferredAngle(AngleUtils.neighbourAngles(dummyFirst))[0];
                final float scale = 10.0f;
                // Cosine is added to x and sine subtracted from y, the same convention as the
                // later dummy and hydrogen placements.
                final Point3f location = new Point3f(dummyFirst.getLocation().x + (float) Math.cos(angle) * scale, dummyFirst.getLocation().y - (float) Math.sin(angle) * scale, 0.0f);
                n1Dummy = new BasicAtom("q", location);
                structureDiagram.addAtom(n1Dummy);
                structureDiagram.getBonds().add(new BasicBond(dummyFirst, n1Dummy));
            }

            for (final Bond otherBond : bond.getAtom2().getBonds()) {
                if (otherBond == bond)
                    continue;
                final Atom other = otherBond.getOtherAtom(bond.getAtom2());
                if (n2 == null) {
                    n2 = other;
                    continue;
                }
                n2Dummy = other;
            }
            if (n2Dummy == null) {
                final Atom dummySecond = bond.getAtom2();
                new AngleUtils();
                final double angle = AngleUtils.preferredAngle(AngleUtils.neighbourAngles(dummySecond))[0];
                final float scale = 10.0f;
                final Point3f location = new Point3f(dummySecond.getLocation().x + (float) Math.cos(angle) * scale, dummySecond.getLocation().y - (float) Math.sin(angle) * scale, 0.0f);
                n2Dummy = new BasicAtom("q", location);
                structureDiagram.addAtom(n2Dummy);
                structureDiagram.getBonds().add(new BasicBond(dummySecond, n2Dummy));
            }

            // The two pairs hold the configuration: for CIS, n1 with n2 and the two second
            // substituents together; otherwise each first substituent pairs with the other end's
            // second one. They become type "c" virtual bonds after model_valence is set.
            if (geom.relationOf(n1, n2) == DoubleBondRelation.CIS) {
                virtualBonds.add(new Pair<>(n1, n2));
                virtualBonds.add(new Pair<>(n1Dummy, n2Dummy));

            } else {
                virtualBonds.add(new Pair<>(n1, n2Dummy));
                virtualBonds.add(new Pair<>(n1Dummy, n2));

            }
        }

        // Dummy atoms to the rescue
        for (int i = structureDiagram.getAtoms().size() - 1; i >= 0; i--) {
            BasicAtom atom = structureDiagram.getAtoms().get(i);
            // Each atom with exactly two bonds gets a third, dummy neighbour at the preferred
            // angle, unless its bond orders sum to 4.0 or more (for example two double bonds),
            // which leaves that centre without one. The backward loop never reaches the appended
            // dummies.
            if (atom.getBonds().size() != 2 || atom.getBondOrderSum() >= 4.0f)
                continue;
            new AngleUtils();
            double[] angles = AngleUtils.neighbourAngles(atom);
            double preferred = AngleUtils.preferredAngle(angles)[0];
            float dummyDistance = 10.0f;
            BasicAtom dummy = new BasicAtom("q", new Point3f(atom.getLocation().x + (float) Math.cos(preferred) * dummyDistance, atom.getLocation().y - (float) Math.sin(preferred) * dummyDistance, 0.0f));
            structureDiagram.addAtom(dummy);
            structureDiagram.getBonds().add(new BasicBond(atom, dummy));
        }

        for (final Atom atom : structureDiagram.getAtoms()) {
            // Counts real bonds plus dummy bonds, but none of the virtual bonds added after this.
            atom.getProperties().put("model_valence", Integer.toString(atom.getBonds().size()));
        }

        // Added after the model valences so they are not counted
        for (final Pair<Atom, Atom> pair : virtualBonds) {
            BasicBond bond = new BasicBond(pair.getFirst(), pair.getSecond());
            bond.getProperties().put("fraczek_virtual_bond", "c");
            structureDiagram.getBonds().add(bond);
        }

        // Virtual angle bonds between the real neighbours of each atom
        for (int i = 0; i < structureDiagram.getAtoms().size(); i++) {
            // Neighbours come from non-virtual bonds only, so dummy atoms count. Two neighbours
            // give one bond of type "2"; three give three bonds of type "3" covering every pair;
            // other counts give none. Bonds added here carry the virtual key, so later atoms
            // ignore them.
            final BasicAtom center = structureDiagram.getAtoms().get(i);
            final ArrayList<Atom> nonVirtualNeighbors = new ArrayList<>(center.getBonds().size());
            for (final Bond b2 : center.getBonds()) {
                if (b2.getProperties().containsKey("fraczek_virtual_bond"))
                    continue;
                nonVirtualNeighbors.add(b2.getOtherAtom(center));
            }
            if (nonVirtualNeighbors.size() != 2 && nonVirtualNeighbors.size() != 3)
                continue;
            final String bondType = Integer.toString(nonVirtualNeighbors.size());
            structureDiagram.getBonds().add(createVirtualBond(nonVirtualNeighbors.get(0), nonVirtualNeighbors.get(1), i, bondType));
            if (nonVirtualNeighbors.size() != 3)
                continue;
            structureDiagram.getBonds().add(createVirtualBond(nonVirtualNeighbors.get(0), nonVirtualNeighbors.get(2), i, bondType));
            structureDiagram.getBonds().add(createVirtualBond(nonVirtualNeighbors.get(1), nonVirtualNeighbors.get(2), i, bondType));
        }

        // Built after every structural edit, so dummy atoms and virtual bonds are part of the
        // field. Matrices are initialised before scaling to bond length 5.0; the scale by 0.2
        // during index transfer maps this back to length 1.
        final BondedForceField forceField = new BondedForceField(basicMolecule);
        forceField.initializeMatrices();
        basicMolecule.scaleToBondLength(5.0f, false);
        forceField.setChanged(false);

        // Shift the copy by the frozen atoms' bounding-box centre, then put each frozen atom back
        // at its recorded location, so frozen atoms keep their input coordinates.
        if (frozenAtoms != null) {
            Point3f frozenCenter = GeomUtils.boundingBoxCenter(frozenAtoms.keySet());
            basicMolecule.translate(frozenCenter);
            for (final Map.Entry<Atom, Point3f> entry : frozenAtoms.entrySet())
                entry.getKey().getLocation().set(entry.getValue());
        }
        // Atoms that all sit on one point (read from a line notation) give the forces no direction:
        // the run then starts from a scatter, as the overlap passes do.
        boolean coincident = true;
        // An empty molecule leaves coincident true, since the loop body never runs.
        for (final Atom atom : molecule.getAtoms())
            coincident &= atom.getLocation().equals(molecule.getAtoms().get(0).getLocation());
        runSimulation(basicMolecule, forceField, coincident);

        // Crossings left after the first run; the loop below tries to remove them.
        ArrayList<Pair<Bond, Bond>> intersections = findOverlaps(basicMolecule);
        final String msg = "ORIGINAL NUM OVERLAPS: " + intersections.size();


        // Each round freezes every atom, unfreezes the largest connected cluster near a crossing
        // and reruns the scattered simulation. A round is kept only if the crossing count strictly
        // drops; otherwise positions are restored and the loop ends, so it cannot run forever.
        while (!intersections.isEmpty()) {
            for (final Atom atom : basicMolecule.getAtoms()) {
                atom.getProperties().put("layout_frozen", "t");
            }
            // Atoms potentially involved in a clash
            ArrayList<Atom> clashAtoms = new ArrayList<>();
            // An atom joins the clash set when it lies within 13 units of any endpoint of any
            // crossing pair. The endpoints themselves are at distance 0, so the set, and with it
            // groups, is never empty here.
            for (final Atom atom : basicMolecule.getAtoms()) {
                for (final Pair<Bond, Bond> pair : intersections) {
                    final Atom atom1 = pair.getFirst().getAtom1();
                    final Atom atom2 = pair.getFirst().getAtom2();
                    final Atom atom3 = pair.getSecond().getAtom1();
                    final Atom atom4 = pair.getSecond().getAtom2();
                    final float bondLength = 13.0f;
                    if (atom.getLocation().distance(atom1.getLocation()) < bondLength || atom.getLocation().distance(atom2.getLocation()) < bondLength
                            || atom.getLocation().distance(atom3.getLocation()) < bondLength || atom.getLocation().distance(atom4.getLocation()) < bondLength) {
                        clashAtoms.add(atom);
                        break;
                    }
                }
            }
            // Grouping
            ArrayList<ArrayList<Atom>> groups = new ArrayList<>();
            // Breadth-first grouping: i walks the group while g counts its members, and each
            // neighbour still in clashAtoms moves into the group, so each group is a connected
            // cluster of clash atoms.
            while (!clashAtoms.isEmpty()) {
                ArrayList<Atom> group = new ArrayList<>();
                group.add(clashAtoms.remove(0));
                groups.add(group);
                int i = 0, g = 1;
                while (i < g) {
                    final Atom atom = group.get(i);
                    for (Atom neighbor : (ArrayList<Atom>) atom.getNeighbors()) {
                        if (clashAtoms.contains(neighbor)) {
                            clashAtoms.remove(neighbor);
                            group.add(neighbor);
                            g++;
                        }
                    }
                    i++;
                }
            }
            // Ties keep the earliest group.
            ArrayList<Atom> maxGroup = groups.get(0);
            int maxSize = maxGroup.size();
            for (int i = 1; i < groups.size(); i++) {
                int size = groups.get(i).size();
                if (size > maxSize) {
                    maxSize = size;
                    maxGroup = groups.get(i);
                }
            }
            for (final Atom atom : maxGroup) {
                atom.getProperties().remove("layout_frozen");
            }
            // Snapshot of x and y only; z is not restored.
            float[][] originalCoords = new float[basicMolecule.getAtoms().size()][2];
            for (int i = 0; i < originalCoords.length; i++) {
                final Atom atom = basicMolecule.getAtoms().get(i);
                originalCoords[i][0] = atom.getLocation().x;
                originalCoords[i][1] = atom.getLocation().y;
            }


            final int sizeBefore = intersections.size();
            runSimulation(basicMolecule, forceField, true);

            intersections = findOverlaps(basicMolecule);
            // No improvement (equal or more crossings) restores the snapshot and stops;
            // intersections then holds the crossings of the rejected layout.
            if (intersections.size() >= sizeBefore) {
                for (int i = 0; i < originalCoords.length; i++) {
                    final Atom atom = basicMolecule.getAtoms().get(i);
                    atom.getLocation().x = originalCoords[i][0];
                    atom.getLocation().y = originalCoords[i][1];
                }
                break;
            }
        }

        forceField.setChanged(false);

        // Optimize
        final PolakRibiereMinimizer minimizer = new PolakRibiereMinimizer(forceField);
        minimizer.minimize();

        // The selection flag marks atoms placed from the copy; any atom left unselected is treated
        // below as a removed hydrogen.
        for (final Atom atom : molecule.getAtoms()) {
            atom.setSelected(false);
        }

        // Index transfer
        for (final Atom atom : basicMolecule.getAtoms()) {
            // 0.2 undoes the scale to bond length 5.0 (5.0 x 0.2 = 1.0). Only atoms with
            // COPY_ID_MOL, the index of their source atom in molecule, are written back; this
            // method gives that key to none of the dummy atoms it creates.
            atom.getLocation().scale(0.2f);
            if (atom.getProperties().containsKey("COPY_ID_MOL")) {
                final Atom other = molecule.getAtoms().get(Integer.parseInt((String) atom.getProperties().get("COPY_ID_MOL")));
                other.getLocation().set(atom.getLocation());
                other.setSelected(true);
            }
        }


        // New hydrogen arrangement
        for (final Atom atom : molecule.getAtoms()) {
            // Unplaced (unselected) atoms are the removed hydrogens; each is assumed to have one
            // bond to its center.
            if (atom.isSelected())
                continue;
            // Angles to the centre's other bond partners and to each ring centre around it are
            // sorted and passed to preferredAngle; the hydrogen goes at distance 1 in that
            // direction. Partners are read at their current positions, so a hydrogen placed
            // earlier on the same centre already counts at its new place.
            final Bond hydrogenBond = atom.getBonds().iterator().next();
            final Atom center = hydrogenBond.getOtherAtom(atom);
            double[] angles = new double[center.getBonds().size() - 1 + center.getRings().size()];
            int a = 0;
            for (final Bond b : center.getBonds()) {
                if (b == hydrogenBond)
                    continue;
                Atom otherAtom = b.getOtherAtom(center);
                angles[a++] = GeomUtils.angleOf(center.getLocation().x, center.getLocation().y, otherAtom.getLocation().x, otherAtom.getLocation().y, 0.0, false);
            }
            for (final Ring ring : center.getRings()) {
                // Ring centres are recomputed first, since the ring atoms have just moved.
                ring.updateGeometry();
                final Point3f csCenter = ring.getCenter();
                angles[a++] = GeomUtils.angleOf(center.getLocation().x, center.getLocation().y, csCenter.x, csCenter.y, 0.0, false);
            }
            Arrays.sort(angles);
            final double preferred = AngleUtils.preferredAngle(angles)[0];
            atom.getLocation().set(center.getLocation().x + (float) Math.cos(preferred), center.getLocation().y - (float) Math.sin(preferred), 0.0f);
        }

        // alignCoordinates receives this array; the loop below copies its entries back into each
        // atom's x and y.
        final Point2f[] coordinateMatrix = new Point2f[molecule.getAtoms().size()];
        for (int i = 0; i < coordinateMatrix.length; i++) {
            coordinateMatrix[i] = molecule.getAtoms().get(i).getPosition2f();
        }
        alignCoordinates(molecule, coordinateMatrix);
        // Coordinate transfer
        for (int i = 0; i < coordinateMatrix.length; i++) {
            Atom atom = molecule.getAtoms().get(i);
            atom.getLocation().x = coordinateMatrix[i].x;
            atom.getLocation().y = coordinateMatrix[i].y;
            // The placed mark is the selection flag; it is not left as a selection.
            atom.setSelected(false);
        }

        return true;
    }

    /**
     * Runs 5000 steps on the field's own coordinate copy, each moving atoms along the scaled
     * negative gradient, with scale, level and step cap changed on a fixed schedule. The schedule
     * is level 2 at step 500, level 3 at 1000, level 4 with flattening at 1500, scale 20 at 2000,
     * scale 5 and cap 1.5 at 2500, scale 0.9 at 3000, and level 5 with chain flips at 4000. The
     * last argument turns on the scatter of unfrozen atoms, the holding of layout_frozen atoms
     * until level 4 and the shakes.
     */
    private void runSimulation(final BasicMolecule basicMolecule, final BondedForceField forceField, final Boolean detailedOutput) {
        // parameter set
        forceField.setScale(80.0f);
        forceField.initializeMatrices();
        int start = 5000;

        final Point3f center = new Point3f();
        float stepLengthMaximum = 10.0f;

        if (detailedOutput) {
            // Scatter the unfrozen atoms around their centroid
            ArrayList<Atom> openAtoms = new ArrayList<>();
            // Each unfrozen atom is placed at random within ±5 units of the unfrozen atoms'
            // centroid on each axis; with no unfrozen atoms center stays at the origin and the
            // division is skipped.
            for (final Atom atom : basicMolecule.getAtoms()) {
                if (atom.getProperties().containsKey("layout_frozen"))
                    continue;
                openAtoms.add(atom);
                center.add(atom.getLocation());
            }
            if (!openAtoms.isEmpty())
                center.scale(1.0f / (float) openAtoms.size());
            for (final Atom atom : openAtoms) {
                atom.getLocation().x = center.x + random.nextFloat() * 10.0f - 5.0f;
                atom.getLocation().y = center.y + random.nextFloat() * 10.0f - 5.0f;
                atom.getLocation().z = center.z + random.nextFloat() * 10.0f - 5.0f;
            }
            // The force field works on its own copy of the coordinates, taken above.
            forceField.copyCoordinates(false);
        }

        forceField.setLevel(1);
        for (int k = 0; k < start; k++) {
            // k is an int compared with a double; 5000 times 0.1, 0.2 and 0.3 give exactly 500,
            // 1000 and 1500, so each of these branches fires once.
            if (k == start * 0.1) {
                forceField.setLevel(2);
            } else if (k == start * 0.2) {
                forceField.setLevel(3);
            } else if (k == start * 0.3) {
                forceField.setLevel(4);
                stepLengthMaximum = 10.0f;

                // Writes the field's coordinates to the atoms and zeroes z, flattening the layout
                // to 2D before the remaining levels.
                forceField.updateCoordinates();
                for (final Atom atom: basicMolecule.getAtoms()) {
                    atom.getLocation().z = 0.0f;
                }
                forceField.setChanged(false);

                if (detailedOutput) {
                    // Correct for mass displacement while locked out
                    Point3f offset = new Point3f();
                    // Atoms still frozen lose the flag and stay put; the others are shifted
                    // together so their centroid returns to the scatter centre. Example: centre
                    // (10, 0) and drifted centroid (13, 2) give each of them a shift of (-3, -2).
                    ArrayList<Atom> comparisonAtoms = new ArrayList<>();
                    int m = 0;
                    for (final Atom atom : basicMolecule.getAtoms()) {
                        if (atom.getProperties().containsKey("layout_frozen")) {
                            atom.getProperties().remove("layout_frozen");
                        }
                        else {
                            offset.add(atom.getLocation());
                            m++;
                            comparisonAtoms.add(atom);
                        }
                    }

                    if (m != 0) {
                        offset.scale(1.0f / m);
                        center.sub(offset);
                        for (final Atom atom : comparisonAtoms) {
                            atom.getLocation().add(center);
                        }
                    }
                }
                // the force field goes on from the flattened (and shifted) atoms
                forceField.copyCoordinates(false);
            } else if (k == (int) (start * 0.4)) {
                forceField.setScale(20.0f);
            } else if (k == (int) (start * 0.5)) {
                forceField.setScale(5.0f);
                stepLengthMaximum = 1.5f;
            } else if (k == (int) (start * 0.6)) {
                forceField.setScale(0.9f);
            } else if (k == (int) (start * 0.8)) {
                forceField.setLevel(5);
                stepLengthMaximum = 1.5f;
            }

            // In scatter mode, steps 1100, 1200, 1300 and 1400 release frozen atoms that border
            // unfrozen ones.
            if (detailedOutput && ((int) (start * 0.22) == k || (int) (start * 0.24) == k || (int) (start * 0.26) == k || (int) (start * 0.28) == k)) {
                shakeFrozenAtoms(basicMolecule);
            }

            forceField.calculate(false, false, true);
            final Matrix feeder = forceField.getGradient();

            double correction = 0.0;
            // The gradient holds x, y and z per atom, so row i belongs to atom i / 3 in the copy's
            // atom order. Before level 4 in scatter mode, frozen atoms get a zero step. Other rows
            // become the negative gradient scaled by 0.85 in x and y and 0.65 in z, and correction
            // adds up each atom's step length.
            for (int i = 0; i < feeder.getRows(); i += 3) {
                if (detailedOutput && forceField.getLevel() < 4 && basicMolecule.getAtoms().get(i / 3).getProperties().containsKey("layout_frozen")) {
                    feeder.set(i, 0, 0.0);
                    feeder.set(i + 1, 0, 0.0);
                    feeder.set(i + 2, 0, 0.0);
                    continue;
                }
                feeder.set(i, 0, feeder.get(i, 0) * -0.85);
                feeder.set(i + 1, 0, feeder.get(i + 1, 0) * -0.85);
                feeder.set(i + 2, 0, feeder.get(i + 2, 0) * -0.65);
                correction += Math.sqrt(feeder.get(i, 0) * feeder.get(i, 0) + feeder.get(i + 1, 0) * feeder.get(i + 1, 0) + feeder.get(i + 2, 0) * feeder.get(i + 2, 0));
            }
            // If the summed step length exceeds the cap, every row is scaled so the sum equals it:
            // a total of 20 with cap 10 gives factor 0.5. Zeroed rows stay zero.
            if (correction > stepLengthMaximum) {
                double k_scale = stepLengthMaximum / correction;
                for (int i = 0; i < feeder.getRows(); i++) {
                    feeder.set(i, 0, feeder.get(i, 0) * k_scale);
                }
            }
            // Any NaN ends the run at once, before the step is applied and without the final
            // coordinate write-back.
            for (int z = 0; z < feeder.getRows(); z++) {
                if (Double.isNaN(feeder.get(z, 0))) {
                    final String hack = "" + k + " " + z + " HIT NAN";
                    return;
                }
            }
            forceField.getCoordinates().add(feeder);

            // Step 4000 writes positions out, lets arrangeChains flip substituents on the atoms,
            // then reloads them so the flips reach the field.
            if (k == (int) (start * 0.8)) {
                forceField.updateCoordinates();
                arrangeChains(basicMolecule);
                forceField.setChanged(false);
                forceField.copyCoordinates(false);
            }
        }
        // Copies the field's final coordinates onto the atoms for the caller.
        forceField.updateCoordinates();
    }

    /**
     * Frees each frozen atom that has an unfrozen neighbour and moves it to within ±5 units of
     * that neighbour on each axis. An atom freed earlier in the same pass already counts as
     * unfrozen, so depending on atom order the release can spread more than one bond in a single
     * call.
     */
    private static void shakeFrozenAtoms(final BasicMolecule basicMolecule) {
        for (final Atom atom : basicMolecule.getAtoms()) {
            if (atom.getProperties().containsKey("layout_frozen")) {
                for (final Atom neighbor : (ArrayList<Atom>) atom.getNeighbors()) {
                    if (neighbor.getProperties().containsKey("layout_frozen"))
                        continue;
                    final Point3f loc = atom.getLocation();
                    loc.x = (float) Math.random() * 10.0f + neighbor.getLocation().x - 5.0f;
                    loc.y = (float) Math.random() * 10.0f + neighbor.getLocation().y - 5.0f;
                    loc.z = (float) Math.random() * 10.0f + neighbor.getLocation().z - 5.0f;
                    atom.getProperties().remove("layout_frozen");
                    break;
                }
            }
        }
    }

    /**
     * Collects pairs of bonds, earlier index first, whose shortened segments intersect; virtual
     * bonds, bonds to dummy atoms and bonds sharing an atom are never paired. Each crossing
     * appears once.
     */
    private ArrayList<Pair<Bond, Bond>> findOverlaps(final BasicMolecule basicMolecule) {
        final ArrayList<Pair<Bond, Bond>> intersections = new ArrayList<>();
        for (int i = 0; i < basicMolecule.getBonds().size(); i++) {
            final Bond b0 = basicMolecule.getBonds().get(i);
            if (!isOverlappable(b0))
                continue;
            Line2D.Float segment1 = toSegment(b0);
            for (int j = i + 1; j < basicMolecule.getBonds().size(); j++) {
                final Bond b1 = basicMolecule.getBonds().get(j);
                if (!isOverlappable(b1))
                    continue;
                if (b0.sharesAtomWith(b1))
                    continue;
                final Point2f intersection = GeomUtils.lineIntersection(segment1, toSegment(b1));
                if (intersection == null)
                    continue;
                intersections.add(new Pair<>(b0, b1));
            }
        }
        return intersections;
    }

    private static boolean isOverlappable(final Bond bond) {
        return !bond.getProperties().containsKey("fraczek_virtual_bond") && !"q".equals(bond.getAtom1().getSymbol()) && !"q".equals(bond.getAtom2().getSymbol());
    }

    private static Line2D.Float toSegment(final Bond bond) {
        Point3f l1 = bond.getAtom1().getLocation();
        Point3f l2 = bond.getAtom2().getLocation();
        // Shorten the segment by a tenth at each end
        float bondLength = l2.x - l1.x;
        float hX = bondLength / 10.0f;
        bondLength = l2.y - l1.y;
        float hY = bondLength / 10.0f;
        return new Line2D.Float(l1.x + hX, l1.y + hY, l2.x - hX, l2.y - hY);
    }

    /**
     * Builds a SubstituentGeometry for each atom that reports a terminal, links them, and walks
     * the links into sequences. A walk starts at an open element when one remains and follows the
     * left neighbour unless it is the element just left, else the right one. It ends at a dead end
     * (chain) or on returning to its first element (ring). Chains of size 2 or above 3 with a
     * carbon first and a non-carbon last are reversed; rings are rotated so their first non-carbon
     * leads. placeChainAtoms then flips each sequence.
     */
    private void arrangeChains(final BasicMolecule basicMolecule) {
        final ArrayList<SubstituentGeometry> geometries = new ArrayList<>();
        for (final Atom atom : basicMolecule.getAtoms()) {
            final SubstituentGeometry snd = new SubstituentGeometry(atom);
            if (!snd.hasTerminal())
                continue;
            geometries.add(snd);
        }
        for (final SubstituentGeometry geometry : geometries) {
            geometry.linkNeighbors(geometries);
        }

        final ArrayList<ArrayList<SubstituentGeometry>> chains = new ArrayList<>();
        final ArrayList<ArrayList<SubstituentGeometry>> rings = new ArrayList<>();
        while (!geometries.isEmpty()) {
            SubstituentGeometry initial = null;
            for (final SubstituentGeometry geometry : geometries)
                if (geometry.isOpen()) {
                    initial = geometry;
                    break;
                }
            boolean isRing = false;
            if (initial == null) {
                initial = geometries.get(0);
            }
            final ArrayList<SubstituentGeometry> chain = new ArrayList<>();
            SubstituentGeometry last = null;
            while (initial != null) {
                chain.add(initial);
                geometries.remove(initial);
                SubstituentGeometry nextElement = null;
                if (initial.getLeftNeighbor() != null && initial.getLeftNeighbor() != last)
                    nextElement = initial.getLeftNeighbor();
                else if (initial.getRightNeighbor() != null && initial.getRightNeighbor() != last)
                    nextElement = initial.getRightNeighbor();
                if (nextElement != null && nextElement == chain.get(0)) {
                    nextElement = null;
                    isRing = true;
                }
                last = initial;
                initial = nextElement;
            }
            if (isRing)
                rings.add(chain);
            else
                chains.add(chain);
        }

        for (final ArrayList<SubstituentGeometry> chain : chains) {
            // NH2 -> H2N
            if ((chain.size() == 2 || chain.size() > 3)
                    && chain.get(0).getAtom().getSymbol().equals(Element2.CARBON.getSymbol())
                    && !chain.get(chain.size() - 1).getAtom().getSymbol().equals(Element2.CARBON.getSymbol())) {
                Collections.reverse(chain);
            }
            placeChainAtoms(chain);
        }

        for (final ArrayList<SubstituentGeometry> ring : rings) {
            int firstNonCarbon = -1;
            for (int i = 0; i < ring.size(); i++) {
                if (!ring.get(i).getAtom().getSymbol().equals(Element2.CARBON.getSymbol())) {
                    firstNonCarbon = i;
                    break;
                }
            }
            if (firstNonCarbon != -1)
                for (int i = 0; i < firstNonCarbon; i++) {
                    ring.add(ring.remove(0));
                }
            placeChainAtoms(ring);

        }
    }

    /**
     * Sizes 1 and 2 flip the first element, size 3 the middle one, and longer sequences every
     * third element from the start: size 7 flips indices 0, 3 and 6.
     */
    private static void placeChainAtoms(final ArrayList<SubstituentGeometry> chain) {
        switch (chain.size()) {
            // Just flip
            case 1:
                chain.get(0).flip();
                break;
            case 2:
                chain.get(0).flip();
                break;
            case 3:
                chain.get(1).flip();
                break;
            default:
                for (int i = 0; i < chain.size(); i += 3)
                    chain.get(i).flip();
        }
    }

    /**
     * bondType is the neighbour count as text, center is the index of the vertex atom in the
     * copy's atom list, and connected_centers counts how many of the two ends (0 to 2) carry
     * coordination_center.
     */
    private static BasicBond createVirtualBond(final Atom n2, final Atom n3, final int center, final String bondType) {
        final BasicBond b = new BasicBond(n2, n3);
        int coordinationCount = 0;
        if (b.getAtom1().getProperties().containsKey("coordination_center"))
            coordinationCount++;
        if (b.getAtom2().getProperties().containsKey("coordination_center"))
            coordinationCount++;
        b.getProperties().put("fraczek_virtual_bond", bondType);
        b.getProperties().put("angle_vertex", Integer.toString(center));
        b.getProperties().put("connected_centers", Integer.toString(coordinationCount));
        return b;
    }

}
