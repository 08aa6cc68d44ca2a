/*
 * When the dialog's accept button is enabled, a programmatic click hands the work to that button's
 * own listeners; otherwise the shortcuts are saved and the dialog closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptChangesListener implements ActionListener {
    private ShortcutsEditor dialog;

    AcceptChangesListener(final ShortcutsEditor dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (dialog.acceptButton.isEnabled()) {
            dialog.acceptButton.doClick();
        } else {
            ShortcutStore.saveShortcuts();
            dialog.dispose();
        }
    }
}
