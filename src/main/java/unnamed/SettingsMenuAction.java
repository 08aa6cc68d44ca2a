/*
 * Menu entry, built from an AppFrame rather than a Workspace, that brings up the shared settings
 * dialog instance.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SettingsMenuAction extends MenuAction {

    public SettingsMenuAction(AppFrame frame) {
        super(frame, "Settings");
    }

    @Override
    public final void execute() {
        // enter loaded settings window
        if (SettingsDialog.instance != null && !SettingsDialog.instance.isShowing()) {
            // The dialog is displayed only when the shared instance exists and is not already
            // showing; otherwise the action does nothing.
            SettingsDialog.instance.display(null);
        }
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_K, menuShortcutMask);
    }
}
