/*
 * Handles the Accept button of the type dialog. Clearing accepted tells prepare to continue, and
 * hiding the dialog lets prepare's setVisible(true) call return.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileTypeAcceptListener implements ActionListener {
    
    private FileDialogBase dialog;

    FileTypeAcceptListener(FileDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        dialog.accepted = false;
        dialog.filterDialog.setVisible(false);
    }
    
}
