/*
 * Handles the Cancel button of the type dialog. It only hides the dialog and leaves accepted true,
 * so prepare returns false.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileTypeCancelListener implements ActionListener {

    private FileDialogBase dialog;

    FileTypeCancelListener(FileDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        dialog.filterDialog.setVisible(false);
    }
    
}
