/*
 * When the button is clicked, the owning frame's search runs again with its current settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAction implements ActionListener {

    private MolGrabberFrame owner;

    RefreshAction(final MolGrabberFrame callee) {
        owner = callee;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        owner.runSearch();
    }
}
