/*
 * A popup menu rebuilt from the frame's selection handler each time it is shown; the constructor
 * wires the popup and mouse listeners and attaches the menu to its invoker.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public final class ContextMenu extends JPopupMenu {
    private final AppFrame frame;
    private final Component invoker;

    public ContextMenu(final AppFrame frame, final JComponent invoker) {
        this.frame = frame;
        this.invoker = invoker;
        this.addPopupMenuListener(new ContextMenuListener(this, frame));
        // With a null invoker no mouse listener is attached, so the menu opens only through direct
        // showAt calls.
        if (invoker != null) {
            invoker.addMouseListener(new ContextMenuMouseListener(this, frame));
            invoker.add(this);
        }
    }

    /**
     * Clears and repopulates the menu before showing it; if the selection handler adds nothing, no
     * menu appears and the tool handler is disabled instead.
     */
    public final void showAt(final int x, final int y) {
        this.removeAll();
        this.frame.getWindow().getSelectionHandler().populateMenu(this);
        if (this.getComponentCount() > 0) {
            this.show(this.invoker, x, y);
        } else {
            this.frame.getToolHandler().setEnabled(false);
        }
    }
}
