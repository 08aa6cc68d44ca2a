/*
 * Warns about an unstyled wavy bond when nothing around it carries stereo. Neither atom may pass
 * hasStereo, and for an aromatic bond no bond at either end may pass hasStereoBond.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class WavyTypeStereocenterChecker
extends StereoCheck {
    public WavyTypeStereocenterChecker() {
        super("No stereocenter connected to wavy type", Preferences.warningBondWavyNoStereo, DrawableBond.class);
        this.active = true;
        this.checked = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            // A wavy bond whose two atoms each have only this one bond is skipped.
            if (bond.getBondStyle() != null || bond.getOrder() != BondOrder.WAVY || bond.getAtom1().getBonds().size() <= 1 && bond.getAtom2().getBonds().size() <= 1) continue;
            boolean found = false;
            if (bond.isAromatic()) {
                // The loops do not exclude the wavy bond itself, so hasStereoBond tests it too.
                // The second end is searched only if the first end found nothing.
                for (Bond neighbour : bond.getAtom1().getBonds()) {
                    if (!hasStereoBond(neighbour)) continue;
                    found = true;
                    break;
                }
                if (!found) {
                    for (Bond neighbour : bond.getAtom2().getBonds()) {
                        if (!hasStereoBond(neighbour)) continue;
                        found = true;
                        break;
                    }
                }
            }
            if (found || hasStereo(bond.getAtom1()) || hasStereo(bond.getAtom2())) continue;
            this.register((DrawableObject)bond);
        }
    }
}
