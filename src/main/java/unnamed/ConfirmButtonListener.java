package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener class for confirmation button.
 */
final class ConfirmButtonListener implements ActionListener
{
    private OutputSettingsDialog dialog;

    ConfirmButtonListener(OutputSettingsDialog dialog)
    {
        this.dialog = dialog;
    }

    /**
     * saved is set before dispose so that configure() already returns true once the modal dialog
     * has closed.
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        /* Indicate that the user wishes to continue. */
        dialog.saved = true;
        
        /* Remove the dialog. */
        dialog.dispose();
    }
}
