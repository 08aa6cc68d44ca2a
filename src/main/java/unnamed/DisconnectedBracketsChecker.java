/*
 * Warns about each repeat unit whose two bonds' start atoms give different selectRing() results.
 * The results are compared by reference, so equal but distinct objects still count as different;
 * only otherItems is read.
 */
package unnamed;

import java.util.ArrayList;

public final class DisconnectedBracketsChecker
extends StereoCheck {
    public DisconnectedBracketsChecker() {
        super("Disconnected brackets", Preferences.warningBracketDisconnected, RepeatUnit.class);
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (OtherItem otherItem : (ArrayList<OtherItem>) otherItems) {
            RepeatUnit repeatUnit;
            if (!(otherItem instanceof RepeatUnit) || (repeatUnit = (RepeatUnit)otherItem).getFirstBond().getStart().selectRing() == repeatUnit.getSecondBond().getStart().selectRing()) continue;
            this.register(repeatUnit);
        }
    }
}
