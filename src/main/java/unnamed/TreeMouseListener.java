package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.tree.TreePath;

/**
 * Listens for popup clicks on the molecule property tree, remembers the text of the
 * closest node and shows the context menu.
 *
 * @see MouseListener
 * @see PropertiesView
 * @see ButtonBarFactory#isPopupTrigger
 *
 */
final class TreeMouseListener implements MouseListener {
    /** Reference to the properties panel that owns the tree. */
    private PropertiesView panel;

    TreeMouseListener(PropertiesView panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(final MouseEvent e) {
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {
    }

    @Override
    public final void mouseExited(final MouseEvent e) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        // The check runs on release as well as through the platform popup-trigger test. The
        // closest path is used, so a click in empty space still picks the nearest row.
        if(ButtonBarFactory.isPopupTrigger(e)) {
            final TreePath p = panel.tree.getClosestPathForLocation(e.getX(), e.getY());
            // Nodes may be plain strings or IconTreeNodes. For any other node type, selectedText
            // keeps its previous value.
            final Object path = p.getLastPathComponent();
            if(path instanceof String)
                panel.selectedText = (String)path;
            else if(path instanceof IconTreeNode)
                panel.selectedText = ((IconTreeNode)path).getName();
            panel.popupMenu.show(panel.tree, e.getX(), e.getY());
        }
    }
}
