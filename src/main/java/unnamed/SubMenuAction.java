package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A plain submenu: a label whose children are added later. It has no icon, shortcut or action of
 * its own. Its children list is made at once, so it builds a menu even before the first child.
 */
public final class SubMenuAction extends MenuAction {
    public SubMenuAction(AppFrame mediator, String label) {
        super(mediator, label);
        // Adding a null child creates the children list at construction, so this builds a menu
        // even before any real child is added.
        addChild(null);
    }

    @Override
    public final void configure(JMenuItem item) {}

    @Override
    public final void execute() {}

    @Override
    public final void configure(JMenuItem item, int choice) {}

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
