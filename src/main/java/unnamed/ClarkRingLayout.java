/*
 * Computes 2D coordinates for the atoms of a block of rings. From those coordinates it then builds
 * lists of candidate substituent directions for atoms that bond outside the block. initCoordinates
 * first tries a template for the whole block. Otherwise it splits the rings into systems, lays out
 * the first system, and walks breadth-first over systems that share a bond with one already laid
 * out. Each new system is fitted onto two atoms already placed, keeping the mirror image that
 * touches placed atoms less. Each system is drawn as a circle, a macrocycle shape, a template
 * match, a 2D minimization, or a 3D minimization tilted into the plane, and every choice adds to
 * score. assignAngles reads the inherited coords array, which must already hold the layout, and
 * both methods rewrite atom indexes, selection flags and temporary string properties on shared
 * atom, ring and bond objects.
 */
package unnamed;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Point2f;

/**
 * The members atoms, coords, angleOptions, getInitialPoint, setInitialPoint and getIndexMap used
 * below are inherited from AbstractLayout; the layout works on the atom list built once by
 * collectAtoms.
 */
public final class ClarkRingLayout extends AbstractLayout {

    /**
     * Molecules checked against each fused system that found no coordinate template; a match sends
     * that system straight to the 3D cleaner path. When the list is empty the check is skipped.
     */
    private static final ArrayList templates = new ArrayList();
    /**
     * Bond matcher used when searching the optimized 2D layout of a fused system for its own
     * symmetric matches, so that equivalent atom orderings can be compared.
     */
    private static final ClarkPeelComparator defaultMatchOptions = new ClarkPeelComparator();

    /**
     * Rings of this block. Membership in this list decides which of an atom's rings count in
     * assignAngles and which rings take part in the splitting in initCoordinates.
     */
    private final ArrayList rings;
    /**
     * Keyed by atom; for an atom carrying the clark_spiro property it holds the list of
     * AbstractLayout blocks meeting there. assignAngles reads both the list size and which block
     * contains each outer neighbour.
     */
    private final HashMap blockMap;
    /**
     * Sum of penalties for the layout routes taken: 1 per small ring, 10 per macrocycle, at least
     * 100 per template, 1000 for 2D minimization and 10000 for the 3D route. It is reset at the
     * start of initCoordinates.
     */
    private int score;
    /**
     * Written by selectBestCandidate whenever it chooses among several candidates: the winning
     * weighted outer-bond spread minus the winner's heteroatom spread.
     */
    private float scoreDelta;


    /**
     * Builds the union of all ring atoms in ring order, keeping only the first occurrence of each
     * shared atom. Two fused six-membered rings sharing a bond give 6 + 4 = 10 atoms. The order
     * matters because atom indexes and coordinate rows follow it.
     */
    private static ArrayList collectAtoms(final ArrayList rings) {

        final ArrayList atoms = new ArrayList();
        final Iterator ringsIter = rings.iterator();
        Ring ring;
        ArrayList ringAtoms;
        Atom atom;

        while (ringsIter.hasNext()) {
            ring = (Ring) ringsIter.next();
            ringAtoms = ring.getAtoms();

            for (Object ringAtom : ringAtoms) {
                atom = (Atom) ringAtom;
                if (!atoms.contains(atom)) {
                    // Every ring atom must be a DrawableAtom, otherwise the cast throws.
                    atoms.add((DrawableAtom) atom);
                }
            }
        }
        return atoms;
    }


    /**
     * Names of the templates whose coordinates were used, read from the clark_template_name
     * property of the matched template molecule; cleared at the start of initCoordinates.
     */
    private final ArrayList templateNames = new ArrayList();


    /**
     * The atom list must go to the superclass before the fields are set, so it is derived
     * statically from the rings argument.
     */
    public ClarkRingLayout(final ArrayList rings, final HashMap blockMap) {
        super(collectAtoms(rings));

        this.rings = rings;
        this.blockMap = blockMap;
    }


    /**
     * For every atom with at least one neighbour outside the block, adds AngleOption objects to
     * angleOptions at the atom's position in atoms. Directions point away from the block's own
     * bonds and small-ring interiors and are spread over an angular span. Special shapes apply to
     * spiro atoms, to single substituents on macrocycles, and to atoms found inside the face list.
     */
    @Override
    public final void assignAngles() {

        // Let's enumerate the atoms. It's quite essential for the algorithm.
        for (int f = 0; f < atoms.size(); ++f) {
            // Indexes are reset to list positions because coords rows, angleOptions entries and
            // the index comparison against the inside-vertex list all rely on them.
            final Atom currentAtom = (Atom) atoms.get(f);
            currentAtom.setIndex(f);
        }

        // This is a Molecule that we work with.
        final DrawableMolecule mol = ((DrawableMolecule) ((DrawableAtom) atoms.get(0)).getGroup().getSubstructure(atoms));
        {
            // Copies the current layout into the substructure atoms so that the face list below
            // sees the new geometry. The rows are read by getIndex, so these atoms must carry the
            // indexes just assigned.
            final Iterator it = mol.getAtoms().iterator();
            while (it.hasNext()) {
                final Atom atom = (Atom) it.next();
                atom.getPosition().x = coords[atom.getIndex()].x;
                atom.getPosition().y = coords[atom.getIndex()].y;
            }
        }

        // Here we create information for finding atoms lying inside the facelist
        final FaceList faceList = new FaceList(mol.getRings());
        // Atoms returned by findVerticesInside(true) skip the ring-interior check below and get
        // extra options placed between their bonds.
        final ArrayList innerDoublyBondedAtoms = faceList.findVerticesInside(true);

        // Iterating over all atoms in the group
        for (int g = 0; g < atoms.size(); ++g) {
            final Atom currentAtom = (Atom) atoms.get(g);
            // Neighbours are split by whether they belong to this block: block neighbours give the
            // bond directions to avoid, and outside neighbours are the substituents that need
            // directions.
            final ArrayList innerNeighbors = new ArrayList(currentAtom.getBonds().size());
            final ArrayList outerNeighbors = new ArrayList(currentAtom.getBonds().size());
            final Iterator it = currentAtom.getBonds().iterator();
            while (it.hasNext()) {
                final Bond bond = (Bond) it.next();
                final Atom neighbor = bond.getOtherAtom(currentAtom);
                if (atoms.contains(neighbor)) {
                    innerNeighbors.add(neighbor);
                } else {
                    outerNeighbors.add(neighbor);
                }
            }

            // Atoms whose neighbours are all inside the block get no angle options.
            if (!outerNeighbors.isEmpty()) {
                final Point2f af1 = getInitialPoint(currentAtom);

                // Bearings, in radians, from the atom to each in-block neighbour, taken from the
                // current layout.
                final double[] needles = new double[innerNeighbors.size()];
                for (int i = 0; i < innerNeighbors.size(); ++i) {
                    final Atom neighbor = (Atom) innerNeighbors.get(i);
                    final Point2f af2 = getInitialPoint(neighbor);
                    final double angle = GeomUtils.bearing(af1, af2, 0.0D, false);
                    needles[i] = angle;
                }

                // Set to false when the atom's index appears among the inside vertices; then the
                // ring-interior search is skipped and extra between-bond options are added further
                // down.
                boolean foundGoodNeeds = true;
                {
                    final Iterator nit = innerDoublyBondedAtoms.iterator();
                    while (nit.hasNext()) {
                        if (((Atom) nit.next()).getIndex() == currentAtom.getIndex())
                            foundGoodNeeds = false;
                    }

                }

                // weights starts as the same array as needles, so sorting it sorts needles too; it
                // is replaced only when extra blocked directions are appended.
                double[] weights = needles;
                if (foundGoodNeeds) {
                    Arrays.sort(weights);

                    // rings of this atom that belong to this layout
                    final ArrayList atomRings = new ArrayList(currentAtom.getRings().size());
                    for (Iterator rit = currentAtom.getRings().iterator(); rit.hasNext(); ) {
                        final Ring ring = (Ring) rit.next();
                        if (rings.contains(ring)) {
                            atomRings.add(ring);
                        }
                    }

                    // bisectors of neighbouring bonds that point into a small ring
                    final ArrayList ringInside = new ArrayList(weights.length);
                    // One bisector per gap between consecutive sorted bearings; the last gap wraps
                    // by adding 2π to the first bearing. With bearings 0.5 and 2.5 the bisectors
                    // are 1.5 and (2.5 + 0.5 + 2π) / 2 ≈ 4.64.
                    for (int l1 = 0; l1 < weights.length; l1++) {
                        final double bisector = (weights[l1]
                                + (l1 == weights.length - 1 ? weights[0] + Math.PI * 2 : weights[l1 + 1])) / 2D;
                        boolean inside = false;
                        for (Iterator rit = atomRings.iterator(); rit.hasNext(); ) {
                            final Ring ring = (Ring) rit.next();
                            // Rings of 12 or more atoms are not tested, so directions into a
                            // macrocycle are not blocked.
                            if (ring.getAtoms().size() >= 12) {
                                continue;
                            }
                            // Polygon through the ring atoms in ring order; it is closed before
                            // the containment test.
                            GeneralPath path = new GeneralPath();
                            boolean p = true;
                            for (Object object : ring.getAtoms()) {
                                Point2f point = getInitialPoint((Atom) object);
                                if (p) {
                                    path.moveTo(point.x, point.y);
                                    p = false;
                                } else {
                                    path.lineTo(point.x, point.y);
                                }
                            }
                            path.closePath();
                            // Probes a point 0.1 from the atom along the bisector, subtracting the
                            // sine for y as the rest of the code does. If the point lies inside a
                            // small ring, that bisector is added as one more blocked direction so
                            // substituents do not point into the ring.
                            if (path.contains(af1.x + 0.1 * Math.cos(bisector), af1.y - 0.1 * Math.sin(bisector))) {
                                inside = true;
                                break;
                            }
                        }
                        if (inside) {
                            ringInside.add(Double.valueOf(bisector));
                        }
                    }

                    // The blocked bisectors are appended after the bond bearings, leaving the
                    // array unsorted until the next sort.
                    if (!ringInside.isEmpty()) {
                        final double[] extended = new double[weights.length + ringInside.size()];
                        for (int l1 = 0; l1 < weights.length; l1++) {
                            extended[l1] = weights[l1];
                        }
                        for (int l1 = 0; l1 < ringInside.size(); l1++) {
                            extended[weights.length + l1] = ((Double) (ringInside.get(l1))).doubleValue();
                        }
                        weights = extended;
                    }
                }
                // Needed in both cases: the inside-vertex path never sorted, and the extended
                // array has the bisectors appended at its end.
                Arrays.sort(weights);

                // Candidate directions returned by AngleUtils.largestGapAngles for the sorted
                // blocked directions; they are used only when there is more than one.
                final double[] intervals = AngleUtils.largestGapAngles(weights);

                final Point2f af2 = new Point2f(af1);
                double bestAngle = Double.NaN;
                double bestCount = 0.0D;
                // Each candidate is tried by stepping one unit from the atom and summing the
                // distances to every point in coords; the candidate with the largest sum wins.
                // bestAngle stays NaN with zero or one candidate, and av[0] is then used as the
                // centre instead.
                if (intervals.length > 1) {
                    for (final double interval2 : intervals) {
                        double minimizator = 0.0D;
                        af2.x += (float) Math.cos(interval2);
                        af2.y -= (float) Math.sin(interval2);
                        for (final Point2f initPoint : coords) {
                            minimizator += initPoint.distance(af2);
                        }
                        if (minimizator > bestCount) {
                            bestAngle = interval2;
                            bestCount = minimizator;
                        }
                        // Resets the probe to the atom's own position so that each candidate
                        // starts from the same place.
                        af2.x = af1.x;
                        af2.y = af1.y;
                    }
                }

                // av[0] serves as the centre direction when no best gap was chosen, and av[1] as
                // the angular span over which the substituents are spread.
                final double av[] = AngleUtils.preferredAngle(weights);
                double prefAngle = av[1];

                // Number of substituent directions to place; reduced below for spiro atoms.
                int nof = outerNeighbors.size();
                // For a spiro atom, counts outer neighbours that lie in one of its blocks, then
                // reduces nof by used − blocks + 1. With 4 outer neighbours split over 2 blocks:
                // used = 4, so nof = 4 − (4 − 2 + 1) = 1. A flagged atom needs an entry in
                // blockMap.
                if (currentAtom.getProperties().containsKey("clark_spiro")) {
                    int usedOuterConnections = 0;
                    final ArrayList blocks = (ArrayList) blockMap.get(currentAtom);
                    for (final Iterator i = outerNeighbors.iterator(); i.hasNext(); ) {
                        final Atom nei = (Atom) i.next();
                        boolean used = false;
                        for (final Iterator j = blocks.iterator(); j.hasNext() && !used; ) {
                            final AbstractLayout f = (AbstractLayout) j.next();
                            if (f.containsAtom(nei)) {
                                used = true;
                                usedOuterConnections++;
                            }
                        }
                    }
                    nof -= usedOuterConnections - blocks.size() + 1;
                    // substituents of a spiro atom use the full circle
                    prefAngle = Math.PI * 2;
                }
                // The atom's first ring, used only by the macrocycle test; any atom here comes
                // from a ring, so the iterator has an element.
                final Ring currentRing = currentAtom.getRings().iterator().next();

                boolean isChiralCenter = false;
                // Special case: exactly one substituent on an atom that lies in a single ring of
                // 12 or more atoms.
                if (nof == 1 && currentAtom.getRings().size() == 1 && currentRing.getAtoms().size() >= 12) {
                    // Takes the first bond that lies in no ring as the substituent bond; the code
                    // assumes one exists.
                    Bond exoBond = null;
                    final Iterator neiIt = currentAtom.getBonds().iterator();

                    while (neiIt.hasNext()) {
                        final Bond currentBond = (Bond) neiIt.next();
                        if (currentBond.getRingList().isEmpty()) {
                            exoBond = currentBond;
                            break;
                        }
                    }

                    // Applies only when the substituent atom has further bonds; a terminal
                    // substituent falls through to the default option.
                    if (exoBond.getOtherAtom(currentAtom).getBonds().size() > 1) {
                        // Centre of the macrocycle, the mean of its atom positions.
                        final Point2f centre = new Point2f();
                        for (final Object ringAtom : currentRing.getAtoms()) {
                            centre.add(getInitialPoint((Atom) ringAtom));
                        }

                        centre.scale(1.0f / currentRing.getAtoms().size());
                        final Point2f initialPoint = new Point2f(getInitialPoint(currentAtom));
                        final Point2f point2 = new Point2f(getInitialPoint(currentAtom));


                        // Unit offsets along av[0]; one test point is placed each way from the
                        // atom.
                        final double cos = Math.cos(av[0]);
                        final double sin = -Math.sin(av[0]);

                        initialPoint.x += cos;
                        initialPoint.y += sin;

                        point2.x -= cos;
                        point2.y -= sin;

                        final float d1 = initialPoint.distance(centre);
                        final float d2 = point2.distance(centre);

                        // When the point against av[0] lies farther from the ring centre than the
                        // point along it, two single-angle options are offered, av[0] and av[0] +
                        // π, and the default option is skipped.
                        if (d2 > d1) {
                            isChiralCenter = true;

                            final AngleOption plus = new AngleOption(1.0f, 1);
                            plus.setAngle(0, av[0]);
                            ((ArrayList) angleOptions.get(g)).add(plus);


                            final AngleOption minus = new AngleOption(1.0f, 1);
                            minus.setAngle(0, av[0] + Math.PI);
                            ((ArrayList) angleOptions.get(g)).add(minus);
                        }
                    }
                } else if (currentAtom.getProperties().containsKey("clark_spiro")) {
                    // Spiro atoms spread nof + 1 slots over the full circle, leaving one slot
                    // free. With nof = 3, the step is π/2 and the start is centre − π/2, giving
                    // centre − π/2, centre and centre + π/2; centre + π is computed but not set.
                    isChiralCenter = true;

                    final double avangle = prefAngle;
                    final double[] angles = new double[nof + 1];
                    final double step = avangle / (angles.length);
                    final double startAngle = ((Double.isNaN(bestAngle)) ? av[0] : bestAngle) - avangle / 2D + step;

                    final AngleOption opt = new AngleOption(1.0f, nof);
                    int numNeighs = nof + 1;
                    // Slots per block is integer division: 4 slots over 2 blocks gives 2. The code
                    // needs no more blocks than slots, since zero would make the modulo below
                    // fail.
                    int numBlocks = ((ArrayList) blockMap.get(currentAtom)).size();
                    int currentBlock = numNeighs / numBlocks;
                    int g2 = 0;
                    for (int i = 0; i < angles.length; i++) {
                        boolean putCons = false;
                        // Every currentBlock-th slot, up to blocks − 1 times, passes true to
                        // EmptyNeighborMatcher. With 4 slots and 2 blocks, only slot 1 gets true;
                        // slot 3 would be the second but the limit stops it.
                        if (i % currentBlock == currentBlock - 1) {
                            g2++;
                            if (g2 <= ((ArrayList) blockMap.get(currentAtom)).size() - 1) {
                                putCons = true;
                            }
                        }


                        // Angles run from startAngle in equal steps; the last index is the far
                        // edge of the span and is not stored in the option.
                        angles[i] = startAngle + step * i;
                        if (i < angles.length - 1) {
                            opt.setAngle(i, angles[i], new EmptyNeighborMatcher(putCons));
                        }

                    }

                    ((ArrayList) angleOptions.get(g)).add(opt);
                }

                // Default placement: nof angles spread evenly and symmetrically around the centre
                // over span s. With nof = 1 the single angle is the centre; with nof = 2 they are
                // centre ± s/6.
                if (!isChiralCenter) {
                    final double avangle = prefAngle;
                    final double[] angles = new double[nof + 1];
                    final double step = avangle / (angles.length);
                    final double startAngle = ((Double.isNaN(bestAngle)) ? av[0] : bestAngle) - avangle / 2D + step;

                    final AngleOption opt = new AngleOption(1.0f, nof);
                    for (int i = 0; i < angles.length; i++) {
                        angles[i] = startAngle + step * i;

                        if (i < angles.length - 1) {
                            opt.setAngle(i, angles[i]);
                        }
                    }
                    ((ArrayList) angleOptions.get(g)).add(opt);
                    // Inside vertices additionally get one option per starting gap, putting each
                    // substituent on the bisector of consecutive bearings. This happens only when
                    // there are at least as many bearings as substituents.
                    if (!foundGoodNeeds) {
                        if (nof <= weights.length) {

                            for (int c = 0; c < weights.length; c++) {
                                final AngleOption opt2 = new AngleOption(1.0f, nof);
                                for (int i = 0; i < nof; i++) {
                                    int start = c + i;
                                    // Indexes wrap around the sorted bearings. With bearings 0, 2
                                    // and 4 and one substituent, the options are 1, 3 and (4 + 0 +
                                    // 2π) / 2 ≈ 5.14.
                                    if (start >= weights.length) start -= weights.length;
                                    int end = start + 1;
                                    if (end >= weights.length) end -= weights.length;
                                    double startAng = weights[start];
                                    double endAng = weights[end];

                                    // Adding 2π keeps the bisector of the wrapping gap on the
                                    // correct side.
                                    if (endAng < startAng) {
                                        endAng += Math.PI * 2;
                                    }

                                    opt2.setAngle(i, (startAng + endAng) / 2D);
                                }
                                ((ArrayList) angleOptions.get(g)).add(opt2);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the initial points of all block atoms; see the overview for the overall order. Exits
     * early on a whole-block template or when the optimizer reports warnings.
     */
    @Override
    protected final void initCoordinates() {
        // Score and template names belong to one run and start over each time.
        score = 0;
        templateNames.clear();

        // clear all ring selections
        ArrayList ringStack = new ArrayList();
        {
            // Selection flags mean "already placed" during alignment, so every ring and ring atom
            // is cleared first.
            for (int i = 0; i < rings.size(); i++) {
                Ring curRing = (Ring) rings.get(i);
                curRing.setSelected(false);
                for (int j = 0; j < curRing.getAtoms().size(); j++) {
                    Atom curAtom = curRing.getAtoms().get(j);
                    curAtom.setSelected(false);
                }
            }
        }

        // calculate the number of outer connections for each atom
        {
            // Indexes are set to list positions, and each atom records how many neighbours lie
            // outside the block. matchTemplate reads this string property to reject templates that
            // forbid substituents.
            for (int i = 0; i < atoms.size(); i++) {
                Atom atom = (Atom) atoms.get(i);
                atom.setIndex(i);
                int outerConnection = 0;

                for (Iterator it = atom.getBonds().iterator(); it.hasNext(); ) {
                    Bond bond = (Bond) it.next();
                    Atom nb = bond.getOtherAtom(atom);
                    if (!atoms.contains(nb)) {
                        outerConnection++;
                    }
                }
                atom.getProperties().put("clark_ring_block_number_of_outer_connections", Integer.toString(outerConnection));

            }
        }

        //Create the molecule we're working with
        DrawableMolecule mol = (DrawableMolecule) ((DrawableAtom) atoms.get(0)).getGroup().getSubstructure(atoms);
        // Template tables are keyed by atoms + 1000 × bonds. Ten atoms and eleven bonds give
        // 11010.
        int buffer = mol.getAtoms().size() + (1000 * mol.getBonds().size());
        // A local two-column array that shadows the inherited coords; row c belongs to atoms
        // position c.
        float coords[][] = new float[atoms.size()][2];

        boolean foundTemplate = false;
        // matchTemplate returns true when no template was applied, so a false result here means
        // coordinates were found. The hard table is tried before the generic one.
        if (!matchTemplate(atoms, CoordinateTemplateLibrary.cleanPrepeelHard, mol, buffer, coords)) {
            foundTemplate = true;
        }

        if (!foundTemplate) {
            if (!matchTemplate(atoms, CoordinateTemplateLibrary.cleanPrepeel, mol, buffer, coords)) {
                foundTemplate = true;
            }

        }

        //cleanup the atoms list
        for (Iterator it = atoms.iterator(); it.hasNext(); ) {
            Atom atom = (Atom) it.next();
            atom.getProperties().remove("clark_ring_block_number_of_outer_connections");

        }

        // A whole-block template wins outright: all initial points are set from it and no
        // splitting or alignment is done.
        if (foundTemplate) {
            for (int c = 0; c < atoms.size(); c++) {
                Atom atom = (Atom) atoms.get(c);
                setInitialPoint(atom, coords[c][0], coords[c][1]);
            }

            return;
        }

        // maybe we got some rings fused
        // let's separate them into individual groups
        {
            // Breadth-first splitting: each polled group loses its peripheral rings, then may be
            // cut at a bridge bond into two groups that are queued again.
            ArrayDeque queue = new ArrayDeque();
            queue.offer(new ArrayList(rings));

            while (!queue.isEmpty()) {
                ArrayList curRings = (ArrayList) queue.poll();

                // Exclude all outer rings.
                {
                    // Repeats until no ring shares exactly one bond with the rest of the group;
                    // each removed ring becomes its own single-ring system. For a chain A–B–C
                    // scanned from the end, C and then B are removed, and A, now sharing nothing,
                    // stays as the group.
                    boolean again = true;
                    while (again) {
                        again = false;

                        // for every ring in curRings
                        for (int i = curRings.size() - 1; i >= 0; i--) {
                            Ring curRing = (Ring) curRings.get(i);

                            // check all outer bonds
                            int outerBonds = 0;

                            // for every bond in ring
                            for (Iterator bit = curRing.getBonds().iterator(); bit.hasNext(); ) {
                                Bond bond = (Bond) bit.next();
                                // search the other rings for this bond
                                for (Iterator rit = bond.getRingList().iterator(); rit.hasNext(); ) {
                                    // Counts bonds, not rings: each bond of the ring counts once
                                    // if any other ring of the group also contains it.
                                    Ring otherRing = (Ring) rit.next();
                                    if (otherRing != curRing && curRings.contains(otherRing)) {
                                        outerBonds++;
                                        break;
                                    }
                                }
                            }

                            if (outerBonds == 1) {
                                again = true;
                                curRings.remove(i);
                                ArrayList outerRingStack = new ArrayList();
                                outerRingStack.add(curRing);
                                ringStack.add(outerRingStack);
                            }
                        }
                    }
                }


                // collect groups not connected with bridges into ringstack arraylists
                for (int priFor = 0; priFor < curRings.size(); priFor++) {
                    Ring curRing = (Ring) curRings.get(priFor);


                    for (Iterator rit = curRing.getBonds().iterator(); rit.hasNext(); ) {
                        Bond bond = (Bond) rit.next();

                        int numberOfRingsWithCurBond = 0;
                        int numberOfRingsWithFirstAtom = 0;
                        int numberOfRingsWithSecondAtom = 0;

                        int curBondAtom1Bonds = 0;
                        int curBondAtom2Bonds = 0;

                        // check how many rings this bond is in
                        for (int i = 0; i < curRings.size(); i++) {
                            Ring ring = (Ring) curRings.get(i);
                            if (ring.getBonds().contains(bond))
                                numberOfRingsWithCurBond++;
                            if (ring.getAtoms().contains(bond.getAtom1()))
                                numberOfRingsWithFirstAtom++;
                            if (ring.getAtoms().contains(bond.getAtom2()))
                                numberOfRingsWithSecondAtom++;

                        }

                        // check how many rings has bonds connected with bond atoms
                        for (Iterator ait = bond.getAtom1().getBonds().iterator(); ait.hasNext(); ) {
                            Bond atomBond = (Bond) ait.next();
                            for (int i = 0; i < curRings.size(); i++) {
                                Ring ring = (Ring) curRings.get(i);
                                if (ring.getBonds().contains(atomBond)) {
                                    curBondAtom1Bonds++;
                                    break;
                                }
                            }
                        }

                        for (Iterator ait = bond.getAtom2().getBonds().iterator(); ait.hasNext(); ) {
                            Bond atomBond = (Bond) ait.next();
                            for (int i = 0; i < curRings.size(); i++) {
                                Ring ring = (Ring) curRings.get(i);
                                if (ring.getBonds().contains(atomBond)) {
                                    curBondAtom2Bonds++;
                                    break;
                                }
                            }
                        }

                        // All five counts must match at once. In a group of three rings around one
                        // shared bond, that central bond can meet them.
                        if (numberOfRingsWithCurBond == 2 && numberOfRingsWithFirstAtom == 2 && numberOfRingsWithSecondAtom == 2 && curBondAtom1Bonds == 3 && curBondAtom2Bonds == 3) {
                            // we have found a bridge bond

                            // check if one part of the system is not
                            // connected to the rest of molecule
                            // first atom
                            boolean goodBond = true;
                            for (Iterator it = bond.getAtom1().getBonds().iterator(); it.hasNext(); ) {
                                Bond b = (Bond) it.next();
                                if (b == bond) {
                                } else {
                                    if (b.getRingList().size() == 1) {
                                    } else {
                                        goodBond = false;
                                        break;
                                    }
                                }
                            }

                            if (goodBond) {
                                for (Iterator it = bond.getAtom2().getBonds().iterator(); it.hasNext(); ) {
                                    Bond b = (Bond) it.next();
                                    if (b == bond) {
                                    } else {
                                        if (b.getRingList().size() == 1) {
                                        } else {
                                            goodBond = false;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (goodBond) {
                                // break it then
                                ArrayList outerRingStack = new ArrayList();
                                // Starts one part from the first group ring that holds the cut
                                // bond; one exists because the bond lies in two group rings.
                                Ring f = null;
                                for (Iterator it = bond.getRingList().iterator(); it.hasNext(); ) {
                                    Ring r = (Ring) it.next();
                                    if (curRings.contains(r)) {
                                        f = r;
                                        break;
                                    }
                                }

                                // there should be such a ring - that's in the algorithm
                                curRings.remove(f);
                                outerRingStack.add(f);

                                // Form ringsystem with bridge inside
                                boolean again = true;
                                // Grows that part by repeatedly adding any group ring sharing a
                                // bond, other than the cut bond, with a ring already in the part,
                                // until nothing more joins.
                                while (again) {
                                    again = false;

                                    for (int i = curRings.size() - 1; i >= 0; i--) {
                                        Ring ring = (Ring) curRings.get(i);
                                        boolean merged = false;
                                        for (Iterator it3 = ring.getBonds().iterator(); it3.hasNext(); ) {
                                            Bond b = (Bond) it3.next();
                                            if (b == bond)
                                                continue;
                                            for (int j = 0; j < outerRingStack.size(); j++) {
                                                Ring ring2 = (Ring) outerRingStack.get(j);

                                                boolean found = false;
                                                for (Iterator it4 = ring2.getBonds().iterator(); it4.hasNext(); ) {
                                                    Bond a = (Bond) it4.next();
                                                    if (a == b) {
                                                        found = true;
                                                        break;
                                                    }
                                                }
                                                if (found) {
                                                    outerRingStack.add(ring);
                                                    curRings.remove(i);
                                                    again = true;
                                                    merged = true;
                                                    break;
                                                }
                                            }

                                            if (merged)
                                                break;
                                        }
                                    }
                                }

                                // add them to the queue, if there are still rings
                                queue.offer(outerRingStack);
                                queue.offer(new ArrayList(curRings));
                                curRings.clear();
                                break;
                            }
                        }
                    }
                }

                // A group with no cut bond is kept as one system.
                if (!curRings.isEmpty())
                    ringStack.add(curRings);
            }
        }

        // Now all rings represents rings system. Lets align it.
        ArrayDeque stack = new ArrayDeque();
        // Layout starts with the first stored system and no reference; the rest are reached
        // through pairs of previous system and next system. At least one system must exist.
        stack.offer(new Pair(null, (ArrayList) ringStack.get(0)));

        while (!stack.isEmpty()) {
            Pair pair = (Pair) stack.poll();

            //Skip already selected rings
            ArrayList referenceRightRings = (ArrayList) pair.getFirst();
            ArrayList rightRings = (ArrayList) pair.getSecond();
            // A system that was queued by more than one neighbour is laid out only once.
            if (((Ring) rightRings.get(0)).isSelected()) continue;

            // Select all rings and collect atoms
            ArrayList reference = new ArrayList(2);
            ArrayList atomsToLayout = new ArrayList();
            for (Iterator it = rightRings.iterator(); it.hasNext(); ) {
                Ring ring = (Ring) it.next();
                ring.setSelected(true);
                for (Iterator it2 = ring.getAtoms().iterator(); it2.hasNext(); ) {
                    Atom atom = (Atom) it2.next();
                    if (!atomsToLayout.contains(atom)) {
                        DrawableAtom molAtom = (DrawableAtom) atom;
                        atomsToLayout.add(molAtom);
                        if (atom.isSelected())
                            reference.add(molAtom);
                    }
                }
            }

            float[][] coord = new float[atomsToLayout.size()][2];

            // A single ring gets either a regular polygon or, from 12 atoms up, a macrocycle
            // shape.
            if (rightRings.size() == 1) // a single ring
                {

                    if (referenceRightRings != null) {
                        /** Rotate atoms so the first and second atom has selected flag (will be reference atoms
                         for the alignment) */
                        while (!((Atom) atomsToLayout.get(0)).isSelected() || !((Atom) atomsToLayout.get(1)).isSelected()) {
                            atomsToLayout.add((DrawableAtom) atomsToLayout.remove(0));
                        }

                        // make sure the first atom of reference is the first atom of atomsToLayout
                        if (atomsToLayout.get(0) != reference.get(0)) {
                            reference.add((DrawableAtom) reference.remove(0));
                        }

                        ((DrawableAtom) reference.get(0)).setIndex(0);
                        ((DrawableAtom) reference.get(1)).setIndex(1);
                    }

                    int ringSize = atomsToLayout.size();
                    if (ringSize >= 12) {
                        score += 10D;
                        float[][] layout;
                        // Sizes divisible by neither 2 nor 3 (13, 17, 19, 23 ...) are minimized as
                        // a standalone ring and scaled to unit bonds. Positions are then read in
                        // the built ring's atom order.
                        if (ringSize % 2 != 0 && ringSize % 3 != 0) {
                            // Sizes divisible by neither 2 nor 3 are laid out
                            // with the iterative algorithm.
                            DrawableMolecule molecule = ParseSession.buildRing(ringSize);
                            Minimizer m = new BfgsMinimizer(new RingAngleTerm(2, molecule));
                            m.setConvergenceCriteria(new ConvergenceCriteria());
                            m.setTolerance(0.0001);
                            m.minimize();
                            molecule.scaleToBondLength(1.0f, false);

                            layout = new float[ringSize][2];
                            for (int c = 0; c < ringSize; c++) {
                                Atom a = (Atom) molecule.getAtoms().get(c);
                                layout[c][0] = a.getPosition().x;
                                layout[c][1] = a.getPosition().y;
                            }
                        } else {
                            // Sizes of the form 6k + 3 (15, 21 ...) use
                            // TriangleCoordinates.ringVertices with ceil(n / 3), for example 5 for
                            // 15.
                            if (ringSize % 6 == 3) {
                                layout = TriangleCoordinates.ringVertices((int) Math.ceil(ringSize / 3F), 1, new Point2f(0, 0), 0);
                            } else {
                                // The remaining sizes are even. When PackingLayout returns a
                                // different count, only the first ringSize points are kept, which
                                // assumes at least that many came back.
                                layout = PackingLayout.layoutRingPoints(ringSize, 1.0F, new Point2f(0, 0));
                                if (ringSize != layout.length) {
                                    float oldCoord[][] = layout;
                                    layout = new float[ringSize][2];
                                    for (int c = 0; c < ringSize; c++) {
                                        layout[c][0] = oldCoord[c][0];
                                        layout[c][1] = oldCoord[c][1];
                                    }

                                    // Each end moves a fifth of the gap towards the other. Ends
                                    // 2.5 apart move 0.5 each, leaving 1.5.
                                    if (oldCoord.length - layout.length == 1) {
                                        // With one point left out there is a gap between the
                                        // last and the first atom; pull them towards each other.
                                        float dx = layout[layout.length - 1][0] - layout[0][0];
                                        float dy = layout[layout.length - 1][1] - layout[0][1];

                                        dx /= 5F;
                                        dy /= 5F;

                                        layout[layout.length - 1][0] -= dx;
                                        layout[layout.length - 1][1] -= dy;

                                        layout[0][0] += dx;
                                        layout[0][1] += dy;

                                    }

                                }
                            }
                        }

                        // Rotate it
                        float[][][] rotations = new float[ringSize * 2][ringSize][2];
                        // Builds 2 × ringSize candidates, numbered 2c + dir: atom i takes layout
                        // point (i + c) mod n when dir is 0, or (i − c) mod n when dir is 1, which
                        // runs the other way round. Twelve atoms give 24 candidates.
                        for (int candidate = 0, c = 0; c < ringSize; c++) {
                            for (int dir = 0; dir < 2; dir++) {
                                //0-clockwise 1-counterclockwise
                                for (int i = 0; i < ringSize; i++) {
                                    int id = i;
                                    if (dir == 0) {
                                        id = i + c;
                                        if (id >= ringSize)
                                            id -= ringSize;
                                    } else {
                                        id = i - c;
                                        if (id < 0)
                                            id += ringSize;
                                    }

                                    rotations[candidate][i][0] = layout[id][0];
                                    rotations[candidate][i][1] = layout[id][1];
                                }

                                candidate++;
                            }
                        }


                        // Writes the preferred rotation into coord.
                        selectBestCandidate(atomsToLayout, coord, rotations);
                    } else {
                        score++;
                        // Radius 0.5 / sin(π/n) gives unit edges: 1.0 for six atoms and about
                        // 0.851 for five.
                        coord = CirclePoints.circlePoints(atomsToLayout.size(),
                                (float) (0.5D / Math.sin(Math.PI / atomsToLayout.size())),
                                new Point2f(0, 0), 0D);
                    }
                } else // a fused ring system, laid out with templates or the cleaner
                {

                    // Remember original atom indexes and retain stable atom
                    // order by reassigning indexes
                    for (int c = 0; c < atomsToLayout.size(); c++) {
                        // System atoms are reindexed to their positions so that match results and
                        // copyCoordinates can address coord rows by getIndex.
                        Atom atom = (Atom) atomsToLayout.get(c);
                        atom.setIndex(c);

                        // Counts neighbours outside this system, and separately those reached over
                        // a ring bond. Template options and the cleaner weights read both counts.
                        int outerConnection = 0;
                        int crossConnection = 0;
                        for (Iterator it = atom.getBonds().iterator(); it.hasNext(); ) {
                            Bond bond = (Bond) it.next();
                            Atom nb = bond.getOtherAtom(atom);
                            if (!atomsToLayout.contains(nb)) {
                                outerConnection++;
                                if (!bond.getRingList().isEmpty()) {
                                    crossConnection++;
                                }
                            }
                        }

                        atom.getProperties().put("clark_ring_block_number_of_outer_connections",
                                Integer.toString(outerConnection));

                        atom.getProperties().put("clark_ring_block_number_of_outer_ring_connections",
                                Integer.toString(crossConnection));
                    }

                    // Tag cross bonds.
                    for (Iterator it = rightRings.iterator(); it.hasNext(); ) {
                        Ring r = (Ring) it.next();
                        for (Iterator it2 = r.getBonds().iterator(); it2.hasNext(); ) {
                            Bond bond = (Bond) it2.next();
                            for (Iterator it3 = bond.getRingList().iterator(); it3.hasNext(); ) {
                                Ring otherRing = (Ring) it3.next();
                                if (!rightRings.contains(otherRing)) {
                                    bond.getProperties().put("clark_bond_peel", "t");
                                    break;
                                }
                            }
                        }
                    }


                    DrawableMolecule molecule = (DrawableMolecule) ((DrawableAtom) atoms.get(0)).getGroup().getSubstructure(atomsToLayout);
                    // will we use template?
                    int useTemplateHint = molecule.getAtoms().size() + 1000 * molecule.getBonds().size();
                    boolean noTemplate = true;
                    {
                        // The assignment inside the condition makes the generic table run only
                        // when the hard table found nothing; both return true for no template.
                        if ((noTemplate = matchTemplate(atomsToLayout, CoordinateTemplateLibrary.cleanHard, molecule, useTemplateHint, coord))) {
                            noTemplate = matchTemplate(atomsToLayout, CoordinateTemplateLibrary.clean, molecule, useTemplateHint, coord);
                        }
                    }

                    if (noTemplate) {
                        boolean giveTo2DCleaner = false;
                        // check if we have a spiro bond
                        for (Iterator it = molecule.getAtoms().iterator(); !giveTo2DCleaner && it.hasNext(); ) {
                            Atom atom = (Atom) it.next();
                            boolean spiro = false;
                            if (atom.getProperties().containsKey("clark_spiro") && atom.getBonds().size() > 2) {
                                spiro = true;
                            } else if (atom.getBonds().size() >= 5) {
                                int outerConnections = Integer.parseInt((String) atom.getProperties().get("clark_ring_block_number_of_outer_connections"));
                                if (outerConnections > 0) {
                                    spiro = true;
                                }
                            }

                            if (spiro) {
                                giveTo2DCleaner = true;
                                break;
                            }
                        }

                        if (!giveTo2DCleaner && !templates.isEmpty()) {
                            BlockMatcher f = new BlockMatcher(molecule);
                            f.setGeneric(true);
                            f.setAtomMatcher(CoordinateTemplateLibrary.anyAtom);
                            f.setBondMatcher(CoordinateTemplateLibrary.anyBond);
                            for (Iterator it = templates.iterator(); it.hasNext(); ) {
                                if (f.matches((Molecule) it.next())) {
                                    giveTo2DCleaner = true;
                                    break;
                                }
                            }
                        }

                        // 2D minimization route with a 1000 penalty. A false result means the
                        // optimizer left warnings, and initCoordinates returns at once, leaving
                        // this and any queued systems without coordinates.
                        if (!giveTo2DCleaner) {
                            // penalty for not knowing the solution
                            score += 1000;
                            boolean stillOkay = optimizeCoordinates((DrawableAtom) atoms.get(0), molecule, 2);
                            if (!stillOkay) return;

                            // intersections check
                            {
                                // Marks every bond that crosses another bond sharing no atom with
                                // it. The shortened lines from bondLine keep touching ends from
                                // counting.
                                boolean intersections[] = new boolean[molecule.getBonds().size()];
                                for (int i = 0; i < intersections.length; i++) {
                                    Bond b1 = (Bond) molecule.getBonds().get(i);
                                    Line2D.Float line = bondLine(b1);
                                    for (int j = i + 1; j < intersections.length; j++) {
                                        Bond b2 = (Bond) molecule.getBonds().get(j);
                                        if (!b1.sharesAtomWith(b2)) {
                                            Line2D line2 = bondLine(b2);
                                            if (line.intersectsLine(line2)) {
                                                intersections[i] = true;
                                                intersections[j] = true;
                                            }
                                        }
                                    }
                                }

                                int numberOfIntersections = 0;
                                for (int i = 0; i < intersections.length; i++) {
                                    if (intersections[i])
                                        numberOfIntersections++;
                                }

                                // Any atom pair with distance2 below 0.0001 counts as overlap and
                                // stops the search.
                                boolean overlap = false;
                                for (int f = 0; f < molecule.getAtoms().size(); f++) {
                                    Atom first = (Atom) molecule.getAtoms().get(f);
                                    for (int s = f + 1; s < molecule.getAtoms().size(); s++) {
                                        Atom second = (Atom) molecule.getAtoms().get(s);
                                        if (GeomUtils.distance2(first.getPosition().x, first.getPosition().y, second.getPosition().x, second.getPosition().y) < 0.0001) {
                                            overlap = true;
                                            break;
                                        }
                                    }
                                    if (overlap)
                                        break;
                                }

                                // Overlap, or more than a third of the bonds crossing (more than 4
                                // of 12 in integer division), refunds the 1000 and switches to the
                                // 3D route.
                                if (overlap || numberOfIntersections > intersections.length / 3) {
                                    score -= 1000;
                                    giveTo2DCleaner = true;
                                } else {
                                    // Straighten nearly linear atoms, then pick the
                                    // best automorphism of the optimized layout
                                    new AngleUtils();

                                    for (Iterator acit = molecule.getAtoms().iterator(); acit.hasNext(); ) {
                                        Atom central = (Atom) acit.next();

                                        // Two-bond atoms whose second preferredAngle value lies
                                        // within 5 degrees of π are moved to the midpoint of their
                                        // neighbours plus 0.25 along GeomUtils.angleOf with a π/2
                                        // offset.
                                        if (central.getBonds().size() == 2) {
                                            double neighbourAngles[] = AngleUtils.neighbourAngles(central);
                                            double preferredAngles[] = AngleUtils.preferredAngle(neighbourAngles);
                                            if (Math.abs(Math.PI - preferredAngles[1]) < 0.08726646259971647) {
                                                Atom na = null;
                                                Atom nb = null;

                                                for (Iterator nit = central.getBonds().iterator(); nit.hasNext(); ) {
                                                    Bond bond = (Bond) nit.next();
                                                    Atom next = bond.getOtherAtom(central);
                                                    if (na == null)
                                                        na = next;
                                                    else
                                                        nb = next;
                                                }

                                                double angle = GeomUtils.angleOf(na.getPosition().x, na.getPosition().y,
                                                        nb.getPosition().x, nb.getPosition().y, Math.PI / 2D, false);

                                                central.getPosition().x = 0.5F * (na.getPosition().x + nb.getPosition().x) + 0.25F * (float) Math.cos(angle);
                                                central.getPosition().y = 0.5F * (na.getPosition().y + nb.getPosition().y) - 0.25F * (float) Math.sin(angle);
                                            }
                                        }
                                    }

                                    // For each atom, the first later atom closer than 0.1 is
                                    // handled. If the pair has exactly two common neighbours, the
                                    // first atom is reflected across the line through them.
                                    for (int f = 0; f < molecule.getAtoms().size(); f++) {
                                        Atom first = (DrawableAtom) molecule.getAtoms().get(f);
                                        for (int s = f + 1; s < molecule.getAtoms().size(); s++) {
                                            Atom second = (DrawableAtom) molecule.getAtoms().get(s);
                                            if (first.getPosition().distance(second.getPosition()) < 0.1) {
                                                ArrayList list = first.getNeighbors();
                                                list.retainAll(second.getNeighbors());
                                                if (list.size() == 2) {
                                                    // mirror the atom at the line through both common neighbours
                                                    float mx1 = ((Atom) list.get(0)).getPosition().x;
                                                    float my1 = ((Atom) list.get(0)).getPosition().y;

                                                    float mx2 = ((Atom) list.get(1)).getPosition().x;
                                                    float my2 = ((Atom) list.get(1)).getPosition().y;

                                                    float tx = first.getPosition().x;
                                                    float ty = first.getPosition().y;

                                                    // Projects the atom onto the neighbour line and
                                                    // doubles the offset. With neighbours (0,0) and
                                                    // (2,0) and the atom at (1, 0.05): u = 0.5, the foot
                                                    // is (1, 0), and the result is (1, −0.05).
                                                    double dx = mx2 - mx1;
                                                    double dy = my2 - my1;
                                                    double u = ((tx - mx1) * dx + (ty - my1) * dy) / (dx * dx + dy * dy);

                                                    dx = mx1 + u * dx;
                                                    dy = my1 + u * dy;

                                                    first.getPosition().set((float) (2 * dx - tx), (float) (2 * dy - ty), 0);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    // When the molecule's last ring has more than 40 atoms, the
                                    // symmetric-match search is skipped and the optimized
                                    // positions are copied as they are.
                                    if (molecule.getRings().get(molecule.getRings().size() - 1).getAtoms().size() > 40) {
                                        TemplateLayout.annotate((Atom) atoms.get(0), "too many rings, skipping thorough isomorphism check");
                                        copyCoordinates(molecule, atomsToLayout, coord, false);
                                    } else {

                                        // Matches the system against itself; each match maps an
                                        // atom to an equivalent atom. The first atom's optimized
                                        // position is written into the row of the second, giving
                                        // one relabelled layout per match for selectBestCandidate
                                        // to rank.
                                        BlockMatcher frag = new BlockMatcher(molecule);
                                        frag.setGeneric(true);
                                        frag.setAtomMatcher(CoordinateTemplateLibrary.anyAtom);
                                        frag.setBondMatcher(defaultMatchOptions);
                                        ArrayList matches = frag.findMatches(molecule);
                                        float[][][] rotations = new float[matches.size()][atomsToLayout.size()][2];
                                        for (int i = 0; i < matches.size(); i++) {
                                            for (Iterator mit = ((HashMap) matches.get(i)).entrySet().iterator();
                                                 mit.hasNext(); ) {
                                                Map.Entry entry = (Map.Entry) mit.next();
                                                Atom first = (Atom) entry.getKey();
                                                Atom second = (Atom) entry.getValue();
                                                rotations[i][second.getIndex()][0] = first.getPosition().x;
                                                rotations[i][second.getIndex()][1] = first.getPosition().y;
                                            }
                                        }
                                        selectBestCandidate(atomsToLayout, coord, rotations);
                                    }
                                }
                            }
                        }

                        if (giveTo2DCleaner) {
                            // here we handle spiro and crowded structures
                            // with a 3D optimization that is tilted back into the plane
                            score += 10000;
                            // The 3D route adds 10000, minimizes in three dimensions, and also
                            // stops initCoordinates when the optimizer leaves warnings.
                            boolean stillOkay = optimizeCoordinates((DrawableAtom) atoms.get(0), molecule, 3);
                            if (!stillOkay) return;


                            DrawableMolecule structure = molecule;
                            // put coordinates from the structure into a matrix
                            double[][] x = new double[3][structure.getAtoms().size()];
                            for (int i = 0; i < structure.getAtoms().size(); i++) {
                                Atom a = (Atom) structure.getAtoms().get(i);
                                x[0][i] = a.getPosition().x;
                                x[1][i] = a.getPosition().y;
                                x[2][i] = a.getPosition().z;
                            }

                            // nr of atoms
                            int n = structure.getAtoms().size();

                            // weights
                            double[] w = new double[n];

                            // compute weights, more important atoms have higher
                            // weight
                            double sumw = 0;
                            for (int i = 0; i < n; i++) {
                                Atom a = (Atom) structure.getAtoms().get(i);
                                // Weight 15 for atoms with outer connections and four or more
                                // bonds, 5 for other atoms with outer connections, and 1
                                // otherwise; spiro adds 10 and a charge adds 2. A four-bonded
                                // spiro atom with a substituent weighs 25.
                                w[i] = Integer.parseInt((String) a.getProperties().get("clark_ring_block_number_of_outer_connections")) > 0 ? a.getBonds().size() >= 4 ? 15 : 5 : 1;
                                if (a.getProperties().containsKey("clark_spiro"))
                                    w[i] += 10;
                                if (a.getCharge() != 0)
                                    w[i] += 2;
                                sumw += w[i];
                            }

                            // compute center of gravity, and move to origin
                            double r[] = new double[3];
                            // Subtracting the weighted centre puts it at the origin, so the
                            // moments below are central moments.
                            for (int k = 0; k < 3; k++) {
                                r[k] = 0;
                                for (int i = 0; i < n; i++) {
                                    r[k] += w[i] * x[k][i];
                                }
                                r[k] /= sumw;
                                for (int i = 0; i < n; i++)
                                    x[k][i] -= r[k];
                            }

                            //calculate tensor of inertia
                            Matrix a = new Matrix(3, 3, 0);
                            double largest = 0;
                            // Builds the symmetric matrix of weighted sums w·x_k·x_l and tracks
                            // its largest absolute entry.
                            for (int k = 0; k < 3; k++) {
                                for (int l = k; l < 3; l++) {
                                    double sum = 0.0;
                                    for (int i = 0; i < n; i++) {
                                        sum += w[i] * x[k][i] * x[l][i];
                                    }

                                    if (largest < Math.abs(sum)) largest = Math.abs(sum);
                                    a.set(k, l, sum);
                                    a.set(l, k, sum);
                                }
                            }

                            //avoid small numerical errors
                            for (int k = 0; k < 3; k++) {
                                for (int l = k; l < 3; l++) {
                                    // Entries more than 10000 times smaller than the largest are
                                    // set to zero before the decomposition.
                                    if (Math.abs(a.get(k, l)) * 10000 < largest) {
                                        a.set(k, l, 0);
                                        a.set(l, k, 0);
                                    }
                                }
                            }

                            //diagonalize to find eigenvectors V
                            EigenDecomposition eig = new EigenDecomposition(a);
                            // v is the transposed eigenvector matrix of the moment tensor.
                            Matrix v = eig.getEigenvectors().transpose();

                            //// build rotation matrices
                            Matrix i = new Matrix(3, 3, 0);

                            i.set(0, 2, 1);
                            i.set(1, 1, 1);
                            i.set(2, 0, 1);

                            Matrix axes = i.multiply(v);

                            //check determinant to prevent mirroring
                            if (axes.determinant() < 0) {
                                axes.scale(-1);
                            }

                            // Rotations by ±π/10 (18 degrees) from RotationMatrices.rotation with
                            // axis argument 0, cut to 3×3 and combined with axes into two tilted
                            // variants.
                            Matrix j = RotationMatrices.rotation((float) (Math.PI / 10F), 0).subMatrix(0, 2, 0, 2);
                            Matrix k = RotationMatrices.rotation((float) (-1 * (Math.PI / 10F)), 0).subMatrix(0, 2, 0, 2);
                            Matrix m1 = j.multiply(axes);
                            Matrix m2 = k.multiply(axes);

                            // apply both tilted rotations
                            double[][] x1 = new double[3][n];
                            double[][] x2 = new double[3][n];
                            for (int k1 = 0; k1 < n; k1++) {
                                for (int l = 0; l < 3; l++) {
                                    // x1 uses the −π/10 variant and x2 the +π/10 variant, each
                                    // applied to every centred atom.
                                    x1[l][k1] = m2.get(l, 0) * x[0][k1] + m2.get(l, 1) * x[1][k1] + m2.get(l, 2) * x[2][k1];
                                    x2[l][k1] = m1.get(l, 0) * x[0][k1] + m1.get(l, 1) * x[1][k1] + m1.get(l, 2) * x[2][k1];
                                }
                            }

                            // weighted in-plane extent of both variants
                            double voter1 = 0;
                            double voter2 = 0;
                            for (int k2 = 0; k2 < n; k2++) {
                                voter1 += w[k2] * Math.sqrt(x1[0][k2] * x1[0][k2] + x1[1][k2] * x1[1][k2]);
                                voter2 += w[k2] * Math.sqrt(x2[0][k2] * x2[0][k2] + x2[1][k2] * x2[1][k2]);
                            }

                            //flip depending on voters
                            double[][] xx;

                            if (voter2 > voter1) xx = x2;
                            else xx = x1;

                            //transfer to molecule
                            for (int l1 = 0; l1 < n; l1++) {
                                // Positions, including z, go back into the substructure atoms
                                // before copyCoordinates stores z as clark_retain_3D.
                                structure.getAtoms().get(l1).getPosition().set((float) xx[0][l1], (float) xx[1][l1], (float) xx[2][l1]);
                            }

                            copyCoordinates(molecule, atomsToLayout, coord, true);

                        }
                    }

                    // remove the tags
                    for (Iterator it = atomsToLayout.iterator(); it.hasNext(); ) {
                        Atom atom = (Atom) it.next();
                        atom.getProperties().remove("clark_ring_block_number_of_outer_connections");
                        atom.getProperties().remove("clark_ring_block_number_of_outer_ring_connections");
                    }

                    for (Iterator it = rightRings.iterator(); it.hasNext(); ) {
                        Ring r = (Ring) it.next();
                        for (Iterator it2 = r.getBonds().iterator(); it2.hasNext(); ) {
                            Bond bond = (Bond) it2.next();
                            bond.getProperties().remove("clark_bond_peel");
                        }
                    }
                }

            // align the new system to the two reference atoms and keep
            // the mirror image that overlaps less with placed atoms
            int atom1Id = -1;
            int atom2Id = -1;

            if (referenceRightRings != null) {
                // Reference indexes are coord rows: 0 and 1 for a single ring, or positions in the
                // system after fused reindexing.
                atom1Id = ((DrawableAtom) reference.get(0)).getIndex();
                atom2Id = ((DrawableAtom) reference.get(1)).getIndex();

                // Align them to place atom A1 to beginning
                Point2f A1 = new Point2f(getInitialPoint((Atom) reference.get(0)));
                // translate is the same object as A1, so A1 is changed here; it is rebuilt right
                // after.
                Point2f translate = A1;
                // Shifts the whole system so that reference 0's row lands on its placed position.
                translate.x -= coord[atom1Id][0];
                translate.y -= coord[atom1Id][1];
                for (int c = 0; c < coord.length; c++) {
                    coord[c][0] += translate.x;
                    coord[c][1] += translate.y;
                }

                A1 = new Point2f(getInitialPoint((Atom) reference.get(0)));
                translate = new Point2f(getInitialPoint((Atom) reference.get(1)));

                // bearing2 is the direction of the reference bond,
                // bearing3 the rotation that lines the new layout up with it
                double bearing2 = GeomUtils.bearing(A1, translate, 0D, false);
                double bearing3 = bearing2 - GeomUtils.angleOf(A1.x, A1.y,
                        coord[atom2Id][0], coord[atom2Id][1], 0.0D, false);

                // Let's rotate all atoms by given rotation
                float[][] rot2 = new float[coord.length][2];

                // The anchor rows stay as they are because their atoms are not written.
                for (int c = 0; c < coord.length; c++) {
                    if (c == atom1Id || c == atom2Id)
                        continue;

                    Point2f atomCord = new Point2f(coord[c][0], coord[c][1]);
                    float distFromA1 = A1.distance(atomCord);

                    // possible position of the first solution
                    double bearing = GeomUtils.bearing(A1, atomCord, 0.0D, false);
                    // First solution: rotates the atom about A1 by bearing3 at its unchanged
                    // distance.
                    double a1 = bearing + bearing3;
                    coord[c][0] = A1.x + (float) (distFromA1 * Math.cos(a1));
                    coord[c][1] = A1.y - (float) (distFromA1 * Math.sin(a1));

                    // possible position of the second solution
                    bearing = GeomUtils.bearing(A1, new Point2f(coord[c][0], coord[c][1]),
                            0.0D, false);
                    // Second solution: reflects the rotated point across the line through A1 at
                    // bearing2. With bearing2 = 0, a point at bearing π/3 moves to −π/3.
                    a1 = 2 * bearing2 - bearing;
                    distFromA1 = A1.distance(new Point2f(coord[c][0], coord[c][1]));

                    rot2[c][0] = (float) (A1.x + Math.cos(a1) * distFromA1);
                    rot2[c][1] = (float) (A1.y - Math.sin(a1) * distFromA1);
                }

                // Let's compute which set atoms is more supported
                // by existing rings.
                double sum1 = 0.0D;
                int sum1touch = 0;
                double sum2 = 0.0D;
                int sum2touch = 0;

                for (int c = 0; c < coord.length; c++) {
                    if (c == atom1Id || c == atom2Id)
                        continue;

                    Point2f at = null;
                    for (Iterator it = atoms.iterator(); it.hasNext(); ) {
                        Atom atom = (Atom) it.next();
                        if (atom.isSelected()) {
                            at = getInitialPoint(atom);
                            double d1 = GeomUtils.distance2(at.x, at.y, coord[c][0], coord[c][1]);
                            if (d1 < 0.05F) sum1touch++;
                            sum1 += d1;

                            double d2 = GeomUtils.distance2(at.x, at.y, rot2[c][0], rot2[c][1]);
                            if (d2 < 0.05F) sum2touch++;
                            sum2 += d2;
                        }
                    }
                }

                // Fewer contacts wins. On equal counts, the larger summed distance wins. Ties keep
                // the first solution.
                if (sum1touch != sum2touch) {
                    if (sum1touch > sum2touch) {
                        coord = rot2;
                    }
                } else if (sum2 > sum1) {
                    coord = rot2;
                }
            }

            // set the coordinates
            for (int f = 0; f < atomsToLayout.size(); f++) {
                // The anchors already hold their positions. Every other atom is marked selected so
                // later systems see it as placed.
                if (f == atom1Id || f == atom2Id) continue;
                Atom atom = (Atom) atomsToLayout.get(f);
                atom.setSelected(true);
                setInitialPoint(atom, coord[f][0], coord[f][1]);
            }


            // Go through all other rings from all groups
            // and put it into the queue to layout it
            ArrayList references = new ArrayList();
            for (Iterator it = rightRings.iterator(); it.hasNext(); ) {
                Ring layoutRing = (Ring) it.next();

                for (Iterator it2 = layoutRing.getBonds().iterator(); it2.hasNext(); ) {
                    Bond bond = (Bond) it2.next();
                    for (Iterator it3 = bond.getRingList().iterator(); it3.hasNext(); ) {
                        Ring r = (Ring) it3.next();
                        if (!rightRings.contains(r) && (referenceRightRings == null || !referenceRightRings.contains(r))) {
                            for (int c = 0; c < ringStack.size(); c++) {
                                ArrayList list = (ArrayList) ringStack.get(c);
                                if (list.contains(r) && !references.contains(list))
                                    references.add(list);
                            }
                        }
                    }
                }
            }

            for (Iterator it = references.iterator(); it.hasNext(); ) {
                ArrayList list = (ArrayList) it.next();
                stack.offer(new Pair(rightRings, list));
            }
        }
    }

    /**
     * Returns true when nothing was applied. It looks up templates by size key, skips those with a
     * different ring count, and uses exact matching for the hard tables and any-atom, any-bond
     * matching for the others.
     */
    private boolean matchTemplate(ArrayList atomsToLayout, HashMap t, DrawableMolecule mol, int buffer, float coords[][]) {
        boolean noTemplate = true;
        if (t.containsKey(buffer)) {
            // we have template

            BlockMatcher frag = new BlockMatcher(mol);
            if (t != CoordinateTemplateLibrary.cleanHard && t != CoordinateTemplateLibrary.cleanPrepeelHard) {
                frag.setGeneric(true);
                frag.setAtomMatcher(CoordinateTemplateLibrary.anyAtom);
                frag.setBondMatcher(CoordinateTemplateLibrary.anyBond);
            }

            ArrayList candidates = new ArrayList();
            for (Iterator it = ((ArrayList) t.get(buffer)).iterator(); it.hasNext(); ) {
                DrawableMolecule m = (DrawableMolecule) it.next();
                if (m.getRings().size() != mol.getRings().size())
                    continue;
                if (frag.matches(m)) {
                    ArrayList matches = frag.findMatches(m);

                    for (int x = 0; x < matches.size(); x++) {
                        boolean ok = true;
                        // we've found match, check the template options
                        for (Iterator it2 = ((HashMap) matches.get(x)).entrySet().iterator(); it2.hasNext(); ) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            Atom first = (Atom) entry.getKey();
                            Atom second = (Atom) entry.getValue();
                            if (first.getProperties().containsKey("clark_template_no_substituents_on_atom")) {
                                if (Integer.parseInt((String) second.getProperties().get("clark_ring_block_number_of_outer_connections")) > 0) {
                                    ok = false;
                                    break;
                                }

                            }
                            if (first.getProperties().containsKey("clark_template_no_substituent_rings_on_atom")) {
                                if (Integer.parseInt((String) second.getProperties().get("clark_ring_block_number_of_outer_ring_connections")) > 0) {
                                    ok = false;
                                    break;
                                }
                            }
                        }

                        if (ok) {
                            candidates.add(matches.get(x));
                        }
                    }
                }
            }


            if (!candidates.isEmpty()) {
                // Candidates keep three columns so that the template's z values can reach
                // selectBestCandidate.
                float[][][] rotations = new float[candidates.size()][atomsToLayout.size()][3];
                for (int x = 0; x < candidates.size(); x++) {
                    for (Iterator mit = ((HashMap) candidates.get(x)).entrySet().iterator();
                         mit.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) mit.next();
                        Atom first = (Atom) entry.getKey();
                        Atom second = (Atom) entry.getValue();
                        // Each template position goes into the row given by the target atom's
                        // index, so the target atoms must be indexed by their row.
                        rotations[x][second.getIndex()][0] = first.getPosition().x;
                        rotations[x][second.getIndex()][1] = first.getPosition().y;
                        rotations[x][second.getIndex()][2] = first.getPosition().z;
                    }

                }

                // select the best solution
                int selectedId = selectBestCandidate(atomsToLayout, coords, rotations);
                // The recorded name is read from the template molecule of the winning match's
                // first key atom.
                templateNames.add((String) ((Atom) ((HashMap) candidates.get(selectedId)).keySet().iterator().next())
                        .getMolecule().getProperties().get("clark_template_name"));
                // A template adds 100, plus 5 for cleanHard, 50 for cleanPrepeel or 500 for
                // cleanPrepeelHard, and nothing extra for the generic clean table.
                score += 100;
                if (t == CoordinateTemplateLibrary.cleanHard) score += 5;
                else if (t == CoordinateTemplateLibrary.cleanPrepeel) score += 50;
                else if (t == CoordinateTemplateLibrary.cleanPrepeelHard) score += 500;
                boolean config = TemplateLayout.enabled;
                noTemplate = false;
            }
        }

        return noTemplate;
    }

    // copies the coordinates, optionally keeping the z coordinate as a property
    private static void copyCoordinates(DrawableMolecule m, ArrayList atoms, float coords[][], boolean keep) {
        // Rows are addressed by atom index, so the molecule's atoms must carry the indexes of the
        // target rows.
        for (Iterator it = m.getAtoms().iterator(); it.hasNext(); ) {
            Atom a = (Atom) it.next();
            coords[a.getIndex()][0] = a.getPosition().x;
            coords[a.getIndex()][1] = a.getPosition().y;
            // With keep set, z is stored as a string on the list atom with the same index; such an
            // atom must exist.
            if (keep) {
                Atom ea = null;
                for (Iterator it2 = atoms.iterator(); it2.hasNext(); ) {
                    Atom b = (Atom) it2.next();
                    if (b.getIndex() == a.getIndex()) {
                        ea = b;
                        break;
                    }
                }

                ea.getProperties().put("clark_retain_3D", Float.toString(a.getPosition().z));
            }
        }
    }

    // line of a bond, shortened slightly at both ends so that touching ends do not count as crossing
    private static Line2D.Float bondLine(Bond b) {
        float x1 = b.getAtom1().getPosition().x;
        float y1 = b.getAtom1().getPosition().y;
        float x2 = b.getAtom2().getPosition().x;
        float y2 = b.getAtom2().getPosition().y;
        // Trims 1% from each end: a bond from (0,0) to (1,0) becomes the line from (0.01,0) to
        // (0.99,0).
        float deltaX = (x2 - x1) / 100.0F;
        float deltaY = (y2 - y1) / 100.0F;

        return new Line2D.Float(x1 + deltaX, y1 + deltaY, x2 - deltaX, y2 - deltaY);
    }

    /**
     * Copies one of the candidate layouts in c2 into c and returns its position in c2. The winner
     * spreads outward-bonded atoms farthest from the centroid, with near ties going to heteroatoms
     * closer to the centroid.
     */
    private int selectBestCandidate(ArrayList atomsToLayout, float c[][], float c2[][][]) {
        int size = atomsToLayout.size();
        float[][] coords = null;
        int coordinateID = -1;

        // A single candidate is taken directly, and scoreDelta is left unchanged.
        if (c2.length == 1) {
            coords = c2[0];
            coordinateID = 0;
        } else {
            // remember the selection flags and restore them afterwards
            boolean[] ignore = new boolean[((DrawableAtom) atomsToLayout.get(0)).getGroup().getAtoms().size()];
            for (int i = 0; i < ignore.length; i++) {
                ignore[i] = ((DrawableAtom) atomsToLayout.get(0)).getGroup().getAtoms().get(i).isSelected();
            }

            // carbonFlags (set for non-carbon atoms) and outerBonds initialization
            boolean[] carbonFlags = new boolean[size];
            int[] outerBonds = new int[size];

            // carbonFlags and outerBonds assignments
            for (int i = 0; i < size; i++) {
                Atom atom = (Atom) atomsToLayout.get(i);
                carbonFlags[i] = !atom.getSymbol().equals(Element2.CARBON.getSymbol());
                for (Iterator it = atom.getBonds().iterator(); it.hasNext(); ) {
                    Bond bond = (Bond) it.next();
                    Atom nb = bond.getOtherAtom(atom);
                    if (!atomsToLayout.contains(nb)) {
                        // An outward ring bond weighs 10; an outward chain bond weighs the size of
                        // collectConnectedAtoms for the outside atom.
                        outerBonds[i] += (!bond.getRingList().isEmpty()) ?
                                10 : bond.collectConnectedAtoms(nb).size();
                    }
                }
            }

            for (int i = 0; i < ignore.length; i++) {
                ((DrawableAtom) atomsToLayout.get(0)).getGroup().getAtoms().get(i).setSelected(ignore[i]);
            }

            float minScore = Float.POSITIVE_INFINITY;
            float bestScoreDelta = Float.NEGATIVE_INFINITY;

            // find the best solution:
            // maximize the weighted distance of outer bonds from the centre,
            // then minimize the distance of heteroatoms from the centre
            for (int i = 0; i < c2.length; i++) {
                float[][] solution = c2[i];
                Point2f centroid = centroid(solution);

                float score = 0F;
                float scoreDelta = 0F;
                for (int j = 0; j < size; j++) {
                    if (carbonFlags[j] || outerBonds[j] > 0) {
                        double d = GeomUtils.distance2(centroid.x, centroid.y, solution[j][0], solution[j][1]);
                        if (carbonFlags[j]) {
                            score += d;
                        }

                        if (outerBonds[j] > 0) {
                            scoreDelta += d * outerBonds[j];
                        }
                    }
                }

                // A clearly larger spread wins. Within 0.1 of the best, a lower heteroatom score
                // wins. After B (spread 5.05, score 1), C (4.98, 0.5) wins, and the best spread
                // drops to 4.98.
                if (scoreDelta > bestScoreDelta || Math.abs(scoreDelta - bestScoreDelta) < 0.1D) {
                    if (scoreDelta > bestScoreDelta || score < minScore) {
                        coordinateID = i;
                        coords = solution;

                        bestScoreDelta = scoreDelta;
                        minScore = score;
                    }
                }
            }

            // Only the winner's values reach the field.
            this.scoreDelta = bestScoreDelta - minScore;
        }

        // put coordinates to data
        for (int i = 0; i < size; i++) {
            c[i][0] = coords[i][0];
            c[i][1] = coords[i][1];
            // Nonzero z values from template candidates are kept as clark_retain_3D on the atom
            // whose getIndexMap entry equals the row.
            if (coords[i].length == 3 && coords[i][2] != 0F) {
                Atom a = null;
                for (Iterator it = atomsToLayout.iterator(); it.hasNext(); ) {
                    Atom b = (Atom) it.next();
                    if (((Integer) getIndexMap().get(b)).intValue() == i) {
                        a = b;
                        break;
                    }
                }

                if (a != null) {
                    a.getProperties().put("clark_retain_3D", Float.toString(coords[i][2]));
                }
            }
        }

        return coordinateID;
    }

    /**
     * Mean of the first two columns; an empty array gives NaN components.
     */
    private static Point2f centroid(float[][] coords) {
        Point2f centroid = new Point2f(0, 0);
        for (float[] el : coords) {
            centroid.x += el[0];
            centroid.y += el[1];
        }
        centroid.scale(1.0f / coords.length);
        return centroid;
    }

    /**
     * Minimizes RingAngleTerm in dims dimensions. It returns false, and appends the warnings to
     * first, when the molecule's first atom carries cleaner_warnings afterwards.
     */
    private static boolean optimizeCoordinates(DrawableAtom first, DrawableMolecule mol, int dims) {
        Minimizer m = new BfgsMinimizer(new RingAngleTerm(dims, mol));
        m.setConvergenceCriteria(new ConvergenceCriteria());
        m.setTolerance(0.0001);
        m.minimize();

        // sometimes the first attempt fails
        if (Float.isNaN(mol.getAtoms().get(0).getPosition().x)) {

            // if this happens, start again...
            for (Iterator it = mol.getAtoms().iterator(); it.hasNext(); ) {
                Atom a = (Atom) it.next();
                a.getPosition().set(0, 0, 0);
            }

            // ... with the cleaner algorithm.
            m = new GeometryCleaner(new RingAngleTerm(dims, mol));
            m.setConvergenceCriteria(new ConvergenceCriteria());
            m.setTolerance(0.0001);
            m.minimize();
        }


        // atoms with angles smaller than 10 degrees
        // will be not good for us
        if (dims == 2) {
            // In 2D, an angle gap below 10 degrees triggers another run with the extended term,
            // with the same NaN fallback.
            if (AngleUtils.smallestAngleGap(mol) < 0.17453292519943295) {
                RingAngleTerm term = new RingAngleTerm(dims, mol);
                term.setExtended(true);
                m = new BfgsMinimizer(term);
                m.setConvergenceCriteria(new ConvergenceCriteria());
                m.setTolerance(0.0001D);
                m.minimize();

                if (Float.isNaN(mol.getAtoms().get(0).getPosition().x)) {
                    // if this happens, start again...
                    for (Iterator it = mol.getAtoms().iterator(); it.hasNext(); ) {
                        Atom a = (Atom) it.next();
                        a.getPosition().set(0, 0, 0);
                    }

                    m = new GeometryCleaner(new RingAngleTerm(dims, mol));
                    m.setConvergenceCriteria(new ConvergenceCriteria());
                    m.setTolerance(0.0001D);
                    m.minimize();
                }
            }

            // 2D results are scaled to unit bond length; 3D results are left unscaled.
            mol.scaleToBondLength(1.0F, false);
        }

        if (mol.getAtoms().get(0).getProperties().containsKey("cleaner_warnings")) {
            String s1 = (String) mol.getAtoms().get(0).getProperties().get("cleaner_warnings");
            String s2 = null;
            if (first.getProperties().containsKey("cleaner_warnings"))
                s2 = (String) first.getProperties().get("cleaner_warnings");
            // Earlier warnings on first are kept, and the new ones are joined with a semicolon.
            first.getProperties().put("cleaner_warnings", (s2 != null) ? s2 + ";" + s1 : s1);
            return false;
        }
        return true;
    }


}
