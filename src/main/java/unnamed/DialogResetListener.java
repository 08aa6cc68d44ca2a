/*
 * Forwards each action event from its control to the dialog's revertChanges, ignoring the event's
 * contents.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogResetListener implements ActionListener {
    private ShortcutsEditor dialog;

    DialogResetListener(final ShortcutsEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        dialog.revertChanges();
    }
}
