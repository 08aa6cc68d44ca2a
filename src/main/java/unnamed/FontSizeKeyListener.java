/*
 * On each key release in a FontPanel's size field, clamps the typed size to 1–300 and writes it
 * back to the field. If the size differs from the held font's, it derives a resized font and
 * applies it.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class FontSizeKeyListener implements KeyListener {
    private FontPanel panel;

    FontSizeKeyListener(FontPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void keyTyped(KeyEvent e) {

    }

    @Override
    public final void keyPressed(KeyEvent e) {

    }

    @Override
    public final void keyReleased(KeyEvent e) {
        if (this.panel.updating)
            return;
        int selSize = this.panel.sizeField.getValue();
        // For example, 0 or a negative value becomes 1, and 450 becomes 300.
        if (selSize <= 0)
            selSize = 1;
        else if (selSize > 300)
            selSize = 300;
        this.panel.sizeField.setText(Integer.toString(selSize));
        if (this.panel.fontHolder.value.getSize() != selSize) {
            // The float cast selects deriveFont(float), which changes the size; an int argument
            // would change the style instead.
            this.panel.fontHolder.value = this.panel.fontHolder.value.deriveFont((float) selSize);
            this.panel.applyFont();
            this.panel.applyChange(this.panel.fontHolder);
        }
    }
}
