/*
 * On each typed key in a size field, sets the preset box back to its first entry, "Custom", and
 * sets suppressUpdates; pressed and released events do nothing.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ResetOnTypeKeyListener implements KeyListener {
    private SeparatedComboBox presetBox;

    ResetOnTypeKeyListener(SeparatedComboBox presetBox) {
        this.presetBox = presetBox;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        // Selecting Custom fires PresetPopulateListener, which empties and disables the
        // preset-size box.
        this.presetBox.setSelectedIndex(0);
        StylesDialog.suppressUpdates = true;
    }
}
