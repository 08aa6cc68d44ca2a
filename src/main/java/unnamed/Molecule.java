package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Common base type of molecules. An instance owns its atoms, bonds and rings,
 * and provides ring perception, resonance handling and copies into the
 * concrete molecule types.
 */
public abstract class Molecule extends DrawableObject {

    /** All the atoms contained in the molecule */
    protected final ChangeNotifyingList atoms = new ChangeNotifyingList(this);

    /** All bonds contained in the molecule */
    protected final ChangeNotifyingList bonds = new ChangeNotifyingList(this);

    /** All ring systems contained in molecule */
    protected final ArrayList rings = new ArrayList();

    /** used to detect hash changes */
    private final HashMap propertyHashes = new HashMap();

    /** Is the object a clone */
    final boolean copy;
    final Molecule self = this;

    /*
     * Marks that piece of model has changed.
     */
    boolean dirty;

    /**
     * When set, rings are no longer searched for, even if the model is dirty.
     */
    private boolean settled;

    /** Is this the working copy used for kekulization. */
    private boolean duplicated;

    /**
     * Whether {@link #resolveResonance()} searches rings and resolves resonance.
     */
    boolean enabled = true;

    public Molecule() {
        this(false);
    }

    /**
     * Constructs an empty molecule.
     *
     * @param copy denotes whether this will be a copy
     * @see #copy
     */
    public Molecule(boolean copy) {
        this.copy = copy;
    }

    /**
     * Constructs molecule from a list of atoms and a list of bonds.
     *
     * @param atoms a list containing the atoms of the molecule
     * @param bonds a list containing the bonds of the molecule
     * @param copy  denotes whether the new molecule is a copy
     * @see #copy
     */
    public Molecule(ArrayList atoms, ArrayList bonds, boolean copy) {
        this(copy);
        this.atoms.addAll(atoms);
        this.bonds.addAll(bonds);
    }

    /**
     * Constructs molecule from a list of atoms and a list of bonds.
     *
     * @param atoms a list containing the atoms of the molecule
     * @param bonds a list containing the bonds of the molecule
     */
    public Molecule(ArrayList atoms, ArrayList bonds) {
        this(atoms, bonds, false);
    }

    /**
     * Returns the center point of the molecule's bounding box.
     *
     * @return 3D point representing the center point of the molecule
     */
    @Override
    public Point3f getPosition() {
        // With no atoms, +inf + -inf makes each coordinate of the center NaN. Example: x values
        // from 1 to 5 give a center x of 3.
        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY, minZ = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY, maxZ = Float.NEGATIVE_INFINITY;
        for (Object o : atoms) {
            Atom atom = (Atom) o;
            minX = Math.min(atom.getLocation().x, minX);
            minY = Math.min(atom.getLocation().y, minY);
            minZ = Math.min(atom.getLocation().z, minZ);
            maxX = Math.max(atom.getLocation().x, maxX);
            maxY = Math.max(atom.getLocation().y, maxY);
            maxZ = Math.max(atom.getLocation().z, maxZ);
        }
        return new Point3f((maxX + minX) / 2, (maxY + minY) / 2, (maxZ + minZ) / 2);
    }

    /**
     * Translates the molecule.
     *
     * @param location the new center point of the molecule
     */
    public final void translate(Point3f location) {
        // The same shift is applied to every atom, so the bounding-box center moves to location.
        Point3f center = getPosition();
        float dx = location.x - center.x;
        float dy = location.y - center.y;
        float dz = location.z - center.z;
        for (Object o : atoms) {
            Point3f atomLocation = ((Atom) o).getLocation();
            atomLocation.x += dx;
            atomLocation.y += dy;
            atomLocation.z += dz;
        }
    }

    @Override
    public String getName2() {
        return "Molecule";
    }

    public final boolean isEmpty() {
        return atoms.isEmpty();
    }

    /**
     * Returns the live list itself, so adding through it skips addAtom's null check.
     */
    public ArrayList<? extends Atom> getAtoms() {
        return atoms;
    }

    public ArrayList<? extends Bond> getBonds() {
        return bonds;
    }

    public final ArrayList<Ring> getRings() {
        return rings;
    }

    public final boolean addBond(Bond aBond) {
        // instanceof is false for null, so null is rejected.
        if (aBond instanceof Bond) {
            return bonds.add(aBond);
        }
        // null is not added.
        return false;
    }

    public final boolean addAtom(Atom atom) {
        if (atom instanceof Atom) {
            return atoms.add(atom);
        }
        // null is not added.
        return false;
    }

    public final boolean addRing(Ring ring) {
        if (ring instanceof Ring) {
            return rings.add(ring);
        }
        // null is not added.
        return false;
    }

    /**
     * Walks the bonds from the first atom.
     *
     * @return true if some atom cannot be reached from the first atom
     */
    public final boolean hasUnreachableAtom() {
        // The atoms reached are kept in a set of the search's own, so the atoms' selected flags
        // (of drawn atoms, their selection) stay as they were. An empty molecule gives false.
        if (atoms.isEmpty()) {
            return false;
        } else {
            HashSet reached = new HashSet();
            Atom firstAtom = (Atom) atoms.get(0);
            // Start searching.
            ArrayDeque queue = new ArrayDeque();
            queue.offer(firstAtom);
            reached.add(firstAtom);
            while (!queue.isEmpty()) {
                Atom currentAtom = (Atom) queue.poll();
                for (Object o : currentAtom.getBonds()) {
                    Atom bondedAtom = ((Bond) o).getOtherAtom(currentAtom);
                    if (reached.add(bondedAtom)) {
                        queue.offer(bondedAtom);
                    }
                }
            }
            // Any listed atom that was not reached means the molecule falls into more than one
            // part.
            for (Object atom : atoms) {
                if (!reached.contains(atom)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ArrayList getAtomOrder() {
        // Each atom's molecule reference is cleared before the regions are built.
        for (Object atom : atoms) {
            ((Atom) atom).setMolecule(null);
        }
        // The atoms reach RegionBuilder with no molecule set, and it is not set back here.
        return new RegionBuilder(atoms, true).getRegions();
    }

    /**
     * When enabled, searches rings if the model is dirty, marks atoms with
     * resonant bonds, checks aromaticity and stores bond order sums taken from
     * a kekulized copy. Ring geometry is always updated.
     */
    public void resolveResonance() {
        if (enabled) {
            // Rings are searched at most once per markDirty call, and never after markSettled.
            if (dirty && !settled) {
                dirty = false;
                RingSearcher ringFinder;
                // The ring finder is picked in this order: the smallest set by default, a finder
                // limited to rings of 6 above 1000 atoms, then one limited to rings of 9 when the
                // ring basis preference is 1.
                ringFinder = new SmallestRingSetFinder();
                if (atoms.size() > 1000) {
                    ringFinder = new PlotkinRingFinder();
                    ((PlotkinRingFinder) ringFinder).setMaxSize(6);
                }
                // This check comes last, so a preference value of 1 overrides the choice based on
                // atom count.
                if (Preferences.ringsBasisSet.value == 1) {
                    ringFinder = new SizeLimitedRingPerceiver();
                    ((SizeLimitedRingPerceiver) ringFinder).setMaxSize(9);
                }

                ringFinder.setMolecule(this);
                ringFinder.commitRings();
            }
            // Check resonant bonds.
            boolean donothing = false;
            // Both properties are cleared on every atom first, so values from an earlier call
            // never survive; the flag is then set on atoms with at least one RESONANCE bond.
            for (Object atom : atoms) {
                ((Atom) atom).getProperties().remove("EXPLICIT_COORD_RESONANCE");
                ((Atom) atom).getProperties().remove("EXPLICIT_COORD_RESONANCE_VAL");
                for (Object o1 : ((Atom) atom).getBonds()) {
                    if (((Bond) o1).getOrder() == BondOrder.RESONANCE) {
                        donothing = true;
                        ((Atom) atom).getProperties().put("EXPLICIT_COORD_RESONANCE", "true");
                        break;
                    }
                }
            }
            // Check aromaticity.
            AromaticityChecker checker = AromaticityChecker.createModel(Preferences.aromaticityModel.value);
            for (Object o : rings) {
                checker.evaluate((Ring) o);
            }
            // Do the resonance!
            if (donothing && !duplicated) {
                // copyWithIds writes COPY_ID_MOL onto this molecule's atoms, and the matching
                // below relies on those values.
                Molecule newMolecule = copyWithIds();
                newMolecule.markDuplicated(true);
                newMolecule.resolveResonance();
                Kekulizer kek = new Kekulizer(newMolecule);
                kek.kekulize();

                // If kekulization successful, then copy back to original.
                boolean done = true;
                for (Object o : newMolecule.bonds) {
                    if (((Bond) o).getOrder() == BondOrder.RESONANCE) {
                        done = false;
                        break;
                    }
                }
                // Bond order sums are copied back only if the kekulized copy has no RESONANCE bond
                // left; otherwise EXPLICIT_COORD_RESONANCE_VAL stays removed.
                if (done) {
                    for (Object o : atoms) {
                        Atom atom = (Atom) o;
                        if (atom.getProperties().containsKey("EXPLICIT_COORD_RESONANCE")) {
                            // This is a linear search for each resonant atom, so the cost grows
                            // with the square of the atom count.
                            for (Object to1 : newMolecule.atoms) {
                                Atom toAtom = (Atom) to1;
                                // Atoms are matched by the index string that copyWithIds wrote
                                // into COPY_ID_MOL, so this relies on the copied atoms carrying
                                // the same property.
                                if (((String) atom.getProperties().get("COPY_ID_MOL")).equals(toAtom.getProperties().get("COPY_ID_MOL"))) {
                                    // Math.round of a float gives an int, so a sum of 3.0 is
                                    // stored as "3".
                                    atom.getProperties().put("EXPLICIT_COORD_RESONANCE_VAL", Integer.toString(Math.round(toAtom.getBondOrderSum())));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Ring geometry is updated even when resolveResonance is disabled.
        for (Object ring : rings) {
            ((Ring) ring).updateGeometry();
        }
    }

    /**
     * Determines whether an object is a copy of a molecule.
     *
     * @return true if this object is a copy
     */
    public final boolean isCopy() {
        return copy;
    }

    /**
     * Only markDirty or setDirty(true) lets resolveResonance search the rings again.
     */
    public final void markDirty() {
        dirty = true;
    }

    /**
     * settled stays set once marked; only copySettings from an unsettled source clears it.
     */
    public final void markSettled(boolean b) {
        settled = true;
    }

    /**
     * Returns the first bond that touches both atoms. When from and to are the same atom, any bond
     * on that atom matches.
     */
    public final Bond findBond(Atom from, Atom to) {
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            if (bond.isConnectedTo(from) && bond.isConnectedTo(to)) {
                return bond;
            }
        }
        return null;
    }

    /**
     * Compares a hash of the atom locations with the one last stored under the key.
     *
     * @param key a particular hash's filed name
     * @return true if the hash differs or none was stored yet
     */
    public final boolean hasChanged(String key) {
        // The hash is the sum of (i + 1) * (x + y + z). Example: atoms whose coordinate sums are 1
        // and 2 give 1 * 1 + 2 * 2 = 5. The first call for a key always stores the hash and returns
        // true.
        double hash = 0;
        for (int i = 0; i < atoms.size(); i++) {
            Atom atom = (Atom) atoms.get(i);
            Point3f location = atom.getLocation();
            hash += (i + 1) * (location.x + location.y + location.z);
        }
        // Check for changes.
        if (!propertyHashes.containsKey(key) || hash != (Double) propertyHashes.get(key)) {
            propertyHashes.put(key, hash);
            return true;
        }
        return false;
    }

    /**
     * @return the enabled
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract Molecule createEmpty();

    /**
     * Stores each atom's index under "COPY_ID_MOL" and returns a copy built from
     * basic atoms and bonds.
     */
    public final BasicMolecule copyWithIds() {
        BasicMolecule clone = new BasicMolecule(true);
        for (int j = 0; j < atoms.size(); j++) {
            Atom atom = (Atom) atoms.get(j);
            // COPY_ID_MOL stays on this molecule's atoms after the copy, and each later copy
            // method overwrites it.
            atom.getProperties().put("COPY_ID_MOL", Integer.toString(j));
            // A new Point3f is made, so moving the copied atom leaves this atom where it is.
            BasicAtom clonedAtom = new BasicAtom(atom.getSymbol(), new Point3f(atom.getLocation()));
            clonedAtom.copyFrom(atom);
            clone.atoms.add(clonedAtom);
        }
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            // Every bond's atoms must belong to this molecule; otherwise COPY_ID_MOL is missing
            // and parseInt throws.
            Bond clonedBond = new BasicBond(
                    (Atom) clone.atoms.get(Integer.parseInt((String) bond.getAtom1().getProperties().get("COPY_ID_MOL"))),
                    (Atom) clone.atoms.get(Integer.parseInt((String) bond.getAtom2().getProperties().get("COPY_ID_MOL"))),
                    bond.getOrder());
            clonedBond.copyFrom(bond);
            // A flipped drawable bond has its atoms swapped in the copy after its settings are
            // copied.
            if ((bond instanceof DrawableBond) && ((DrawableBond) bond).isFlipped()) {
                clonedBond.swapAtoms();
            }
            clone.bonds.add(clonedBond);
        }
        // Settings are copied last, after all atoms and bonds have been added.
        clone.copySettings(this);
        return clone;
    }

    public final MoleculeRenderable copyToGraph() {
        // Create atoms
        MoleculeRenderable clone = new MoleculeRenderable(true);
        for (int j = 0; j < atoms.size(); j++) {
            Atom atom = (Atom) atoms.get(j);
            // This overwrites COPY_ID_MOL as copyWithIds does. A bond to an atom outside this
            // molecule has no id and fails in parseInt.
            atom.getProperties().put("COPY_ID_MOL", Integer.toString(j));
            AtomNode clonedAtom = new AtomNode(atom.getSymbol(), new Point3f(atom.getLocation()));
            clonedAtom.copyFrom(atom);
            clone.atoms.add(clonedAtom);
        }
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            int begin = Integer.parseInt((String) bond.getAtom1().getProperties().get("COPY_ID_MOL"));
            int end = Integer.parseInt((String) bond.getAtom2().getProperties().get("COPY_ID_MOL"));
            // Copied atoms are looked up by list position, which equals the COPY_ID_MOL just
            // written.
            Bond clonedBond = new BondRenderable((AtomNode) clone.atoms.get(begin), (AtomNode) clone.atoms.get(end), bond.getOrder());
            clonedBond.copyFrom(bond);
            if ((bond instanceof DrawableBond) && ((DrawableBond) bond).isFlipped()) {
                clonedBond.swapAtoms();
            }
            clone.bonds.add(clonedBond);
        }
        clone.copySettings(this);
        // Resonance is resolved on the copy only when hasUnreachableAtom() returns false.
        if (!clone.hasUnreachableAtom()) {
            clone.resolveResonance();
        }
        return clone;
    }

    public final DrawableMolecule copyToConnectionGraph() {
        DrawableMolecule clone = new DrawableMolecule(true);
        for (int j = 0; j < atoms.size(); j++) {
            Atom atom = (Atom) atoms.get(j);
            atom.getProperties().put("COPY_ID_MOL", Integer.toString(j));
            DrawableAtom clonedAtom = new DrawableAtom(atom.getSymbol(), atom.getLocation().x, atom.getLocation().y, atom.getLocation().z);
            clonedAtom.copyFrom(atom);
            clone.atoms.add(clonedAtom);
        }
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            int begin = Integer.parseInt((String) bond.getAtom1().getProperties().get("COPY_ID_MOL"));
            int end = Integer.parseInt((String) bond.getAtom2().getProperties().get("COPY_ID_MOL"));
            DrawableBond clonedBond = new DrawableBond((DrawableAtom) clone.atoms.get(begin), (DrawableAtom) clone.atoms.get(end), bond.getOrder());
            clonedBond.copyFrom(bond);
            // A drawn bond's settings (the wedge's flip among them) go with it.
            if (bond instanceof DrawableBond) {
                ((DrawableBond) bond).copyStateTo(clonedBond);
            }
            clone.bonds.add(clonedBond);
        }
        clone.copySettings(this);
        // As in copyToGraph, resonance is resolved only for a connected copy.
        if (!clone.hasUnreachableAtom()) {
            clone.resolveResonance();
        }
        return clone;
    }

    /**
     * Copies a portion (a specified group of atoms and connections) of a molecule.
     *
     * @param group specified group of atoms of this molecule
     * @return a new molecule holding copies of the group's atoms and the bonds between them
     */
    public final Molecule subMolecule(ArrayList group) {
        Molecule clone = createMolecule(true);
        // Maps each original atom to its copy, so copied bonds can be pointed at the copies.
        HashMap memberAtoms = new HashMap(group.size());

        // Copy atoms.
        for (Object o : atoms) {
            Atom atom = (Atom) o;
            // group.contains is a linear search for each atom and bond. Copied atoms keep their
            // original index.
            if (group.contains(atom)) {
                Atom copyAtom = (Atom) atom.copy();
                copyAtom.setIndex(atom.getIndex());

                // Add value-key pair to hash table.
                memberAtoms.put(atom, copyAtom);
                clone.atoms.add(copyAtom);
            }
        }

        // Copy bonds.
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            // A bond is copied only when both of its ends are in the group; replaceAtom then
            // points it at the copied atoms before it is registered.
            if (group.contains(bond.getAtom1()) && group.contains(bond.getAtom2())) {
                Bond copyBond = (Bond) bond.copy();
                copyBond.replaceAtom(copyBond.getAtom1(), (Atom) memberAtoms.get(copyBond.getAtom1()), true);
                copyBond.replaceAtom(copyBond.getAtom2(), (Atom) memberAtoms.get(copyBond.getAtom2()), true);
                clone.bonds.add(copyBond);
                copyBond.registerWithAtoms();
            }
        }

        // Copy additional stuff.
        clone.resolveResonance();
        if (this instanceof DocumentModel) {
            ((DocumentModel) this).copyStateTo((DocumentModel) clone);
        } else if (this instanceof ComponentGroup) {
            ((ComponentGroup) this).copySettingsTo((ComponentGroup) clone);
        }
        return clone;
    }

    public final void copySettings(Molecule source) {
        // Entries are added over the existing ones; keys that only this molecule has stay.
        index = source.index;
        properties.putAll(source.properties);
        // Carrying over duplicated and settled means a copy of a settled molecule does not search
        // rings, and a copy of a duplicated one is not kekulized again; dirty and enabled are not
        // copied.
        duplicated = source.duplicated;
        settled = source.settled;
    }

    /**
     * Scales the molecule so that its average bond length becomes the given value.
     *
     * @param toScale   the target average bond length
     * @param hydrogens whether bonds to hydrogen atoms are left out of the average
     */
    public final void scaleToBondLength(float toScale, boolean hydrogens) {
        float currentLength = averageBondLength(hydrogens);
        // A zero average, for example with no bonds counted, leaves the molecule unchanged.
        if (currentLength != 0) {
            float newBondLength = (toScale / currentLength);
            for (Object atom : atoms) {
                Point3f location = ((Atom) atom).getLocation();
                // Scaling is about the origin, not the molecule's center. Example: an average of 2
                // and a target of 1.5 give a factor of 0.75.
                location.scale(newBondLength);
            }
        }
    }

    /**
     * Computes and returns the average length of molecule's bonds.
     *
     * @param hydrogens whether bonds to hydrogen atoms are left out of the computation
     * @return the average bond length, or 0 if there is none
     */
    public final float averageBondLength(boolean hydrogens) {
        float sumBondLength = 0;
        int skipCount = 0;
        for (Object o : bonds) {
            Bond bond = (Bond) o;
            // A bond counts as a hydrogen bond if either end is hydrogen; it is skipped only when
            // hydrogens is true.
            boolean skip = bond.getAtom1().getSymbol().equals(Element2.HYDROGEN.getSymbol())
                    || bond.getAtom2().getSymbol().equals(Element2.HYDROGEN.getSymbol());
            if (!skip || !hydrogens) {
                sumBondLength += bond.getLength3D();
            } else {
                skipCount++;
            }
        }
        // If every bond is skipped, the result is 0. Example: lengths 1 and 3 with nothing skipped
        // give 2.
        if (sumBondLength != 0 && (bonds.size() - skipCount) > 0) {
            sumBondLength /= (bonds.size() - skipCount);
        }
        return sumBondLength;
    }

    public abstract Molecule createMolecule(boolean copy);

    public abstract Atom createAtom();

    public abstract Atom createAtomAt(Point3f dest);

    /**
     * @param symbol element symbol
     * @return a new atom of the given element
     */
    public abstract Atom createAtomOf(String symbol);

    /**
     * @return a new atom of the given element at a given location
     */
    public abstract Atom createElementAt(String symbol, Point3f coord);

    public abstract Bond createBond(Atom from, Atom to);

    public abstract Bond createBondOfType(Atom from, Atom to, BondOrder order);

    public abstract Ring createRing();

    public final Ring createRingFrom(ArrayList atoms, ArrayList bonds) {
        Ring ring = createRing();
        ring.getAtoms().addAll(atoms);
        ring.getBonds().addAll(bonds);
        return ring;
    }

    /**
     * Creates a ring from its bonds; the atoms are taken in order along the bonds.
     */
    public final Ring createRingFromBonds(ArrayList bonds) {
        // The bonds must be given in ring order, at least two of them, as orderAtoms requires.
        Ring ring = createRing();
        ring.getBonds().addAll(bonds);
        ring.orderAtoms(bonds);
        return ring;
    }

    public final void markDuplicated(boolean newValue) {
        duplicated = true;
    }

    @Override
    public String toString() {
        // The format is atom, bond and ring counts followed by the properties, for example
        // "3a,2b,0r|{...}".
        StringBuilder buf = new StringBuilder();
        buf.append(atoms.size());
        buf.append("a,");
        buf.append(bonds.size());
        buf.append("b,");
        buf.append(rings.size());
        buf.append("r|");
        buf.append(properties);
        return buf.toString();
    }

    @Override
    public Molecule copy() {
        // Returns a new empty molecule from createEmpty(); no atoms or bonds are copied.
        return createEmpty();
    }

    public final ArrayList getAtomList() {
        return getAtoms();
    }

    public final ArrayList getBondList() {
        return getBonds();
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Whether the rings, aromaticity and ring geometry are up to date with the atoms and bonds.
     */
    public final boolean isPrepared() {
        return !dirty;
    }

    public final void prepare() {
        resolveResonance();
    }

    /**
     * Searches the rings again and brings aromaticity and ring geometry up to date after a change.
     * The molecule stays unprepared if it was changed, so that what is drawn from it (updating
     * labels, stereo labels) follows the change; Workspace.refreshModel clears the flag after.
     */
    public final void refresh() {
        // dirty is forced true so rings are searched even when nothing changed (unless settled),
        // then restored. A clean molecule is still clean after refresh.
        boolean changed = dirty;
        markDirty();
        resolveResonance();
        dirty = changed;
    }

    public final void update() {
        refresh();
    }

    public final void setModified(boolean modified) {
        setDirty(modified);
    }

    /**
     * hasUnreachableAtom answers true when some atom cannot be reached from the first one.
     *
     * @return true if the molecule falls into more than one part
     */
    public final boolean isDisconnected() {
        return hasUnreachableAtom();
    }

    /**
     * The connected parts of the molecule, each a molecule over the same atom and bond objects
     * (not copies), so that what is found on a part holds for this molecule.
     */
    public final ArrayList getComponents() {
        ArrayList components = new ArrayList();
        // reached is shared across start atoms, so each atom lands in exactly one part. Parts come
        // in the order of their first listed atom.
        HashSet reached = new HashSet();
        for (Object start : atoms) {
            if (!reached.add(start)) {
                continue;
            }
            Molecule part = createMolecule(true);
            ArrayDeque queue = new ArrayDeque();
            queue.offer(start);
            while (!queue.isEmpty()) {
                Atom atom = (Atom) queue.poll();
                // Atoms are added in breadth-first order from the part's start atom.
                part.atoms.add(atom);
                for (Object o : atom.getBonds()) {
                    Atom other = ((Bond) o).getOtherAtom(atom);
                    if (reached.add(other)) {
                        queue.offer(other);
                    }
                }
            }
            // A bond goes to the part that holds its first atom. Both ends are connected, so that
            // is also its second atom's part. contains is a linear search, once per bond for each
            // part.
            for (Object o : bonds) {
                if (part.atoms.contains(((Bond) o).getAtom1())) {
                    part.bonds.add(o);
                }
            }
            components.add(part);
        }
        return components;
    }

    /**
     * Searches the rings again after a change.
     */
    public final void refreshRings() {
        refresh();
    }

    /**
     * @return a new molecule holding copies of the atoms given (with their indices) and the bonds
     *         between them
     */
    public final Molecule getSubstructure(ArrayList group) {
        return subMolecule(group);
    }

    /**
     * The centroid of the atoms in the plane.
     *
     * @param hydrogens whether hydrogen atoms are left out (unless there are only hydrogens)
     */
    public final Point2f getCenterPoint(boolean hydrogens) {
        Point2f center = new Point2f();
        int count = 0;
        // The second pass runs only when the first counted nothing, which happens when every atom
        // is hydrogen and hydrogens is set. With no atoms the result is (0, 0). Example: atoms at
        // x 0 and 4 give a centre x of 2.
        for (int pass = 0; pass < 2 && count == 0; pass++) {
            for (Object o : atoms) {
                Atom atom = (Atom) o;
                if (pass == 0 && hydrogens && atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                    continue;
                }
                center.x += atom.getLocation().x;
                center.y += atom.getLocation().y;
                count++;
            }
        }
        if (count > 0) {
            center.scale(1.0F / count);
        }
        return center;
    }

    public final Point2f getCenter(boolean hydrogens) {
        return getCenterPoint(hydrogens);
    }

    /**
     * Moves the molecule so that the centre of its bounding box is at the location (as
     * translate); the readers call it to centre what they read.
     */
    public final void shiftBy(Point3f location) {
        translate(location);
    }

    public final void center(Point3f location) {
        translate(location);
    }

    public final void centerAt(Point3f location) {
        translate(location);
    }

    public final void centerOn(Point3f location) {
        translate(location);
    }

    /**
     * Moves the molecule in the plane so that the centroid of its atoms is at the point.
     *
     * @param hydrogens whether hydrogen atoms are left out of the centroid (see getCenterPoint)
     */
    public final void setCenter(Point2f point, boolean hydrogens) {
        // Only x and y move; z is left as it is.
        Point2f center = getCenterPoint(hydrogens);
        for (Object o : atoms) {
            Point3f location = ((Atom) o).getLocation();
            location.x += point.x - center.x;
            location.y += point.y - center.y;
        }
    }

    /**
     * Moves the molecule so that the centroid of its atoms is at (x, y).
     */
    public final void placeAt(float x, float y) {
        setCenter(new Point2f(x, y), false);
    }

    /**
     * Whether rings and resonance are up to date (as isPrepared); the readers ask it before
     * handing a molecule out.
     */
    public final boolean isSorted() {
        return isPrepared();
    }

    public final void finish() {
        prepare();
    }

    public final boolean hasFragments() {
        return hasUnreachableAtom();
    }

    /**
     * The connected parts, as getComponents, each part now the molecule of its atoms.
     */
    public final ArrayList getFragments() {
        ArrayList fragments = getComponents();
        // Each atom now points to its part instead of this molecule.
        for (Object fragment : fragments) {
            for (Object atom : ((Molecule) fragment).atoms) {
                ((Atom) atom).setMolecule((Molecule) fragment);
            }
        }
        return fragments;
    }

    /**
     * A new molecule holding copies of the given atoms and the bonds between them (as
     * subMolecule).
     */
    public final Molecule extractSubset(ArrayList group) {
        return subMolecule(group);
    }

    /**
     * A new atom of the given element at a given location that belongs to this molecule; it is
     * not put in the atom list, which the caller does once the atom is bonded (as HydrogenAssigner
     * does).
     */
    public final Atom addAtom(String symbol, Point3f coord) {
        Atom atom = createElementAt(symbol, coord);
        atom.setMolecule(this);
        return atom;
    }

    /**
     * Whether the molecule is settled (markSettled), so that its atom list is taken as final and
     * atoms made for it are not listed in it.
     */
    public final boolean isCoordinateLocked() {
        return settled;
    }

    /**
     * The conjugated paths of the molecule that are drawn as resonance curves, each a list of
     * bonds; refilled by the structure labeller.
     */
    private final ArrayList resonanceGroups = new ArrayList();

    public final ArrayList getResonanceGroups() {
        return resonanceGroups;
    }
}
