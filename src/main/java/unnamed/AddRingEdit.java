/*
 * Builds the atoms and bonds of a regular ring, or of a crown from TriangleCoordinates, grown from
 * an existing atom or bond, and records them as an undoable ChangeAction. Both constructors get
 * vertex positions from generateRingCoords. They then walk the vertices in order, reusing any atom
 * at exactly the same coordinates and any bond already joining two consecutive vertices. Only what
 * is new is collected in newAtoms and newBonds, and bond orders are set there too. apply adds
 * those objects to the document and the anchor's group and registers the bonds with their atoms;
 * revert takes the same steps back.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class AddRingEdit extends ChangeAction {
    /**
     * Atoms the constructor created because no existing atom sat at their vertex; apply adds
     * exactly these objects and revert removes them.
     */
    private final ArrayList newAtoms = new ArrayList();
    /**
     * Bonds the constructor created, including the closing bond when none existed; existing bonds
     * reused along the ring are never put here.
     */
    private final ArrayList newBonds = new ArrayList();
    /**
     * Atom where the ring starts and onto which its last vertex is closed; it may be null, which
     * apply and revert check before touching its group.
     */
    private final DrawableAtom anchor;
    private final RingType ringType;

    /**
     * Places a ring on a clicked atom or bond with fitToDistance and fixAngle both false. source
     * must be a DrawableAtom or DrawableBond, otherwise coords stays null and the vertex loop
     * cannot run.
     */
    public AddRingEdit(Workspace workspace, DocumentModel source, RingType ringType) {
        super(workspace);
        this.ringType = ringType;
        float[][] coords = null;
        DrawableAtom prev = null;
        if (source instanceof DrawableAtom) {
            DrawableAtom atom = (DrawableAtom) source;
            new AngleUtils();
            double[] angles;
            // The preferred angle among the atom's existing bond directions gives the direction
            // the ring grows in.
            double angle = AngleUtils.preferredAngle(angles = AngleUtils.neighbourAngles(atom))[0];
            // The guide point sits one unit from the atom along that angle, with the sine
            // subtracted from y; generateRingCoords measures bearing and distance from the atom to
            // it.
            coords = generateRingCoords(workspace, source, new DrawableAtom(atom.getLocation().x + (float) Math.cos(angle), atom.getLocation().y - (float) Math.sin(angle)), ringType, false, false);
            prev = atom;
        } else if (source instanceof DrawableBond) {
            DrawableBond p;
            Point3f point3f = (p = (DrawableBond) source).getPosition();
            // For a bond the guide point is the bond's position reduced to x and y.
            coords = generateRingCoords(workspace, p, new DrawableAtom(point3f.x, point3f.y), ringType, false, false);
            Point2f point2f;
            // Whichever bond end lies nearer to coords[0] becomes the vertex the ring starts from.
            if ((point2f = new Point2f(coords[0][0], coords[0][1])).distance(((DrawableBond) source).getStart().getPosition2f()) < point2f.distance(((DrawableBond) source).getEnd().getPosition2f())) {
                prev = ((DrawableBond) source).getStart();
            } else {
                prev = ((DrawableBond) source).getEnd();
            }
        }
        this.anchor = prev;
        int index = 1;
        // coords[0] is the anchor's own vertex, so the walk starts at 1, each step joining prev to
        // the atom at the current vertex.
        while (index < coords.length) {
            DrawableAtom atom = null;
            for (DrawableAtom candidate : workspace.getDocument().getAtoms()) {
                DrawableAtom c;
                // Only exact coordinate equality counts as the same atom. This works because
                // auto-connect in generateRingCoords copies an existing atom's location into the
                // vertex. The source atom is skipped, and if several atoms match, the last one
                // found wins.
                if ((c = candidate) != source && c.getLocation().x == coords[index][0]
                    && c.getLocation().y == coords[index][1]) {
                    atom = c;
                }
            }
            if (atom == null) {
                atom = new DrawableAtom(coords[index][0], coords[index][1]);
                this.newAtoms.add(atom);
            }
            DrawableBond p = null;
            // A bond already joining prev and this atom is reused, for example the source bond
            // itself.
            for (Bond k : workspace.getDocument().getBonds()) {
                if (((DrawableBond) k).isConnectedTo(prev)
                        && ((DrawableBond) k).isConnectedTo(atom)) {
                    p = (DrawableBond) k;
                }
            }
            if (p == null) {
                Bond k = p = new DrawableBond(prev, atom);
                this.newBonds.add(p);
                // For a 6-ring, the bonds made at index 1, 3 and 5 (vertices 0-1, 2-3, 4-5) become
                // double; for a 5-ring, those at index 2 and 4 (1-2, 3-4). Reused bonds keep their
                // order, and the closing bond below stays single.
                if (!ringType.isAromatic()) {
                    if (ringType.getSize() % 2 == 1 && index % 2 == 0
                            || ringType.getSize() % 2 == 0 && (index & 1) == 1) {
                        ((DrawableBond) k).setOrder(BondOrder.DOUBLE);
                    }
                }
            }
            prev = atom;
            ++index;
        }
        // The closing bond joins the last vertex back to the anchor, reused if one is present.
        DrawableBond p = null;
        for (Bond k : workspace.getDocument().getBonds()) {
            if (((DrawableBond) k).isConnectedTo(anchor)
                    && ((DrawableBond) k).isConnectedTo(prev)) {
                p = (DrawableBond) k;
            }
        }
        if (p == null) {
            p = new DrawableBond(prev, anchor);
            this.newBonds.add(p);
        }
        workspace.getDocument().getSelection().clear();
    }

    /**
     * Builds the ring drawn with the ring tool from the tool state's primary atom or bond towards
     * the point (x, y), and deselects the primary. Unlike the other constructor, it sets bond
     * orders only after the whole ring is known. A crown drawn to distance also gets oxygen on
     * every third new vertex.
     */
    public AddRingEdit(Workspace workspace, float x, float y, boolean fitToDistance, boolean fixAngle) {
        super(workspace);
        this.ringType = workspace.getToolPanel().getRingTool().getRingType();
        DrawingToolState ts;
        float[][] coords = generateRingCoords(workspace, (ts = workspace.getDocument().getToolState()).primary, new DrawableAtom(x, y), this.ringType, fitToDistance, fixAngle);
        DrawingToolState ts1;
        (ts1 = workspace.getDocument().getToolState()).primary.setSelected(false);
        DrawableAtom prev = null;
        DrawingToolState ts2;
        if ((ts2 = workspace.getDocument().getToolState()).primary instanceof DrawableAtom) {
            DrawingToolState ts3;
            prev = (DrawableAtom) (ts3 = workspace.getDocument().getToolState()).primary;
        } else {
            DrawingToolState ts3;
            if ((ts3 = workspace.getDocument().getToolState()).primary instanceof DrawableBond) {
                DrawingToolState ts4;
                DrawableBond bond = (DrawableBond) (ts4 = workspace.getDocument().getToolState()).primary;
                Point2f point2f;
                // As in the other constructor, the bond end nearer to coords[0] becomes the
                // anchor.
                if ((point2f = new Point2f(coords[0][0], coords[0][1])).distance(bond.getStart().getPosition2f()) < point2f.distance(bond.getEnd().getPosition2f())) {
                    prev = bond.getStart();
                } else {
                    prev = bond.getEnd();
                }
            }
        }
        this.anchor = prev;
        DrawingToolState ts3;
        // With a bond primary, the walk goes on from the bond's other atom. Vertices 0 and 1 are
        // the two bond ends and the bond already joins them, so index starts at 2.
        if ((ts3 = workspace.getDocument().getToolState()).primary instanceof DrawableBond) {
            DrawingToolState ts4;
            prev = (DrawableAtom) ((DrawableBond) (ts4 = workspace.getDocument().getToolState()).primary).getOtherAtom(prev);
        }
        // Every bond of the ring in walk order, reused or new, kept for the double-bond pass. The
        // closing bond is added only when newly made, and a bond primary is never in it.
        ArrayList ringBonds = new ArrayList();
        DrawingToolState ts4;
        int index = (ts4 = workspace.getDocument().getToolState()).primary instanceof DrawableBond ? 2 : 1;
        while (index < coords.length) {
            DrawableAtom atom = null;
            for (DrawableAtom candidate : workspace.getDocument().getAtoms()) {
                DrawableAtom c;
                if ((c = candidate) != this.anchor && c.getLocation().x == coords[index][0]
                    && c.getLocation().y == coords[index][1]) {
                    atom = c;
                }
            }
            if (atom == null) {
                atom = new DrawableAtom(coords[index][0], coords[index][1]);
                // New atoms at index 2, 5, 8 and so on become oxygen, while an existing atom at
                // such a vertex keeps its symbol. The constructor's own fitToDistance counts here,
                // even though generateRingCoords turns off its copy for crown rings.
                if (ringType == RingType.ARBITRARY_CROWN && fitToDistance && index % 3 == 2) {
                    atom.setSymbol(Element2.OXYGEN.getSymbol());
                }
                this.newAtoms.add(atom);
            }
            DrawableBond p = null;
            for (Bond k : workspace.getDocument().getBonds()) {
                if (((DrawableBond) k).isConnectedTo(prev)
                        && ((DrawableBond) k).isConnectedTo(atom)) {
                    p = (DrawableBond) k;
                }
            }
            if (p == null) {
                p = new DrawableBond(prev, atom);
                this.newBonds.add(p);
            }
            ringBonds.add(p);
            prev = atom;
            ++index;
        }
        DrawableBond p = null;
        for (Bond k : workspace.getDocument().getBonds()) {
            if (((DrawableBond) k).isConnectedTo(this.anchor)
                    && ((DrawableBond) k).isConnectedTo(prev)) {
                p = (DrawableBond) k;
            }
        }
        if (p == null) {
            p = new DrawableBond(prev, this.anchor);
            this.newBonds.add(p);
            ringBonds.add(p);
        }
        // A bond is eligible for doubling only if neither end atom lists a bond above single order
        // and both ends have a bond order sum of at most 3.
        if (!ringType.isAromatic() || ringType == RingType.ARBITRARY && fitToDistance) {
            int evenCount = 0;
            int oddCount = 0;
            // Eligible bonds are counted separately at even and odd positions of ringBonds.
            for (int index2 = 0; index2 < ringBonds.size(); ++index2) {
                Bond k;
                if ((k = (Bond) ringBonds.get(index2)) != null
                        && !AddRingEdit.hasMultipleBond(((DrawableBond) k).getAtom1())
                        && ((DrawableBond) k).getAtom1().getBondOrderSum() <= 3.0f
                        && !AddRingEdit.hasMultipleBond(((DrawableBond) k).getAtom2())
                        && ((DrawableBond) k).getAtom2().getBondOrderSum() <= 3.0f) {
                    if (index2 % 2 == 1) {
                        ++oddCount;
                    } else {
                        ++evenCount;
                    }
                }
            }
            // The pass starts at the parity with more eligible bonds, and a tie picks odd.
            int startParity = oddCount >= evenCount ? 1 : 0;
            // Take a ring started from an atom with all five bonds eligible: it counts 3 even (0,
            // 2, 4) and 2 odd (1, 3). Starting at 0 would double bonds 0, 2 and 4, and bond 4
            // closes onto the anchor where bond 0 begins. Forcing parity 1 doubles 1 and 3
            // instead, and the 4-even, 3-odd seven-membered case is handled the same way.
            if (ringType == RingType.CYCLOPENTADIENE && evenCount == 3 && oddCount == 2) {
                startParity = 1;
            }
            if (ringType == RingType.CYCLOHEPTATRIENE && evenCount == 4 && oddCount == 3) {
                startParity = 1;
            }
            // Steps by two from startParity, so doubled bonds are never neighbours in ringBonds;
            // an ineligible bond is skipped but still uses its slot.
            int parityIndex = startParity;
            while (parityIndex < ringBonds.size()) {
                Bond k;
                if ((k = (Bond) ringBonds.get(parityIndex)) != null
                        && !AddRingEdit.hasMultipleBond(((DrawableBond) k).getAtom1())
                        && ((DrawableBond) k).getAtom1().getBondOrderSum() <= 3.0f
                        && !AddRingEdit.hasMultipleBond(((DrawableBond) k).getAtom2())
                        && ((DrawableBond) k).getAtom2().getBondOrderSum() <= 3.0f) {
                    ((DrawableBond) k).setOrder(BondOrder.DOUBLE);
                }
                parityIndex += 2;
            }
        }
    }

    /**
     * Puts the new atoms and bonds into the document, and into the anchor's group when there is
     * one. Bonds are registered with their atoms only after all are in place, and any molecules
     * left empty are then dropped.
     */
    @Override
    public final void apply() {
        this.workspace.getDocument().getAtoms().addAll(this.newAtoms);
        this.workspace.getDocument().getBonds().addAll(this.newBonds);
        if (this.anchor != null && this.anchor.getGroup() != null) {
            this.anchor.getGroup().getBonds().addAll(this.newBonds);
            // each added one by one, so each joins the anchor's molecule
            for (DrawableAtom atom : (ArrayList<DrawableAtom>) this.newAtoms) {
                this.anchor.getGroup().getAtoms().add(atom);
            }
        }
        // Registering makes each new bond visible from its end atoms; revert undoes this with
        // removeFromAtoms.
        for (Bond k : (ArrayList<Bond>) this.newBonds) {
            Bond k2;
            (k2 = k).registerWithAtoms();
        }
        // Walks the molecule list from the end, so removing an entry does not shift entries not
        // yet checked.
        int i = this.workspace.getDocument().getMolecules().size() - 1;
        while (i >= 0) {
            if (this.workspace.getDocument().getMolecules().get(i).isEmpty()) {
                this.workspace.getDocument().getMolecules().remove(i);
            }
            --i;
        }
    }

    /**
     * Returns the ring type's label wrapped in bold HTML tags inside the sentence Added a ...
     * ring.
     */
    @Override
    public final String describe() {
        return new StringBuilder("Added a <b>").append(this.ringType.getLabel()).append("</b> ring").toString();
    }

    /**
     * Removes the new atoms and bonds from the document, detaches each new bond from its atoms,
     * then takes them out of the anchor's group. If that leaves the group disconnected, the group
     * is replaced in the molecule list by the contents of its getAtomOrder().
     */
    @Override
    public final void revert() {
        this.workspace.getDocument().getAtoms().removeAll(this.newAtoms);
        this.workspace.getDocument().getBonds().removeAll(this.newBonds);
        for (Bond k : (ArrayList<Bond>) this.newBonds) {
            k.removeFromAtoms();
        }
        if (this.anchor != null && this.anchor.getGroup() != null) {
            this.anchor.getGroup().getBonds().removeAll(this.newBonds);
            this.anchor.getGroup().getAtoms().removeAll(this.newAtoms);
            if (this.anchor.getGroup().isDisconnected()) {
                this.workspace.getDocument().getMolecules().remove(this.anchor.getGroup());
                this.workspace.getDocument().getMolecules().addAll(this.anchor.getGroup().getAtomOrder());
            }
        }
    }

    /**
     * Width of a regular ring of size sides with side length length. radius is the circumradius
     * and apothem the centre-to-side distance. An odd ring spans apothem plus radius, an even ring
     * two apothems across from a bond and two radii from a vertex. With length 1: size 4 gives
     * 1.414, or 1.0 shared; size 5 about 1.539; size 6 gives 2.0, or about 1.732 shared.
     */
    private static float computeBondLength(int size, boolean shared, float length) {
        float radius;
        float apothem = (float) ((radius = (float) ((double) (length / 2.0f) / Math.sin(Math.PI / (double) size))) * Math.cos(Math.PI / (double) size));
        boolean odd;
        if ((odd = size % 2 == 1)) {
            return apothem + radius;
        }
        if (shared) {
            return apothem * 2.0f;
        }
        return radius * 2.0f;
    }

    /**
     * Returns x, y rows for the vertices of a ring started from source and shaped by the guide
     * point anchor; callers take row 0 as the source atom or a bond end. Arbitrary ring types take
     * their size from the distance to the guide point, and other types use their fixed size. It
     * also clears the selection and may move vertices and flag atoms, so it changes document
     * state.
     */
    public static float[][] generateRingCoords(Workspace workspace, DocumentModel source, DrawableAtom anchor, RingType ringType, boolean fitToDistance, boolean fixAngle) {
        workspace.getDocument().getSelection().clear();
        float[][] coords = null;
        int sides = ringType.getSize();
        // Arbitrary sizes are picked from the distance below, so fitting the radius to that
        // distance is turned off for them.
        if (ringType == RingType.ARBITRARY || ringType == RingType.ARBITRARY_CROWN) {
            fitToDistance = false;
        }
        if (source instanceof DrawableAtom) {
            Atom atom;
            float distance = (atom = (DrawableAtom) source).getPosition2f().distance(anchor.getPosition2f());
            float radius;
            // Picks the smallest size from 3 up whose guide distance does not exceed the width of
            // a ring one size larger. With bond length 1, distance 1.2 stops at 3 because the
            // 4-ring width is 1.414. Distance 1.5 passes 3 and stops at 4, since the 5-ring width
            // is about 1.539. Crowns compare half the distance.
            if (ringType == RingType.ARBITRARY) {
                for (sides = 3; distance > AddRingEdit.computeBondLength(sides + 1, false, DefaultRenderOptions.instance.bondsLength.value); ++sides) {
                }
            } else if (ringType == RingType.ARBITRARY_CROWN) {
                for (sides = 3; distance / 2.0f > AddRingEdit.computeBondLength(sides + 1, false, DefaultRenderOptions.instance.bondsLength.value); ++sides) {
                }
            }
            // The radius is the guide distance when ArrayUtils.choose combines fitToDistance and
            // the fixed-bond-lengths preference that way; otherwise it is the circumradius for the
            // default bond length.
            radius = ArrayUtils.choose(fitToDistance, Preferences.fixedBondLengths.value) ? distance : (float) ((double) (DefaultRenderOptions.instance.bondsLength.value / 2.0f) / Math.sin(Math.PI / (double) sides));
            double angle = GeomUtils.bearing(atom.getPosition2f(), anchor.getPosition2f(), 0.0, false);
            if (!ArrayUtils.choose(fixAngle, Preferences.fixedBondAngles.value)) {
                double[] angles;
                Point2f center;
                int steps;
                // A guide point within half the optimize zone, scaled to the view, does not steer;
                // the direction comes from the atom's surroundings instead. With no neighbours it
                // is a fixed constant, with one it points straight opposite. Otherwise it is the
                // preferred gap among neighbour bearings plus bearings to the positions of the
                // atom's rings.
                if (distance <= Preferences.optimizeZoneSize.value / 2 / Preferences.scaleRender.value) {
                    new AngleUtils();
                    if ((angles = AngleUtils.neighbourAngles(atom)).length == 0) {
                        angle = 4.71238898038469;
                    } else if (angles.length == 1) {
                        angle = angles[0] + Math.PI;
                    } else {
                        ArrayList list = new ArrayList(angles.length + atom.getRings().size());
                        double[] angles1 = angles;
                        int length = angles.length;
                        for (int i = 0; i < length; ++i) {
                            list.add(angles1[i]);
                        }
                        center = atom.getPosition2f();
                        for (Ring ring : atom.getRings()) {
                            list.add(GeomUtils.bearing(center, GeomUtils.projectToPoint2f(ring.getPosition()), 0.0, false));
                        }
                        Collections.sort(list);
                        double[] sorted = new double[list.size()];
                        for (int i = 0; i < sorted.length; ++i) {
                            sorted[i] = (Double) list.get(i);
                        }
                        angle = AngleUtils.preferredAngle(sorted)[0];
                    }
                } else {
                    // Farther out, the bearing snaps to the nearest multiple of the angle
                    // increment preference, given in degrees. With 30 the step is 0.5236 rad, so a
                    // bearing of 0.9 rad rounds 1.72 to 2 steps, giving 1.047 rad.
                    double step = Math.PI * Preferences.drawingBondAngleIncrement.value / 180.0;
                    angle = (steps = (int) Math.round(GeomUtils.bearing(atom.getPosition2f(), anchor.getPosition2f(), 0.0, false) / step)) * step;
                }
            }
            // Crowns come from TriangleCoordinates with the default bond length, other rings from
            // CirclePoints with the radius above; both are placed at the atom with the chosen
            // angle.
            coords = ringType == RingType.ARBITRARY_CROWN
                    ? TriangleCoordinates.crownCoordinates(sides, DefaultRenderOptions.instance.bondsLength.value, atom.getPosition2f(), angle)
                    : CirclePoints.circlePoints(sides, radius, atom.getPosition2f(), angle);
        } else if (source instanceof DrawableBond) {
            DrawableBond bond;
            // For a bond, distance is taken from its midpoint, and sizes use the shared-bond width
            // with the bond's own 2D length.
            float distance = (bond = (DrawableBond) source).getMidpoint().distance(anchor.getPosition2f());
            float bondLength = bond.getLength2D();
            if (ringType == RingType.ARBITRARY) {
                for (sides = 3; distance > AddRingEdit.computeBondLength(sides + 1, true, bondLength); ++sides) {
                }
            } else if (ringType == RingType.ARBITRARY_CROWN) {
                for (sides = 3; distance / 2.0f > AddRingEdit.computeBondLength(sides + 1, true, bondLength); ++sides) {
                }
            }
            float radius = (float) ((double) (bond.getLength2D() / 2.0f) / Math.sin(Math.PI / (double) sides));
            // Two candidate rings are built, one started at each bond end with a bearing towards
            // the other end.
            double angleC = GeomUtils.bearing(bond.getStart().getPosition2f(), bond.getEnd().getPosition2f(), 1.5707963267948966 - Math.PI / (double) sides, false);
            float[][] coordsFromC = ringType == RingType.ARBITRARY_CROWN
                    ? TriangleCoordinates.crownCoordinates(sides, bondLength, bond.getStart().getPosition2f(), angleC)
                    : CirclePoints.circlePoints(sides, radius, bond.getStart().getPosition2f(), angleC);
            double angleD = GeomUtils.bearing(bond.getEnd().getPosition2f(), bond.getStart().getPosition2f(), 1.5707963267948966 - Math.PI / (double) sides, false);
            float[][] coordsFromD = ringType == RingType.ARBITRARY_CROWN
                    ? TriangleCoordinates.crownCoordinates(sides, bondLength, bond.getEnd().getPosition2f(), angleD)
                    : CirclePoints.circlePoints(sides, radius, bond.getEnd().getPosition2f(), angleD);
            // With the guide point almost on the bond line, closer than the preview point size
            // scaled to the view, the choice comes from the molecule. Distances from every atom of
            // the start atom's group to every vertex are summed per candidate. The candidate with
            // the larger total, farther from existing atoms, wins.
            if (GeomUtils.distanceToLine(anchor.getPosition2f(), bond.getStart().getPosition2f(), bond.getEnd().getPosition2f())
                    < (float) Preferences.previewPointSize.value / (float) Preferences.scaleRender.value) {
                float distToD = 0.0f;
                float distToC = 0.0f;
                for (int i = 0; i < coordsFromC.length; ++i) {
                    for (Atom atom : bond.getStart().getGroup().getAtoms()) {
                        Atom atom1;
                        Point2f point2f = (atom1 = atom).getPosition2f();
                        distToC += point2f.distance(new Point2f(coordsFromC[i][0], coordsFromC[i][1]));
                        distToD += point2f.distance(new Point2f(coordsFromD[i][0], coordsFromD[i][1]));
                    }
                }
                coords = distToD < distToC ? coordsFromC : coordsFromD;
            } else {
                // Otherwise the candidate whose vertices lie closer in total to the guide point
                // wins; here distToD sums over coordsFromC and distToC over coordsFromD.
                float distToD = 0.0f;
                float distToC = 0.0f;
                for (float[] point : coordsFromC) {
                    distToD += anchor.getPosition2f().distance(new Point2f(point[0], point[1]));
                }
                for (float[] point : coordsFromD) {
                    distToC += anchor.getPosition2f().distance(new Point2f(point[0], point[1]));
                }
                coords = distToD < distToC ? coordsFromC : coordsFromD;
            }
        }
        // Auto-connect snaps the nearest vertex within the cutoff onto an existing atom and marks
        // it flagged, unless the space bar is held down.
        if (Preferences.drawingAutoConnect.value && !InputEventHandler.isKeyDown(KeyEvent.VK_SPACE)) {
            // A snapped vertex takes the atom's location exactly, which lets the constructors'
            // exact-equality search reuse that atom. Rows held by the source are skipped (row 0,
            // plus row 1 for a bond), and a crown has sides times 3 rows to scan.
            for (DrawableAtom other : workspace.getDocument().getAtoms()) {
                if (source instanceof DrawableAtom && other != source || source instanceof DrawableBond && !((DrawableBond) source).isConnectedTo(other)) {
                    ArrayList near = new ArrayList();
                    int index = source instanceof DrawableBond ? 2 : 1;
                    while (index < (ringType == RingType.ARBITRARY_CROWN ? sides * 3 : sides)) {
                        if (other.getPosition2f().distance(new Point2f(coords[index][0], coords[index][1])) < Preferences.autoConnectCutoff.value) {
                            near.add(index);
                        }
                        ++index;
                    }
                    int best = -1;
                    for (Integer candidate : (ArrayList<Integer>) near) {
                        int intValue = candidate;
                        if (best == -1 || other.getPosition2f().distance(new Point2f(coords[intValue][0], coords[intValue][1]))
                                < other.getPosition2f().distance(new Point2f(coords[best][0], coords[best][1]))) {
                            best = intValue;
                        }
                    }
                    if (best != -1) {
                        coords[best][0] = other.getLocation().x;
                        coords[best][1] = other.getLocation().y;
                        other.setFlagged(true);
                    }
                }
            }
        }
        return coords;
    }

    /**
     * True as soon as any bond the atom lists has an order value above single; an atom with no
     * bonds gives false.
     */
    private static boolean hasMultipleBond(Atom atom) {
        for (Bond k : atom.getBonds()) {
            Bond k2;
            if ((k2 = k).getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the ring added nothing, that is, every vertex and bond already existed.
     */
    public final boolean isEmpty() {
        if (this.newAtoms.isEmpty() && this.newBonds.isEmpty()) {
            return true;
        }
        return false;
    }
}
