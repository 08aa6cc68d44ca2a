/*
 * Maps the forward flag straight to the owner's expanded state: forward expands the panel and
 * backward collapses it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TabNavigationListener implements ActionListener {

    private MolGrabberFrame owner;

    private boolean forward;

    TabNavigationListener(final MolGrabberFrame f, final boolean d) {
        owner = f;
        forward = d;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        owner.setExpanded(forward);
    }
}
