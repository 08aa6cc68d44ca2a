/*
 * When a FontPanel's family popup closes, it replaces the held font with one of the chosen family,
 * keeping its style and size, then applies it to the selection and to the setting. Cancel and open
 * events do nothing.
 */
package unnamed;

import java.awt.Font;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class FamilyPopupListener implements PopupMenuListener {
    private FontPanel panel;

    FamilyPopupListener(FontPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void popupMenuCanceled(PopupMenuEvent e) {
    }

    @Override
    public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // While the panel's updating flag is set, closing the popup leaves the font unchanged.
        if (this.panel.updating)
            return;
        String selFamily = this.panel.familyBox.getSelectedFamily();
        if (this.panel.fontHolder.value.getFamily() != selFamily) {
            // The new Font takes only the family from the box; style and size come from the
            // current font.
            this.panel.fontHolder.value = new Font(selFamily, this.panel.fontHolder.value.getStyle(), this.panel.fontHolder.value.getSize());
            // applyFont updates the selected atoms or labels before applyChange handles the
            // setting.
            this.panel.applyFont();
            this.panel.applyChange(this.panel.fontHolder);
        }
    }

    @Override
    public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }
}
