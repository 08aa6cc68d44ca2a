package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener4 implements ActionListener {

    private FileDialogBase dialog;

    CancelListener4(FileDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Leaves accepted true, which callers read as a cancelled type choice.
        dialog.filterDialog.setVisible(false);
    }
    
}
