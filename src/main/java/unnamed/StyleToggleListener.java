/*
 * Rebuilds the font style from a FontPanel's bold and italic checkboxes and applies it, unless the
 * panel is updating.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StyleToggleListener implements ActionListener {
    private FontPanel panel;

    StyleToggleListener(FontPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.panel.updating)
            return;
        // The bits match Font.BOLD (1) and Font.ITALIC (2), so both checked gives 3.
        int style = 0;
        if (this.panel.boldBox.isSelected())
            ++style;
        if (this.panel.italicBox.isSelected())
            style += 2;
        // The int argument selects deriveFont(int), which changes the style and keeps the family
        // and size.
        this.panel.fontHolder.value = this.panel.fontHolder.value.deriveFont(style);
        this.panel.applyFont();
        this.panel.applyChange(this.panel.fontHolder);
    }
}
