/*
 * Warns about double bonds, and about non-aromatic single bonds between aromatic atoms, whose
 * StereoGeometry reports them hidden. A double bond is widened to its ConjugatedChain when that is
 * valid, then exempted for fused or small rings, two collinear ends, a terminal atom with an
 * unusual bond count, or not being the chain's middle bond. A single bond is examined only when a
 * PROTRUDING or RECESSED bond touches either end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class RectangularGeometryChecker
extends StereoCheck {
    public RectangularGeometryChecker() {
        super("Improperly drawn rectangular geometry", Preferences.warningBondStereochemistryImproperlyDrawn, DrawableBond.class);
        this.active = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            if (bond.getProperties().containsKey("cip_resolver_configuration")) continue;
            if (bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
                ConjugatedChain chain = new ConjugatedChain(bond);
                if (!chain.isValid()) {
                    chain = null;
                }
                ArrayList<Atom> terminalAtoms = new ArrayList<Atom>(2);
                ArrayList<Bond> terminalBonds = new ArrayList<Bond>(2);
                // Without a chain the bond stands for both ends, so it serves as the terminal bond
                // twice.
                if (chain == null) {
                    terminalAtoms.add(bond.getAtom1());
                    terminalAtoms.add(bond.getAtom2());
                    terminalBonds.add(bond);
                    terminalBonds.add(bond);
                } else {
                    terminalAtoms.add(chain.getStartAtom());
                    terminalAtoms.add(chain.getEndAtom());
                    terminalBonds.add((Bond)chain.getBonds().get(0));
                    terminalBonds.add((Bond)chain.getBonds().get(chain.getBonds().size()-1));
                }
                // check set to true means the bond is exempt and no projection is built for it.
                boolean check = false;
                // Exempt when the bond lies in a ring and each of its atoms belongs to more than
                // one ring, as at a ring fusion.
                if (!(bond.getRingList().isEmpty() || bond.getAtom1().getRings().size() <= 1 || bond.getAtom2().getRings().size() <= 1)) {
                    check = true;
                } else if (!(bond.getRingList().isEmpty() || bond.getRingList().get(0).getAtoms().size() > 4)) {
                    check = true;
                } else if (RectangularGeometryChecker.isSymmetricEnd(terminalBonds.get(0), chain, terminalAtoms.get(0)) && RectangularGeometryChecker.isSymmetricEnd(terminalBonds.get(1), chain, terminalAtoms.get(1))) {
                    check = true;
                }
                if (!check) {
                    for (int i = 0; i < 2; ++i) {
                        // A terminal atom whose bond count fails isBetween against 2 and 3 makes
                        // the bond exempt.
                        if (GeomUtils.isBetween(terminalAtoms.get(i).getBonds().size(), 2, 3)) continue;
                        check = true;
                        break;
                    }
                }
                // only the middle bond of an odd-length conjugated chain is examined
                if (!check && chain != null) {
                    // Example: in a chain of 3 bonds only index 3 / 2 = 1 survives, while a chain
                    // of 4 fails the parity test, so all of its bonds are exempt.
                    if (bond != chain.getBonds().get(chain.getBonds().size() / 2)) {
                        check = true;
                    }
                    if (chain.getBonds().size() % 2 == 0) {
                        check = true;
                    }
                }
                if (!check) {
                    // A valid chain builds its projection from the whole chain, not the single
                    // bond. A disabled projection ends the check without registering.
                    StereoProjectionBase projection = chain == null ? new StereoGeometry(bond) : new StereoGeometry(chain);
                    if (!projection.isEnabled()) continue;
                    projection.build();
                    if (!projection.isHidden()) continue;
                    this.register((DrawableObject)bond);
                    continue;
                }
                continue;
            }
            if (bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue() || bond.isAromatic() || !bond.getAtom1().isAromatic() || !bond.getAtom2().isAromatic()) continue;
            boolean check = false;
            boolean hasWedgeNeighbour = false;
            for (Bond neighbour : bond.getAtom1().getBonds()) {
                // Only the exact PROTRUDING and RECESSED orders count here, not the wider type
                // sets, and one such neighbour at either end is enough.
                if (neighbour == bond || neighbour.getOrder() != BondOrder.PROTRUDING && neighbour.getOrder() != BondOrder.RECESSED) continue;
                hasWedgeNeighbour = true;
                break;
            }
            for (Bond neighbour : bond.getAtom2().getBonds()) {
                if (neighbour == bond || neighbour.getOrder() != BondOrder.PROTRUDING && neighbour.getOrder() != BondOrder.RECESSED) continue;
                hasWedgeNeighbour = true;
                break;
            }
            if (!hasWedgeNeighbour) {
                check = true;
            }
            StereoProjectionBase projection;
            if (check || !(projection = new StereoGeometry(bond)).isEnabled()) continue;
            projection.build();
            if (!projection.isHidden()) continue;
            this.register((DrawableObject)bond);
        }
    }

    private static boolean isSymmetricEnd(Bond bond, ConjugatedChain chain, Atom atom) {
        // Only an end atom with exactly two bonds can qualify. Its neighbour is reached through
        // the bond that is neither the terminal bond nor part of the chain.
        if (atom.getBonds().size() == 2) {
            Atom otherAtom = null;
            for (Bond bond2 : atom.getBonds()) {
                if (bond2 == bond || chain != null && chain.getBonds().contains(bond2)) continue;
                otherAtom = bond2.getOtherAtom(atom);
                break;
            }
            // A neighbour closer than 1.0 rejects the end before any angle is measured.
            if (atom.getLocation().distance(otherAtom.getLocation()) < 1.0f) {
                return false;
            }
            new AngleUtils();
            float f = (float) AngleUtils.preferredAngle(AngleUtils.neighbourAngles(atom))[1];
            // the two bonds at this end are collinear
            if (Math.abs(Math.PI - (double)f) < 0.01) {
                return true;
            }
            return false;
        }
        return false;
    }
}
