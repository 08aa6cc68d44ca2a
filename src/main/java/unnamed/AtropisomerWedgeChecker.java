/*
 * Warns about a non-aromatic single bond between two aromatic atoms that is a stereo candidate yet
 * has no wedge at either end. Candidacy is a stored "true" checker_stereo_potential property, or
 * else the RingSingleBondStereo test, and countWedgeNeighbours supplies the wedge count at each
 * end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class AtropisomerWedgeChecker
extends StereoCheck {
    public AtropisomerWedgeChecker() {
        super("Atropisomer needs wedge bonds defined", Preferences.warningShowBondStereochemistry, DrawableBond.class);
        this.active = true;
        this.checked = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            // BondRenderable instances are skipped before any other test, and bond orders are
            // compared by value.
            if (bond instanceof BondRenderable || bond.getProperties().containsKey("cip_resolver_configuration") || bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue() || bond.isAromatic() || !bond.getAtom1().isAromatic() || !bond.getAtom2().isAromatic() || bond.getProperties().containsKey("cip_resolver_configuration")) continue;
            boolean stereoPotential = bond.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String)bond.getProperties().get("checker_stereo_potential"));
            if (!stereoPotential) {
                RingSingleBondStereo ringSingleBondStereo = new RingSingleBondStereo(bond);
                stereoPotential = ringSingleBondStereo.isStereoCandidate();
            }
            int n = AtropisomerWedgeChecker.countWedgeNeighbours(bond, bond.getAtom1());
            int n2 = AtropisomerWedgeChecker.countWedgeNeighbours(bond, bond.getAtom2());
            if (n != 0 || n2 != 0 || !stereoPotential) continue;
            this.register((DrawableObject)bond);
        }
    }

    private static int countWedgeNeighbours(Bond bond, Atom atom) {
        int n = 0;
        for (Bond bond2 : atom.getBonds()) {
            // Any order in the protruding or recessed type sets counts. Only when the
            // interpretation algorithm preference equals 1 must the wedge also start at this atom,
            // with a flipped drawable bond read from its second atom.
            if (bond2 == bond || !TetrahedralStereo.protrudingTypes.contains(bond2.getOrder()) && !TetrahedralStereo.recessedTypes.contains(bond2.getOrder()) || Preferences.stereochemistryInterpretationAlgorithm.value == 1 && !ArrayUtils.xor(bond2 instanceof DrawableBond && ((DrawableBond)bond2).isFlipped(), bond2.getAtom1() == atom)) continue;
            ++n;
        }
        return n;
    }
}
