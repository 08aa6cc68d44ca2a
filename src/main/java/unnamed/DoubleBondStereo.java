/*
 * Decides whether a drawn double bond can carry cis/trans stereo and, if it can, which of the two
 * it shows. The constructor may swap the given bond for its counterpart in a refreshed copy of its
 * molecule, and a StereoGeometry built on that bond supplies the center bond and the spatial
 * relation between substituents. isStereoCandidate filters by bond order, aromaticity, radicals,
 * neighbour counts and hydrogens. getCipConfiguration cuts the substituents down to one per end by
 * element and branch depth, then asks the geometry whether the two lie cis or trans. The geometry
 * is updated or rebuilt before each query.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public class DoubleBondStereo extends StereoDescriptor {

    private final Bond doubleBond;
    private final StereoGeometry stereoHelper;

    /**
     * A null bond goes straight to StereoGeometry. For a bond of a DrawableMolecule that is not
     * itself a copy, every bond of the drawn molecule is first renumbered 0..n-1. The bond with
     * the same id is then taken from a refreshed copyWithIds, so later checks read the copy. If no
     * id matches, the original bond is kept.
     */
    public DoubleBondStereo(Bond bond) {
        if(bond != null) {
            if(bond instanceof DrawableBond && !((DrawableMolecule)bond.getAtom1().getMolecule()).isCopy()) {
                final DrawableMolecule drawn = (DrawableMolecule)bond.getAtom1().getMolecule();
                for (int i = 0; i < drawn.getBonds().size(); i ++) {
                    drawn.getBonds().get(i).setIndex(i);
                }
                final Molecule stored = drawn.copyWithIds();
                stored.refresh();
                for(final Bond b : stored.getBonds()) {
                    if(b.getId() == bond.getId()) {
                        bond = b;
                        break;
                    }
                }
            }
        }
        this.stereoHelper = new StereoGeometry(bond);
        // The stored bond is whatever the helper reports as its center, not necessarily the
        // constructor argument.
        this.doubleBond = this.stereoHelper.getCenter();
    }

    @Override
    public final ArrayList getRingAtoms() {
        if(this.doubleBond == null) return new ArrayList(0);
        return this.doubleBond.getAtoms();
    }

    @Override
    public final boolean isStereoCandidate() {
        // Checking isEnabled first means a disabled helper returns false before doubleBond is
        // dereferenced.
        if(!this.stereoHelper.isEnabled()) return false;

        // Check only double or bold-thin bonds
        if(doubleBond.getOrder() != BondOrder.DOUBLE && doubleBond.getOrder() != BondOrder.BOLD_AND_THIN_DOUBLE) {
            return false;
        }
        if(this.doubleBond.isAromatic()) {
            return false;
        }
        final Atom a1 = this.doubleBond.getAtom1();
        final Atom a2 = this.doubleBond.getAtom2();
        if(a1.getRadicalCount() != 0 || a2.getRadicalCount() != 0) {
            return false;
        }
        // Each end needs at least one bond besides the double bond itself.
        if(a1.getBonds().size() < 2 || a2.getBonds().size() < 2) {
            return false;
        }
        // An explicit hydrogen count, if set, must complete three neighbours
        if((a1.getExplicitHydrogens() == -1 || a1.getBonds().size()-0+a1.getExplicitHydrogens() == 3)
                && (a2.getExplicitHydrogens() == -1 || a2.getBonds().size()-0+a2.getExplicitHydrogens() == 3)) {
            // OK, "regular" case
        } else {
            return false;
        }
        // E.g., exclude situations like "CC(C)=C=C(C)C"
        if((a1.getBonds().size() == 2 && a1.getImplicitHydrogens() == 0 && a1.getBondOrderSum() == 4) || (a2.getBonds().size() == 2 && a2.getImplicitHydrogens() == 0 && a2.getBondOrderSum() == 4)) {
            // Two bonds, no implicit hydrogens and a bond order sum of 4 mean an end atom is the
            // middle of a cumulated system, such as the central carbon of C=C=C.
            return false;
        }
        return hasDistinctSubstituents(a1) && hasDistinctSubstituents(a2);

    }

    /**
     * Any resonance bond on the atom rejects it. With one other neighbour, that neighbour must not
     * be hydrogen. With two others, they must not both be hydrogen. Neighbours are compared by
     * element symbol only, so two equal non-hydrogen groups still pass, and so do three or more
     * neighbours.
     */
    private boolean hasDistinctSubstituents(final Atom a) {
        final ArrayList<Atom> atoms = new ArrayList<>(2);
        for(final Bond b : a.getBonds()) {
            if(b.getOrder() == BondOrder.RESONANCE) {
                return false;
            }
            if(b != this.doubleBond) atoms.add(b.getOtherAtom(a));
        }
        if(atoms.size() == 1) {
            // no double bond to H only
            final Atom single = atoms.get(0);
            if(single.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                return false;
            }
        } else if(atoms.size() == 2) {
            // Two hydrogen substituents make the atom symmetric
            if(atoms.get(0).getSymbol().equals(Element2.HYDROGEN.getSymbol()) && atoms.get(1).getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean needsStereoAssignment() {
        // When the bond is a BondRenderable the helper is updated, otherwise it is rebuilt. The
        // bond needs assignment unless the helper reports it as hidden.
        if(this.doubleBond == null) return false;

        if(this.doubleBond instanceof BondRenderable) {
            this.stereoHelper.update();
        } else {
            this.stereoHelper.build();
        }

        return !this.stereoHelper.isHidden();
    }

    @Override
    public final Chirality getCipConfiguration() {
        // Works from element symbols alone. Example: for CC=CC the substituents are C,H,C,H;
        // removing the hydrogens leaves two carbons, and these are compared directly. For Cl and C
        // on one end and C and H on the other, H is removed, leaving three atoms with carbon 2, so
        // the Cl is dropped as well.
        if(!this.isResolvable()) return null;

        final ArrayList<Atom> substituents = new ArrayList<>(4);
        for(final Bond b : this.doubleBond.getAtom1().getBonds()) {
            if(b != this.doubleBond) {
                substituents.add(b.getOtherAtom(this.doubleBond.getAtom1()));
            }
        }
        for(final Bond b : this.doubleBond.getAtom2().getBonds()) {
            if(b != this.doubleBond) {
                substituents.add(b.getOtherAtom(this.doubleBond.getAtom2()));
            }
        }

        // remove hydrogens and count carbons
        int carbon = 0;
        // Iterating backwards lets remove(i) run without skipping the element that shifts into
        // slot i.
        for (int i = substituents.size() - 1; i >= 0; i--) {
            if(substituents.get(i).getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                substituents.remove(i);
            } else if(substituents.get(i).getSymbol().equals(Element2.CARBON.getSymbol())) {
                carbon++;
            }
        }

        if(carbon == 2 && substituents.size() > 2) {
            // remove non-carbon atoms
            for (int i = substituents.size() - 1; i >= 0; i--) {
                if(!substituents.get(i).getSymbol().equals(Element2.CARBON.getSymbol())) {
                    substituents.remove(i);
                }
            }
        }

        // With more than two carbons, one carbon per end is chosen again, looking only at carbon
        // neighbours of each double bond atom. An end without any carbon neighbour gives no
        // answer.
        if(carbon > 2) {
            substituents.clear();
            final ArrayList<Atom> left = new ArrayList<>(4);
            for(final Bond b : this.doubleBond.getAtom1().getBonds()) {
                if(b != this.doubleBond && b.getOtherAtom(this.doubleBond.getAtom1()).getSymbol().equals(Element2.CARBON.getSymbol())) {
                    left.add(b.getOtherAtom(this.doubleBond.getAtom1()));
                }
            }
            final ArrayList<Atom> right = new ArrayList<>(4);
            for(final Bond b : this.doubleBond.getAtom2().getBonds()) {
                if(b != this.doubleBond && b.getOtherAtom(this.doubleBond.getAtom2()).getSymbol().equals(Element2.CARBON.getSymbol())) {
                    right.add(b.getOtherAtom(this.doubleBond.getAtom2()));
                }
            }
            if(left.isEmpty() || right.isEmpty()) {
                return null;
            } else if(left.size() == 1){
                substituents.add(left.get(0));
            } else {
                // The deeper branch is preferred. Equal depths cannot be split, so the result is
                // null.
                int leftDepth1 = maxDepthFrom(left.get(0));
                int leftDepth2 = maxDepthFrom(left.get(1));
                if(leftDepth1 == leftDepth2) {
                    return null;
                } else if(leftDepth1 > leftDepth2) {
                    substituents.add(left.get(0));
                } else {
                    substituents.add(left.get(1));
                }
            }

            if(right.size() == 1) {
                substituents.add(right.get(0));
            } else {
                int rightDepth1 = maxDepthFrom(right.get(0));
                int rightDepth2 = maxDepthFrom(right.get(1));
                if(rightDepth1 == rightDepth2) {
                    return null;
                } else if(rightDepth1 > rightDepth2) {
                    substituents.add(right.get(0));
                } else {
                    substituents.add(right.get(1));
                }
            }

        }

        // Only exactly two survivors are compared. For example, one carbon plus two heteroatoms
        // leaves three atoms and gives null.
        if(substituents.size() == 2) {
            // Refresh the geometry for the current bond representation
            if(this.doubleBond instanceof BondRenderable) {
                this.stereoHelper.update();
            } else {
                this.stereoHelper.build();
            }
            // Check relation of the two remaining substituents
            final DoubleBondRelation r = this.stereoHelper.relationOf(new Atom[]{substituents.get(0), substituents.get(1)});
            // Any relation other than CIS or TRANS falls through to null.
            if(r == DoubleBondRelation.CIS) {
                return Chirality.DOUBLE_BOND_CIS;
            } else if(r == DoubleBondRelation.TRANS) {
                return Chirality.DOUBLE_BOND_TRANS;
            }
        }

        return null;
    }

    // Breadth-first search depth from the given atom, not crossing the double bond
    private int maxDepthFrom(final Atom leftAtom) {

        // The selected flag of every atom in the molecule is cleared and reused as the visited
        // mark, which overwrites any selection those atoms had. The search never enters atoms for
        // which isConnectedTo on the double bond is true. The result is the largest breadth-first
        // distance reached. A start atom with no reachable neighbours gives 0, and a CH2-CH3
        // branch with implicit hydrogens gives 1.
        for(final Atom atom : this.doubleBond.getAtom1().getMolecule().getAtoms()) {
            atom.setSelected(false);
        }

        final Deque<Pair<Atom, Integer>> toVisit = new ArrayDeque<>();
        toVisit.offer(new Pair<>(leftAtom, 0));
        leftAtom.setSelected(true);

        int maxDepth = -1;
        while(!toVisit.isEmpty()) {
            final Pair<Atom, Integer> cur = toVisit.poll();
            maxDepth = Math.max(maxDepth, cur.getSecond());
            for(final Bond b : cur.getFirst().getBonds()) {
                final Atom next = b.getOtherAtom(cur.getFirst());
                if(!next.isSelected() && !this.doubleBond.isConnectedTo(next)) {
                    next.setSelected(true);
                    toVisit.offer(new Pair<>(next, cur.getSecond() + 1));
                }
            }
        }

        return maxDepth;
    }

    public final StereoGeometry getTetrahedralHelper() {
        return this.stereoHelper;
    }

    /**
     * Returns the same object as getTetrahedralHelper.
     */
    @Override
    public final StereoProjectionBase getHelper() {
        return this.stereoHelper;
    }
}
