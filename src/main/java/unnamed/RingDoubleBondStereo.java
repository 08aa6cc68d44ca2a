/*
 * Decides whether a double bond, which may lie in a ring or in a conjugated chain, can carry E/Z
 * stereo, and reports Z or E from CIP ranking. The constructor checks the atoms' elements, may
 * move to the matching bond of a refreshed molecule copy, and tries to center a ConjugatedChain on
 * the bond. The geometry is then built either on the chain or on the bond alone. A CipComparator
 * over the bond's atoms ranks substituents: isStereoCandidate rejects ties, and
 * getCipConfiguration sorts by it. A configuration stored as a property of the constructor's bond
 * takes precedence over the geometry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class RingDoubleBondStereo extends StereoDescriptor {

    private final Bond doubleBond;
    private final Bond originalBond;
    private final StereoGeometry stereoHelper;
    private ConjugatedChain ring;

    public static boolean verbose = false;

    public RingDoubleBondStereo(final Bond bond) {
        this.originalBond = bond;
        Bond sourceBond = bond;
        if(sourceBond != null) {
            // A missing atom or an element symbol absent from the registry clears sourceBond. That
            // leaves the ranking null and makes isStereoCandidate return false.
            if(sourceBond.getAtom1() == null || sourceBond.getAtom2() == null || (!ElementRegistry.bySymbol.containsKey(sourceBond.getAtom1().getSymbol())) || (!ElementRegistry.bySymbol.containsKey(sourceBond.getAtom2().getSymbol()) )) {
                sourceBond = null;
            } else {
                if(sourceBond instanceof DrawableBond && !((DrawableMolecule)sourceBond.getAtom1().getMolecule()).isCopy()) {
                    final DrawableMolecule drawn = (DrawableMolecule)sourceBond.getAtom1().getMolecule();
                    for (int i = 0; i < drawn.getBonds().size(); i ++) {
                        drawn.getBonds().get(i).setIndex(i);
                    }
                    final Molecule stored = drawn.copyWithIds();
                    stored.refresh();
                    for(final Bond b : stored.getBonds()) {
                        if(b.getId() == sourceBond.getId()) {
                            sourceBond = b;
                            break;
                        }
                    }
                }
            }
        }
        ConjugatedChain conjugation;
        // The chain is used only when it is valid, has an odd number of bonds and has the source
        // bond in its middle. For example, a chain of 5 bonds must hold the source bond at index
        // 2. Even-length chains are ignored.
        if(sourceBond != null && (conjugation = new ConjugatedChain(sourceBond)).isValid() && (conjugation.getBonds().size() % 2 == 1) && (conjugation.getBonds().get(conjugation.getBonds().size() / 2) == sourceBond)) {
            this.ring = conjugation;
        }
        if(this.ring == null) {
            this.stereoHelper = new StereoGeometry(sourceBond);
            this.doubleBond = sourceBond;
        } else {
            this.stereoHelper = new StereoGeometry(this.ring);
            this.doubleBond = this.stereoHelper.getCenter();
            // The chain's center bond takes the source bond's order, so the double-bond order
            // check in isStereoCandidate sees the order actually drawn.
            this.doubleBond.setOrder(sourceBond.getOrder());
        }
        // Getting the ring atoms here needs doubleBond to be set already, so this stays after the
        // branch above.
        this.ranking = (sourceBond == null) ? null : new CipComparator(getRingAtoms(), Defaults.STANDARD);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final ArrayList getRingAtoms() {
        if(this.doubleBond == null) return new ArrayList(0);
        return this.doubleBond.getAtoms();
    }

    @Override
    public final boolean isStereoCandidate() {
        if(this.doubleBond == null) return false;

        // Check only double or bold-thin bonds
        if(doubleBond.getOrder() != BondOrder.DOUBLE && doubleBond.getOrder() != BondOrder.BOLD_AND_THIN_DOUBLE) {
            return false;
        }

        if(!this.stereoHelper.isEnabled()) return false;

        if(this.doubleBond.isAromatic()) {
            return false;
        }
        // With the preference off, the smallest ring that contains the bond must have at least 8
        // atoms. A bond in no ring keeps Integer.MAX_VALUE and passes. Example: the ring double
        // bond of cyclohexene (6 atoms) is rejected. With verbose set, the limit is waived when
        // any atom of those rings also lies in a ring of 8 or more atoms.
        if(!Preferences.stereochemistryDefineSmallRingDoubleBonds.value) {
            int ringSize = Integer.MAX_VALUE;
            for(final Ring r : this.doubleBond.getRingList()) {
                if(r.getAtoms().size() < ringSize) {
                    ringSize = r.getAtoms().size();
                }
            }
            if(verbose) {
                l1: for(final Ring r : this.doubleBond.getRingList()) {
                    for(final Atom a : r.getAtoms()) {
                        boolean notlarge = true;
                        for(final Ring r2 : a.getRings()) {
                            if(r2.getAtoms().size() >= 8) {
                                notlarge = false;
                                break;
                            }
                        }
                        if(!notlarge) {
                            // An atom of the bond's rings also lies in a large ring
                            ringSize = Integer.MAX_VALUE;
                            break l1;
                        }
                    }
                }
            }
            if(ringSize < 8) return false;
        }

        // Both atoms need two or three bonds
        final Atom a1 = this.doubleBond.getAtom1();
        final Atom a2 = this.doubleBond.getAtom2();
        // Each end needs two or three bonds: the double bond plus one or two substituents.
        if(a1.getBonds().size() < 2 || a2.getBonds().size() < 2 || a1.getBonds().size() > 3 || a2.getBonds().size() > 3) {
            return false;
        } else {
            if(this.ring == null || this.ring.getBonds().size() % 2 == 1) {
                // Reject atoms heavier than fluorine that carry wedged or hashed bonds
                final Element2 atom1Elem = ElementRegistry.bySymbol.get(a1.getSymbol());
                final Element2 atom2Elem = ElementRegistry.bySymbol.get(a2.getSymbol());
                // An end atom with atomic number above fluorine's that carries any protruding or
                // recessed (wedge or hash) bond rejects the candidate.
                if(atom1Elem != null && atom1Elem.getAtomicNumber() > Element2.FLUORINE.getAtomicNumber()) {
                    for(final Bond b : a1.getBonds()) {
                        if(TetrahedralStereo.protrudingTypes.contains(b.getOrder()) || TetrahedralStereo.recessedTypes.contains(b.getOrder())) {
                            return false;
                        }
                    }
                }
                if(atom2Elem != null && atom2Elem.getAtomicNumber() > Element2.FLUORINE.getAtomicNumber()) {
                    for(final Bond b : this.doubleBond.getAtom2().getBonds()) {
                        if(TetrahedralStereo.protrudingTypes.contains(b.getOrder()) || TetrahedralStereo.recessedTypes.contains(b.getOrder())) {
                            return false;
                        }
                    }
                }
            }
            if((a1.getExplicitHydrogens() == -1 || a1.getBonds().size() + a1.getExplicitHydrogens() == 3)
                && (a2.getExplicitHydrogens() == -1 || a2.getBonds().size() + a2.getExplicitHydrogens() == 3)) {
                // OK, "regular" case
            } else {
                return false;
            }
        }
        // Rejects radicals and element symbols not found in the registry.
        if(a1.getRadicalCount() != 0 || a2.getRadicalCount() != 0
            || (!ElementRegistry.bySymbol.containsKey(a1.getSymbol())) || (!ElementRegistry.bySymbol.containsKey(a2.getSymbol()))) {
            return false;
        }
        // E.g., exclude situations like "CC(C)=C=C(C)C"
        if((a1.getBonds().size() == 2 && a1.getImplicitHydrogens() == 0 && a1.getBondOrderSum() == 4) || (a2.getBonds().size() == 2 && a2.getImplicitHydrogens() == 0 && a2.getBondOrderSum() == 4)) {
            return false;
        }

        // Even with distinct substituents at both ends, any tie in the CIP ranking rejects the
        // bond.
        return (hasDistinctSubstituents(a1) && hasDistinctSubstituents(a2)) && !this.ranking.hasTies();
    }

    /**
     * Bonds of the conjugated chain are not counted as substituents, and neither is the double
     * bond. A two-bond atom fails only when its single other neighbour is hydrogen with map index
     * -1. A three-bond atom fails only when checkSymmetric is set and the ranking puts its two
     * substituents equal. Any resonance bond fails at once.
     */
    private boolean hasDistinctSubstituents(final Atom a) {
        final ArrayList<Atom> atoms = new ArrayList<>(2);
        for(final Bond b : a.getBonds()) {
            if(b.getOrder() == BondOrder.RESONANCE) {
                return false;
            }
            if(b != this.doubleBond && (this.ring == null || !this.ring.getBonds().contains(b))) atoms.add(b.getOtherAtom(a));
        }
        if(a.getBonds().size() == 2) {
            // reject a lone hydrogen substituent without map index
            final Atom single = atoms.get(0);
            if(single.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && single.getMapIndex() == -1) {
                return false;
            }
        } else if(!(this.checkSymmetric && a.getBonds().size() == 3 && this.ranking.compare(atoms.get(0), atoms.get(1)) == 0)) {
            return true;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean needsStereoAssignment() {
        if(this.doubleBond == null) return false;

        // Whether to update or rebuild is chosen from the type of the first atom (AtomNode), not
        // from the bond type.
        if(this.doubleBond.getAtom1() instanceof AtomNode) {
            this.stereoHelper.update();
        } else {
            this.stereoHelper.build();
        }

        return !this.stereoHelper.isHidden();
    }

    @Override
    public final Chirality getCipConfiguration() {
        // A value stored under this property on the constructor's own bond, not the remapped one,
        // is looked up in Chirality.byConfiguration and returned without any geometry.
        if(this.originalBond != null && this.originalBond.getProperties().containsKey("cip_resolver_configuration")) {
            return Chirality.byConfiguration.get(this.originalBond.getProperties().get("cip_resolver_configuration"));
        }
        if(!this.isResolvable()) return null;

        final ArrayList<Atom> substituents = new ArrayList<>(4);
        for(final Bond b : this.doubleBond.getAtom1().getBonds()) {
            if(b != this.doubleBond && (this.ring == null || !this.ring.getBonds().contains(b))) {
                substituents.add(b.getOtherAtom(this.doubleBond.getAtom1()));
            }
        }
        for(final Bond b : this.doubleBond.getAtom2().getBonds()) {
            if(b != this.doubleBond && (this.ring == null || !this.ring.getBonds().contains(b))) {
                substituents.add(b.getOtherAtom(this.doubleBond.getAtom2()));
            }
        }
        // Order substituents by priority
        Collections.sort(substituents, this.ranking);
        // Refresh the geometry for the current atom representation
        if(this.doubleBond.getAtom1() instanceof AtomNode) {
            this.stereoHelper.update();
        } else {
            this.stereoHelper.build();
        }
        // Check relation of the two highest-ranked substituents, falling back to the third if they are geminal
        DoubleBondRelation r = this.stereoHelper.relationOf(new Atom[]{substituents.get(0), substituents.get(1)});
        // GEMINAL means both atoms sit on the same end. Example: ranked [Br and Cl on atom1, C on
        // atom2] makes Br/Cl geminal, so Br is compared with C instead.
        if(r == DoubleBondRelation.GEMINAL) {
            r = this.stereoHelper.relationOf(new Atom[]{substituents.get(0), substituents.get(2)});
        }
        // Same-side top-ranked substituents give Z and opposite sides give E. Any other relation
        // gives null.
        if(r == DoubleBondRelation.CIS) {
            return Chirality.DOUBLE_BOND_CIP_ZUSAMMEN;
        } else if(r == DoubleBondRelation.TRANS) {
            return Chirality.DOUBLE_BOND_CIP_ENTGEGEN;
        }
        return null;
    }

    public final StereoGeometry getTetrahedralHelper() {
        return this.stereoHelper;
    }

    @Override
    public final StereoProjectionBase getHelper() {
        return this.stereoHelper;
    }
}
