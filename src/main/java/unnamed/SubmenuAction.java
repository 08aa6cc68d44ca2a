package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A titled submenu that only holds other menu actions; selecting it does nothing by itself.
 */
public final class SubmenuAction extends MenuAction {

    /**
     * This adds no placeholder child, so its children list starts however MenuAction leaves it.
     */
    public SubmenuAction(Workspace document, String title) {
        super(document, title);
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
    }
}
