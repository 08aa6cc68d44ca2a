/*
 * Menu entry whose whole action is constructing a ConvertDialog for the workspace, with no
 * selection check beforehand. It is bound to the menu shortcut mask plus the period key.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ConvertAction extends MenuAction {

    public ConvertAction(Workspace workspace) {
        super(workspace, "Convert...");
    }

    @Override
    public final void execute() {
        new ConvertDialog(workspace);
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, menuShortcutMask);
    }
}
