/*
 * Timer callback for HexInputListener: once typing pauses, it replaces the hex field's text with
 * the zero-padded pending value.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PendingTextUpdater implements ActionListener {
    private HexInputListener listener;

    PendingTextUpdater(HexInputListener listener) {
        this.listener = listener;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.listener.pendingHex != null) {
            int caret = this.listener.owner.hexField.getCaretPosition();
            // The caret stays where it was, clamped to the length of the new text.
            int newCaret = Math.min(caret, this.listener.pendingHex.length());
            this.listener.owner.hexField.setText(this.listener.pendingHex);
            this.listener.owner.hexField.setCaretPosition(newCaret);
        }
    }
}
