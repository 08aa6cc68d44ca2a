/*
 * On an action event, runs the patents dialog's configure and then pack, so its content and size
 * follow the changed control.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshLayoutListener implements ActionListener {
    private GooglePatentsDialog dialog;

    RefreshLayoutListener(GooglePatentsDialog googlePatentsDialog) {
        dialog = googlePatentsDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.configure();
        dialog.pack();
    }
}
