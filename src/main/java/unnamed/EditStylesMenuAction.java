/*
 * Opens the shared StylesDialog instance with display(null) when that instance exists and is not
 * on screen. If it was never created or is already showing, choosing the item does nothing. The
 * action has no enabling logic or icon and is bound to L with shortcutMask.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Shows the style editing dialog if it is not already showing.
 */
public final class EditStylesMenuAction extends MenuAction {
    public EditStylesMenuAction(Workspace workspace) {
        super(workspace, "Edit Styles...");
    }

    @Override
    public final void execute() {
        if (StylesDialog.instance != null && !StylesDialog.instance.isShowing()) {
            StylesDialog.instance.display(null);
        }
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_L, shortcutMask);
    }
}
