/*
 * Swaps the text of a PixelSizePanel's width and height fields when the exchange button fires; it
 * computes no pixel values.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExchangeFieldsListener implements ActionListener {
    private PixelSizePanel panel;

    ExchangeFieldsListener(PixelSizePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String value = this.panel.widthField.getText();
        this.panel.widthField.setText(this.panel.heightField.getText());
        this.panel.heightField.setText(value);
        // Sets the shared suppressUpdates flag after the swap, as the other size-panel listeners
        // do.
        StylesDialog.suppressUpdates = true;
    }
}
