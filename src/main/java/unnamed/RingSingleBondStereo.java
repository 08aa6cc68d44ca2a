/*
 * Decides whether a single bond between two aromatic ring atoms can carry axial stereo, and
 * reports plus or minus. The constructor validates and possibly remaps the bond as the double bond
 * descriptors in this package do, and builds the geometry and a CipComparator on it.
 * isStereoCandidate requires non-aromatic rings on the bond itself, aromatic end atoms with no
 * implicit hydrogens, enough substitution around the bond and an untied ranking.
 * getCipConfiguration returns a stored configuration if one exists. Otherwise it reads the
 * geometric relation of the top-ranked substituents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class RingSingleBondStereo extends StereoDescriptor {

    private final Bond bond;
    private StereoGeometry stereoHelper;

    public RingSingleBondStereo(final Bond bond) {
        Bond sourceBond = bond;
        if(sourceBond != null) {
            // A missing atom or an unregistered element leaves the bond null. The helper is still
            // built on null, and the ranking stays null.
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
        this.bond = sourceBond;
        this.stereoHelper = new StereoGeometry(sourceBond);
        this.ranking = (sourceBond == null) ? null : new CipComparator(getRingAtoms(), Defaults.STANDARD);
    }

    @Override
    public final ArrayList getRingAtoms() {
        if(this.bond == null) return new ArrayList(0);
        return this.bond.getAtoms();
    }

    @Override
    public final boolean isStereoCandidate() {
        if(this.bond == null) return false;

        // Check only single, non-aromatic, ring-bonds
        if(bond.getOrder() != BondOrder.SINGLE) {
            return false;
        }

        boolean ringIsAromatic = false;
        // Only the rings that contain this bond are checked. Every one of them must have
        // aromaticity NONE, and a bond in no ring passes.
        for(final Ring r : this.bond.getRingList()) {
            if(r.getAromaticity() != AromaticityType.NONE) {
                ringIsAromatic = true;
                break;
            }
        }
        if(!this.bond.getRingList().isEmpty() && ringIsAromatic) {
            return false;
        }

        if(!this.stereoHelper.isEnabled()) return false;

        final Atom a1 = this.bond.getAtom1();
        final Atom a2 = this.bond.getAtom2();
        // Ensure that
        // - ... that these atoms are contained in a ring
        // - ... that these atoms are flagged as aromatic
        // - ... that these atoms possess no implicit hydrogens
        if(a1.getRings().isEmpty() || a2.getRings().isEmpty() ||
                (!a1.isAromatic() || !a2.isAromatic())
            || a1.getBonds().size() > 3 || a2.getBonds().size() > 3
            || a1.getImplicitHydrogens() != 0 || a2.getImplicitHydrogens() != 0
            || a1.getRadicalCount() != 0 || a2.getRadicalCount() != 0
            || (!ElementRegistry.bySymbol.containsKey(a1.getSymbol())) || (!ElementRegistry.bySymbol.containsKey(a2.getSymbol()))) {
            return false;
        }

        // For each neighbour a3 reached from the bond's atoms by another bond, every ring bond of
        // a3 counts toward a3branchcount. Every non-ring bond from a3 to a non-hydrogen atom adds
        // 1 to the total. An a3 with three ring bonds adds another 1. Example: in biphenyl, three
        // methyl groups next to the bond give 3 and pass, while two give 2 and fail.
        int ringclosurecount = 0;
        for(final Atom a : this.bond.getAtoms()) {
            for(final Bond b : a.getBonds()) {
                if(b != this.bond) {
                    final Atom a3 = b.getOtherAtom(a);
                    int a3branchcount = 0;
                    for(final Bond c : a3.getBonds()) {
                        if(!c.getRingList().isEmpty()) {
                            a3branchcount++;
                            continue;
                        }
                        final Atom a4 = c.getOtherAtom(a3);
                        if(ElementRegistry.bySymbol.get(a4.getSymbol()) != Element2.HYDROGEN) {
                            ringclosurecount++;
                        }
                    }
                    if(a3branchcount == 3) {
                        ringclosurecount++;
                    }
                }
            }
        }
        if(ringclosurecount < 3) return false;

        // Both ends need distinct substituents, and the CIP ranking must have no ties.
        return (hasDistinctSubstituents(a1) && hasDistinctSubstituents(a2)) && !this.ranking.hasTies();
    }

    private boolean hasDistinctSubstituents(final Atom a) {
        final ArrayList<Atom> atoms = new ArrayList<>(2);
        for(final Bond b : a.getBonds()) {
            if(b != this.bond) atoms.add(b.getOtherAtom(a));
        }
        // Reject an atom whose two remaining substituents rank equally
        if(!(this.checkSymmetric && a.getBonds().size() == 3 && this.ranking.compare(atoms.get(0), atoms.get(1)) == 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean needsStereoAssignment() {
        if(this.bond == null) return false;

        if(this.bond.getAtom1() instanceof AtomNode) {
            this.stereoHelper.update();
        } else {
            this.stereoHelper.build();
        }

        return !this.stereoHelper.isHidden();
    }

    @Override
    public final Chirality getCipConfiguration() {
        // Unlike RingDoubleBondStereo, the property is read from the possibly remapped bond that
        // is stored in this object.
        if(this.bond != null && this.bond.getProperties().containsKey("cip_resolver_configuration")) {
            return Chirality.byConfiguration.get(this.bond.getProperties().get("cip_resolver_configuration"));
        }
        if(!this.isResolvable()) return null;

        final ArrayList<Atom> substituents = new ArrayList<>(4);
        for(final Bond b : this.bond.getAtom1().getBonds()) {
            if(b != this.bond) {
                substituents.add(b.getOtherAtom(this.bond.getAtom1()));
            }
        }
        for(final Bond b : this.bond.getAtom2().getBonds()) {
            if(b != this.bond) {
                substituents.add(b.getOtherAtom(this.bond.getAtom2()));
            }
        }
        // Order substituents by priority
        Collections.sort(substituents, this.ranking);
        // Refresh the geometry for the current atom representation
        if(this.bond.getAtom1() instanceof AtomNode) {
            this.stereoHelper.update();
        } else {
            this.stereoHelper.build();
        }
        // Check relation of the two highest-ranked substituents, falling back to the third if they are geminal
        DoubleBondRelation r = this.stereoHelper.relationOf(new Atom[]{substituents.get(0), substituents.get(1)});
        if(r == DoubleBondRelation.GEMINAL) {
            r = this.stereoHelper.relationOf(new Atom[]{substituents.get(0), substituents.get(2)});
        }
        // CIS maps to AXIAL_CIP_PLUS and TRANS to AXIAL_CIP_MINUS. Any other relation gives null.
        if(r == DoubleBondRelation.CIS) {
            return Chirality.AXIAL_CIP_PLUS;
        } else if(r == DoubleBondRelation.TRANS) {
            return Chirality.AXIAL_CIP_MINUS;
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
