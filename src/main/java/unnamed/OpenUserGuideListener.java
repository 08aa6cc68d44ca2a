/*
 * Button listener in the IUPAC name dialog that opens the user guide through UserGuideItem when
 * clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenUserGuideListener implements ActionListener {

    private IupacNameAction owner;

    OpenUserGuideListener(IupacNameAction owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        UserGuideItem.openUserGuide();
    }
}
