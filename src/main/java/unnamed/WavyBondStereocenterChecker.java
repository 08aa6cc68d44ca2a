/*
 * Warns about an unstyled wavy bond when both of its atoms pass the inherited hasStereo test.
 * Styled bonds and bonds of every other order are ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class WavyBondStereocenterChecker
extends StereoCheck {
    public WavyBondStereocenterChecker() {
        super("Wavy bond should not connect stereocenters", Preferences.warningBondWavyMultipleStereo, DrawableBond.class);
        this.active = true;
        this.checked = true;
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (Bond bond : (ArrayList<Bond>) bonds) {
            if (bond.getBondStyle() != null || bond.getOrder() != BondOrder.WAVY || !hasStereo(bond.getAtom1()) || !hasStereo(bond.getAtom2())) continue;
            this.register((DrawableObject)bond);
        }
    }
}
