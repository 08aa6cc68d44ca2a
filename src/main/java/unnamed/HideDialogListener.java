/*
 * Hides the patents dialog on an action event, leaving it intact so it can be shown again later.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HideDialogListener implements ActionListener {
    private GooglePatentsDialog dialog;

    HideDialogListener(GooglePatentsDialog googlePatentsDialog) {
        dialog = googlePatentsDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
