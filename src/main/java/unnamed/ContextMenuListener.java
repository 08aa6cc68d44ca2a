/*
 * Reacts to the context menu opening and closing. Opening refreshes the menu for the current look
 * and feel and enables the frame's tool handler, and either way of closing queues a MenuCloseTask
 * that disables it again and restores the cursor.
 */
package unnamed;

import java.awt.EventQueue;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

final class ContextMenuListener implements PopupMenuListener {
    final AppFrame frame;
    private ContextMenu menu;

    ContextMenuListener(final ContextMenu menu, final AppFrame frame) {
        this.menu = menu;
        this.frame = frame;
    }

    @Override
    public final void popupMenuCanceled(final PopupMenuEvent e) {
        EventQueue.invokeLater(new MenuCloseTask(this));
    }

    @Override
    public final void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
        this.popupMenuCanceled(e);
    }

    @Override
    public final void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
        SwingUtilities.updateComponentTreeUI(this.menu);
        this.frame.getToolHandler().setEnabled(true);
    }
}
