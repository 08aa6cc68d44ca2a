/*
 * Warns about each repeat unit whose label is null, empty or anything but decimal digits. matches
 * needs the whole label to fit [0-9]+, so "0" and "12" pass while "-1", "2.5" and "n" are flagged.
 */
package unnamed;

import java.util.ArrayList;

public final class RepeatMultiplicityChecker
extends StereoCheck {
    public RepeatMultiplicityChecker() {
        super("Repeat multiplicity must be a positive integer or 0", Preferences.warningBracketMultiplicity, RepeatUnit.class);
    }

    @Override
    public final void perform(ArrayList atoms, ArrayList bonds, ArrayList otherItems) {
        for (OtherItem otherItem : (ArrayList<OtherItem>) otherItems) {
            if (!(otherItem instanceof RepeatUnit)) continue;
            RepeatUnit repeatUnit = (RepeatUnit)otherItem;
            if (repeatUnit.getLabel() != null && repeatUnit.getLabel().length() != 0) {
                KeyHelper keyHelper = Helpers.keyHelper;
                if (repeatUnit.getLabel().matches("[0-9]+")) continue;
            }
            this.register(repeatUnit);
        }
    }
}
