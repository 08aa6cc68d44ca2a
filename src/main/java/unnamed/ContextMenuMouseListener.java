/*
 * Opens the context menu at the press point on a popup trigger, but only while the frame's window
 * has a selection handler, since showAt fills the menu from it.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ContextMenuMouseListener extends MouseAdapter {
    private AppFrame frame;
    private ContextMenu menu;

    ContextMenuMouseListener(final ContextMenu menu, final AppFrame frame) {
        this.menu = menu;
        this.frame = frame;
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        if (ButtonBarFactory.isPopupTrigger(e) && this.frame.getWindow().getSelectionHandler() != null) {
            this.menu.showAt(e.getPoint().x, e.getPoint().y);
        }
    }
}
