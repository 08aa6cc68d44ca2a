/*
 * Handles an action by calling configure on the patents dialog and then pack, so the window
 * resizes to the updated content.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadLayoutListener implements ActionListener {
    private GooglePatentsDialog dialog;

    ReloadLayoutListener(GooglePatentsDialog googlePatentsDialog) {
        dialog = googlePatentsDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.configure();
        dialog.pack();
    }
}
