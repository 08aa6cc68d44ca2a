/*
 * Warns about a non-aromatic single bond joining two aromatic atoms when one of its ends carries a
 * wedge but the bond is not a stereo candidate. perform filters the bonds and gets wedge and bold
 * counts for each end from classifyNeighbours. The stored checker_stereo_potential property, or
 * failing that RingSingleBondStereo, decides candidacy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class AtropisomerChecker
extends StereoCheck {
    public AtropisomerChecker() {
        super("Not an atropisomer", Preferences.warningShowBondNotAStereocenter, DrawableBond.class);
        this.active = true;
        this.checked = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            // Orders are compared by value, so any order sharing the single bond's value passes;
            // bonds with a cip_resolver_configuration property are skipped.
            if (bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue() || bond.isAromatic() || !bond.getAtom1().isAromatic() || !bond.getAtom2().isAromatic() || bond.getProperties().containsKey("cip_resolver_configuration")) continue;
            int[] firstCounts = AtropisomerChecker.classifyNeighbours(bond, bond.getAtom1(), bond.getAtom1().getBonds());
            int[] secondCounts = AtropisomerChecker.classifyNeighbours(bond, bond.getAtom2(), bond.getAtom2().getBonds());
            // Only the string "true", in any letter case, under checker_stereo_potential skips the
            // RingSingleBondStereo test below.
            boolean stereoPotential = bond.getProperties().containsKey("checker_stereo_potential") && Boolean.parseBoolean((String)bond.getProperties().get("checker_stereo_potential"));
            if (!stereoPotential) {
                RingSingleBondStereo ringSingleBondStereo = new RingSingleBondStereo(bond);
                stereoPotential = ringSingleBondStereo.isStereoCandidate();
            }
            // An end qualifies when it has a wedge and no bold neighbour. The continue keeps a
            // bond that qualifies at both ends from being registered twice.
            if (firstCounts[2] == 0 && (firstCounts[0] > 0 || firstCounts[1] > 0) && !stereoPotential) {
                this.register((DrawableObject)bond);
                continue;
            }
            if (secondCounts[2] != 0 || secondCounts[0] <= 0 && secondCounts[1] <= 0 || stereoPotential) continue;
            this.register((DrawableObject)bond);
        }
    }

    // returns {recessed wedges, protruding wedges, 1 if any bold bond else 0}
    private static int[] classifyNeighbours(Bond bond, Atom atom, Collection collection) {
        int recessed = 0;
        int protruding = 0;
        boolean bold = false;
        for (Bond bond2 : (Collection<Bond>) collection) {
            if (bond2 == bond) continue;
            // A flipped drawable bond is read from its second atom. An unflipped wedge whose first
            // atom is this atom counts, since xor(false, true) is true, but the same wedge flipped
            // does not; bold orders count in either direction.
            boolean startsAtAtom = ArrayUtils.xor(bond2 instanceof DrawableBond && ((DrawableBond)bond2).isFlipped(), bond2.getAtom1() == atom);
            if (bond2.getOrder() == BondOrder.RECESSED && startsAtAtom) {
                ++recessed;
                continue;
            }
            if (bond2.getOrder() == BondOrder.PROTRUDING && startsAtAtom) {
                ++protruding;
                continue;
            }
            if (bond2.getOrder() != BondOrder.BOLD_SINGLE && bond2.getOrder() != BondOrder.BOLD_DASHED && bond2.getOrder() != BondOrder.BOLD_HOLLOW && bond2.getOrder() != BondOrder.BOLD_AND_THIN_DOUBLE) continue;
            bold = true;
        }
        return new int[]{recessed, protruding, bold ? 1 : 0};
    }
}
