/*
 * Warns about each repeat unit whose first and second bonds have different order values, for
 * example a single bond at one bracket and a double bond at the other. The atoms and bonds
 * arguments are ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class EndBondOrderChecker
extends StereoCheck {
    public EndBondOrderChecker() {
        super("End bond orders do not match", Preferences.warningBracketBondOrder, RepeatUnit.class);
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (OtherItem otherItem : (ArrayList<OtherItem>) otherItems) {
            RepeatUnit repeatUnit;
            if (!(otherItem instanceof RepeatUnit) || (repeatUnit = (RepeatUnit)otherItem).getFirstBond().getOrder().getOrderValue() == repeatUnit.getSecondBond().getOrder().getOrderValue()) continue;
            this.register(repeatUnit);
        }
    }
}
