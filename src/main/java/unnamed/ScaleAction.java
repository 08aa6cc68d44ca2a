/*
 * Opens a new ScaleDialog for the workspace each time it runs, and this action keeps no reference
 * to the dialog. It is bound to the period key with shortcutMask plus Alt. Unlike the other
 * actions here the class is not final, though each of its overrides is.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the scale dialog box.
 */
public class ScaleAction extends MenuAction {
    public ScaleAction(Workspace workspace) {
        super(workspace, "Scale...");
    }

    @Override
    public final void execute() {
        new ScaleDialog(workspace).setVisible(true);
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_PERIOD, shortcutMask + KeyEvent.ALT_DOWN_MASK);
    }
}
