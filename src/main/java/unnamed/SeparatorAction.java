/*
 * Stands for a separator among a menu's children; the parent's createComponent adds a menu
 * separator for it, except as last child, where it builds an empty-labelled item.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SeparatorAction extends MenuAction {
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
        // Null leaves that trailing item without an accelerator.
        return null;
    }
}
