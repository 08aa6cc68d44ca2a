/*
 * Responds to an action by running the patents dialog's configure followed by pack, so layout and
 * size are refreshed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateLayoutListener implements ActionListener {
    private GooglePatentsDialog dialog;

    UpdateLayoutListener(GooglePatentsDialog googlePatentsDialog) {
        dialog = googlePatentsDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.configure();
        dialog.pack();
    }
}
