/*
 * Warns about a ring double bond whose ring-side neighbours are trans when the ring has at most
 * seven atoms. perform picks the bond's largest ring and takes, at each end of the double bond,
 * the first neighbour inside that ring. It then asks a built StereoGeometry how the two neighbours
 * relate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class TransInSmallRingChecker
extends StereoCheck {
    public TransInSmallRingChecker() {
        super("Trans configuration unlikely in small ring", Preferences.warningBondSmallBridgeCis, DrawableBond.class);
        this.active = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            if (bond.getOrder().getOrderValue() != BondOrder.DOUBLE.getOrderValue() || bond.getRingList().isEmpty()) continue;
            Ring largestRing = null;
            for (Ring ring : bond.getRingList()) {
                // The largest ring wins, and on equal sizes the first listed ring is kept. A bond
                // in both a 6-atom and an 8-atom ring is judged by the 8-atom ring and so is
                // skipped below.
                if (largestRing != null && largestRing.getAtoms().size() >= ring.getAtoms().size()) continue;
                largestRing = ring;
            }
            if (largestRing.getAtoms().size() > 7) continue;
            Atom firstRingNeighbour = null;
            Atom secondRingNeighbour = null;
            // Only the first bond at each end that leads into the chosen ring is used.
            for (Bond neighbour : bond.getAtom1().getBonds()) {
                if (neighbour == bond) continue;
                Atom atom = neighbour.getOtherAtom(bond.getAtom1());
                if (!largestRing.getAtoms().contains(atom)) continue;
                firstRingNeighbour = atom;
                break;
            }
            for (Bond neighbour : bond.getAtom2().getBonds()) {
                if (neighbour == bond) continue;
                Atom atom = neighbour.getOtherAtom(bond.getAtom2());
                if (!largestRing.getAtoms().contains(atom)) continue;
                secondRingNeighbour = atom;
                break;
            }
            StereoGeometry geometry = new StereoGeometry(bond);
            geometry.build();
            DoubleBondRelation doubleBondRelation = geometry.relationOf(new Atom[]{firstRingNeighbour, secondRingNeighbour});
            if (doubleBondRelation != DoubleBondRelation.TRANS) continue;
            this.register((DrawableObject)bond);
        }
    }
}
