/*
 * Builds an Arrange submenu of four ArrangeOrderAction children on one workspace: forward and
 * backward steps, a separator, then sending to top and to bottom. The entry has no behaviour of
 * its own, since its execute and configure overrides are empty and it supplies no icon name or key
 * stroke.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The arrange menu.
 */
public final class ArrangeMenu extends MenuAction {
    public ArrangeMenu(Workspace workspace) {
        super(workspace, "Arrange");
        addAction(new ArrangeOrderAction(workspace, ArrangeOrder.FORWARD));
        addAction(new ArrangeOrderAction(workspace, ArrangeOrder.BACKWARD));
        addSeparator();
        addAction(new ArrangeOrderAction(workspace, ArrangeOrder.TO_TOP));
        addAction(new ArrangeOrderAction(workspace, ArrangeOrder.TO_BOTTOM));
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
