/*
 * Turns implicit hydrogen counts into explicit hydrogen atoms (placeHydrogens) and folds explicit
 * hydrogens and labels back into counts (normalizeHydrogens), for the list of atoms taken at
 * construction. Both passes refill addedAtoms and addedBonds with the atoms and bonds created by
 * placing or removed by normalizing. Both also append each applied edit to changes, which is never
 * cleared. assign runs normalization first and places hydrogens only when that found nothing to
 * do. The setters choose placement geometry, which carbons to skip, label mode and bond length,
 * and they must be called before the pass they affect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point3f;

public final class HydrogenAssigner {

    /**
     * Placement mode that fans hydrogens out into the widest angular gap around the atom; modes
     * below it stack hydrogens on the atom's own position.
     */
    private static final int DENSE = 2;

    /**
     * Placement mode that asks PointPlacement for positions; in this mode normalization also keeps
     * hydrogens on stereo candidates.
     */
    private static final int EVEN = 3;

    /**
     * Holds the hydrogens created by the last placeHydrogens, or those removed by the last
     * normalizeHydrogens; either pass clears it at the start.
     */
    private final ArrayList addedAtoms = new ArrayList();

    private final ArrayList addedBonds = new ArrayList();

    /**
     * The atoms being worked on; normalizeHydrogens also removes from this list each hydrogen it
     * deletes.
     */
    private final ArrayList atoms = new ArrayList();

    /**
     * Undoable edits from every pass since construction, in the order they were applied.
     */
    private final ArrayList changes = new ArrayList();

    /**
     * True after placeHydrogens and false after normalizeHydrogens; isAdding reports it.
     */
    private boolean placed;

    private boolean useAtomLabels;

    private boolean skipAssignment;

    private boolean flagged;

    /**
     * Distance from parent to hydrogen in DENSE mode; 0 or below means the default render bond
     * length.
     */
    private float spacing = -1;

    private int placementMode = DENSE;

    private int hydrogenMode = HydrogenMode.DEFAULT;

    /**
     * A null or empty molecule leaves the atom list empty, so neither pass touches any atom.
     */
    public HydrogenAssigner(Molecule molecule) {
        super();
        if (molecule != null && !molecule.isEmpty()) {
            atoms.addAll(molecule.getAtoms());
        }
    }

    public HydrogenAssigner(Collection atoms) {
        super();
        if (atoms != null && !atoms.isEmpty()) {
            this.atoms.addAll(atoms);
        }
    }

    /**
     * Converts implicit hydrogens into explicit atoms bonded to their parent. Carbon stays
     * implicit when the mode is ALL, or TERMINAL with only single bonds. Added atoms and bonds
     * replace those of the previous call, while changes accumulate.
     */
    public final void placeHydrogens() {
        addedAtoms.clear();
        addedBonds.clear();
        for (Iterator it = atoms.iterator(); it.hasNext();) {
            Atom atom = (Atom) it.next();
            boolean collapse = true;
            if (atom.getSymbol().equals(Element2.CARBON.getSymbol()) && (hydrogenMode == HydrogenMode.ALL || atom
                    .hasOnlySingleBonds() && hydrogenMode == HydrogenMode.TERMINAL)) {
                collapse = false;
            }
            if (!collapse) {
                continue;
            }
            // Read before the explicit count is reset below, so the number placed is the implicit
            // count as it stood on entry.
            int implicit = atom.getImplicitHydrogens();
            // Any explicit hydrogen count other than -1 is reset to -1 through a change that is
            // applied at once and kept in changes.
            if (atom.getExplicitHydrogens() != -1) {
                ImplicitHydrogenChange change = new ImplicitHydrogenChange(null, atom, -1);
                change.apply();
                changes.add(change);
            }
            if (useAtomLabels && atom instanceof DrawableAtom) {
                DrawableAtom atom2 = (DrawableAtom) atom;
                StringBuilder sb;
                // Label mode adds no atoms. A nitrogen with 2 implicit hydrogens becomes NH2, with
                // 1 it becomes NH, and with 0 it is unchanged.
                if (implicit > 0) {
                    sb = new StringBuilder(atom.getSymbol());
                    sb.append(Element2.HYDROGEN.getSymbol());
                    if (implicit > 1) {
                        sb.append(implicit);
                    }
                    AtomLabelEdit edit = new AtomLabelEdit(null, atom2, sb.toString());
                    changes.add(edit);
                    atom.setSymbol(sb.toString());
                }
            } else if (placementMode < DENSE) {
                // Modes below DENSE put every hydrogen exactly on the parent's position, with a
                // zero offset.
                for (int i = 0; i < implicit; i += 1) {
                    placeOffset(atom, 0, 0, 0);
                }
            } else if (placementMode == DENSE) {
                new AngleUtils();
                // angles holds the directions of the existing neighbours. preferred[1] is read as
                // the size of the gap to fill, and preferred[2] as the index in angles where that
                // gap starts.
                double[] angles = AngleUtils.neighbourAngles(atom);
                double[] preferred = AngleUtils.preferredAngle(angles);
                // Hydrogens split the gap into implicit + 1 equal steps, starting one step past
                // its opening edge, while a bare atom spreads them over the full circle from PI/2.
                // For example, 3 hydrogens on a bare atom sit at PI/2, PI/2 + 2PI/3 and PI/2 +
                // 4PI/3. Two hydrogens in a gap of PI sit at edge + PI/3 and edge + 2PI/3.
                double delta = angles.length == 0 ? Math.PI * 2 / implicit : preferred[1]
                        / (implicit + 1);
                double angle =
                        angles.length == 0 ? Math.PI / 2 : angles[(int) preferred[2]] + delta;
                // A positive spacing overrides the default bond length as the distance from parent
                // to hydrogen.
                float radius = spacing <= 0 ? DefaultRenderOptions.instance.bondsLength.value : spacing;
                // neighbours evenly spread: share the hydrogens out over every gap
                if (angles.length > 1 && Math.abs(preferred[1] - Math.PI * 2 / angles.length) < 1
                        / Math.PI) {
                    // Hydrogens are dealt out over the gaps: each gap gets implicit / n, and the
                    // first implicit % n gaps get one more. For example, 3 neighbours and 4
                    // hydrogens give 2, 1, 1. Each gap's hydrogens are spaced by preferred[1] /
                    // (total + 1) from that gap's starting angle.
                    int count = implicit / angles.length;
                    int extras = implicit - count * angles.length;
                    for (int i = 0; i < angles.length; i += 1) {
                        int total = count + (i < extras ? 1 : 0);
                        delta = preferred[1] / (total + 1);
                        for (int n = 0; n < total; n += 1) {
                            angle = angles[i] + delta * (n + 1);
                            // The sine is negated, so increasing angles run toward negative y.
                            placeOffset(atom, (float) Math.cos(angle) * radius, -(float) Math.sin(
                                    angle) * radius, 0);
                        }
                    }
                } else {
                    for (int i = 0; i < implicit; i += 1) {
                        double current = angle + delta * i;
                        placeOffset(atom, (float) Math.cos(current) * radius, -(float) Math.sin(
                                current) * radius, 0);
                    }
                }
            } else if (placementMode == EVEN) {
                // Adds one hydrogen for each point PointPlacement returns and bonds it to the
                // parent through addHydrogen.
                ArrayList positions = PointPlacement.spreadPointsAround(atom, spacing, implicit, true);
                for (Iterator it2 = positions.iterator(); it2.hasNext();) {
                    Point3f position = (Point3f) it2.next();
                    Atom hydrogen = atom.getMolecule().addAtom(Element2.HYDROGEN.getSymbol(), position);
                    addHydrogen(atom, hydrogen);
                }
            }
        }
        // pull hydrogens that sit too close to another atom toward their neighbour
        if (placementMode > 0 && !atoms.isEmpty()) {
            // Pairs closer than this limit count as overlapping: a tiny tolerance in modes 1 and
            // 3, and 5 units in DENSE mode.
            double limit = 0.001;
            if (placementMode == DENSE) {
                limit = 5;
            }
            // Only the molecule of the first listed atom is scanned, and each pair of its atoms is
            // compared once, since second starts past first.
            Molecule molecule = ((Atom) atoms.get(0)).getMolecule();
            for (int first = 0; first < molecule.getAtoms().size(); first += 1) {
                Atom atom = (Atom) molecule.getAtoms().get(first);
                boolean hydrogen = atom.getSymbol().equals(Element2.HYDROGEN.getSymbol());
                for (int second = first + 1; second < molecule.getAtoms().size(); second += 1) {
                    Atom other = (Atom) molecule.getAtoms().get(second);
                    if (atom.getLocation().distance(other.getLocation()) < limit) {
                        boolean equal = other.getSymbol().equals(Element2.HYDROGEN.getSymbol());
                        // A hydrogen is pulled along its first bond toward the bonded atom: to 60%
                        // of its distance when both atoms of the pair are hydrogens, otherwise to
                        // 80%. For example, a hydrogen 1.0 from its neighbour that overlaps
                        // another hydrogen ends at 0.6. A non-hydrogen in the pair stays where it
                        // is.
                        float scale = hydrogen && equal ? .6f : .8f;
                        if (hydrogen) {
                            Bond bond = atom.getBonds().iterator().next();
                            Atom center = bond.getOtherAtom(atom);
                            float tx = atom.getLocation().x - center.getLocation().x;
                            float ty = atom.getLocation().y - center.getLocation().y;
                            float tz = atom.getLocation().z - center.getLocation().z;
                            atom.getLocation().set(center.getLocation().x + tx * scale,
                                    center.getLocation().y + ty * scale,
                                    center.getLocation().z + tz * scale);
                        }
                        if (equal) {
                            Bond bond = other.getBonds().iterator().next();
                            Atom center = bond.getOtherAtom(other);
                            float tx = other.getLocation().x - center.getLocation().x;
                            float ty = other.getLocation().y - center.getLocation().y;
                            float tz = other.getLocation().z - center.getLocation().z;
                            other.getLocation().set(center.getLocation().x + tx * scale,
                                    center.getLocation().y + ty * scale,
                                    center.getLocation().z + tz * scale);
                        }
                    }
                }
            }
        }
        placed = true;
    }

    /**
     * Adds a hydrogen at the parent's position plus the given offset; building a new Point3f keeps
     * the parent's location object unchanged.
     */
    private void placeOffset(Atom atom, float x, float y, float z) {
        Point3f p3 = new Point3f(atom.getLocation());
        p3.x += x;
        p3.y += y;
        p3.z += z;
        Atom h = atom.getMolecule().addAtom(Element2.HYDROGEN.getSymbol(), p3);
        addHydrogen(atom, h);
    }

    /**
     * Records the new hydrogen and a new bond from the parent in addedAtoms and addedBonds, and
     * adds the bond to the parent's molecule.
     */
    private void addHydrogen(Atom parent, Atom hydrogen) {
        addedAtoms.add(hydrogen);
        Bond bond = parent.getMolecule().createBond(parent, hydrogen);
        parent.getMolecule().addBond(bond);
        addedBonds.add(bond);
        if (!parent.getMolecule().isCoordinateLocked()) {
            parent.getMolecule().addAtom(bond.getAtom2());
        }
    }

    /**
     * Removes hydrogens that carry no extra information and folds label forms such as NH2 back
     * into plain symbols. It then moves the removed counts onto their parents as explicit hydrogen
     * changes. Each atom's index field counts the hydrogens taken from it: it is set to 0 first,
     * raised once per removal, and left at -1 at the end.
     */
    public final void normalizeHydrogens() {
        addedAtoms.clear();
        addedBonds.clear();
        for (Iterator it = atoms.iterator(); it.hasNext();) {
            Atom atom = (Atom) it.next();
            atom.setIndex(0);
        }
        // Walks backward so that atoms.remove(i) never shifts an entry still to be visited.
        for (int i = atoms.size() - 1; i >= 0; i -= 1) {
            Atom atom = (Atom) atoms.get(i);
            if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                // a hydrogen stays explicit when it is mapped, charged, not singly bonded,
                // bonded to another hydrogen or marks a stereo centre
                boolean keep = false;
                // skipAssignment keeps every hydrogen, so only label folding and count updates
                // take place.
                if (skipAssignment) {
                    keep = true;
                } else if (atom.getMapIndex() != -1 || atom.getCharge() != 0 || atom.getBonds()
                        .size() != 1) {
                    keep = true;
                } else {
                    Bond bond = atom.getBonds().iterator().next();
                    if (bond.getOrder() != BondOrder.SINGLE) {
                        keep = true;
                    } else {
                        Atom other = bond.getOtherAtom(atom);
                        if (other.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                            keep = true;
                        } else if ((placementMode == EVEN || flagged) && new TetrahedralStereo(other).isStereoCandidate()) {
                            keep = true;
                        }
                    }
                }
                if (keep) {
                    continue;
                }
                // Removes the hydrogen and its single bond from the molecule's lists, records both
                // in addedAtoms and addedBonds, and credits one hydrogen to the neighbour's
                // counter.
                Molecule molecule = atom.getMolecule();
                molecule.getAtoms().remove(atom);
                Bond bond = atom.getBonds().iterator().next();
                molecule.getBonds().remove(bond);
                addedAtoms.add(atom);
                addedBonds.add(bond);
                Atom other = bond.getOtherAtom(atom);
                other.setIndex(other.getIndex() + 1);
                atoms.remove(i);
            } else if (atom instanceof DrawableAtom) {
                // fold labels such as NH2 back into counted hydrogens
                DrawableAtom atom2 = (DrawableAtom) atom;
                AtomLabel label = atom2.getHighlight();
                // Only labels of 2 or 3 parts that are not a bare element symbol are folded. Part
                // 1 must read H, and part 2, when present, is the count. For example, parts N, H,
                // 2 give count 2, raise index by 2 and set symbol N. Parts N, H give count 1, and
                // a non-digit count skips the atom.
                if (label.getParts().size() <= 1) {
                    continue;
                }
                if (label.isElementSymbol()) {
                    continue;
                }
                if (label.getParts().size() >= 4) {
                    continue;
                }
                TextLabel element = (TextLabel) label.getParts().get(1);
                TextLabel number = null;
                if (atom2.getHighlight().getParts().size() == 3) {
                    number = (TextLabel) label.getParts().get(2);
                }
                // The edit is created before the symbol changes and updateNew is called afterward,
                // so it captures the label both before and after.
                AtomLabelEdit edit = new AtomLabelEdit(null, atom2);
                if (element.getText().equals(Element2.HYDROGEN.getSymbol())) {
                    if (number != null) {
                        KeyHelper helper = Helpers.keyHelper;
                        String number2 = number.getText();
                        if (!number2.matches("[0-9]+")) {
                            continue;
                        }
                    }
                    int count = number == null ? 1 : Integer.parseInt(number.getText());
                    atom2.setIndex(atom2.getIndex() + count);
                    atom.setSymbol(((TextLabel) label.getParts().get(0)).getText());
                    edit.updateNew();
                    changes.add(edit);
                }
            }
        }
        // The bond order sums kept on resonant atoms still count the removed hydrogens: they are
        // found again, the molecules left marked as changed.
        java.util.HashSet<Molecule> resonant = new java.util.HashSet<>();
        for (Iterator it = atoms.iterator(); it.hasNext();) {
            Atom atom = (Atom) it.next();
            if (atom.getIndex() > 0 && atom.getProperties().containsKey("EXPLICIT_COORD_RESONANCE_VAL") && resonant.add(atom.getMolecule())) {
                atom.getMolecule().prepare();
                atom.getMolecule().markDirty();
            }
        }
        for (Iterator it = atoms.iterator(); it.hasNext();) {
            Atom atom = (Atom) it.next();
            if (atom.getIndex() != 0) {
                ChangeAction command = null;
                // With an explicit count set, the removed hydrogens are added to it. Otherwise an
                // explicit count is set only when more hydrogens were removed than the implicit
                // count covers. For example, implicit 2 with 2 removed leaves the atom alone,
                // while implicit 2 with 3 removed sets 3.
                if (atom.getExplicitHydrogens() != -1) {
                    command = new ImplicitHydrogenChange(null, atom, atom.getExplicitHydrogens() + atom
                            .getIndex());
                } else if (atom.getIndex() > atom.getImplicitHydrogens()) {
                    command = new ImplicitHydrogenChange(null, atom, atom.getIndex());
                }
                if (command != null) {
                    command.apply();
                    changes.add(command);
                }
            }
            // Every atom's index is left at -1, whether or not it changed.
            atom.setIndex(-1);
        }
        placed = false;
    }

    /**
     * Normalizes first, then places hydrogens only if that produced no removals and changes is
     * empty. Because changes keeps edits from every earlier pass, once any pass has recorded an
     * edit, assign only normalizes.
     */
    public final void assign() {
        normalizeHydrogens();
        if (addedAtoms.isEmpty() && changes.isEmpty()) {
            placeHydrogens();
        }
    }

    /**
     * Returns the live list, which the next pass clears and refills.
     */
    public final ArrayList getAddedAtoms() {
        return addedAtoms;
    }

    public final ArrayList getAddedBonds() {
        return addedBonds;
    }

    public final boolean isAdding() {
        return placed;
    }

    public final void setBondLength(float spacing) {
        this.spacing = spacing;
    }

    /**
     * When set, placeHydrogens rewrites the symbols of DrawableAtom atoms to forms such as NH2
     * instead of adding atoms.
     */
    public final void setImplicit(boolean useAtomLabels) {
        this.useAtomLabels = useAtomLabels;
    }

    public final void setMode(int hydrogenMode) {
        this.hydrogenMode = hydrogenMode;
    }

    /**
     * Values below DENSE stack hydrogens on the parent, DENSE fans them into the widest gap, and
     * EVEN uses PointPlacement; any mode above 0 also runs the overlap pass.
     */
    public final void setPlacementMode(int placementMode) {
        this.placementMode = placementMode;
    }

    public final ArrayList getEdits() {
        return changes;
    }

    public final void setSkipAssignment(boolean skipAssignment) {
        this.skipAssignment = skipAssignment;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
