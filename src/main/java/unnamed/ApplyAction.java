/*
 * When the button is clicked, the loaded dataset's summary is passed to the owning frame's result
 * display; nothing happens when no dataset is loaded.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyAction implements ActionListener {

    private MolGrabberFrame owner;

    ApplyAction(final MolGrabberFrame f) {
        owner = f;
    }

    @Override
    public final void actionPerformed(final ActionEvent val) {
        if (owner.dataset != null) {
            owner.showResult(owner.dataset.getSummary());
        }
    }
}
