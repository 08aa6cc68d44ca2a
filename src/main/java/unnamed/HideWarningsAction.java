/*
 * Toggle menu item that flips Preferences.hideWarnings, then resets the current tool and the
 * workspace view so the change is redrawn at once.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class HideWarningsAction extends MenuAction {

    public HideWarningsAction(final Workspace workspace) {
        super(workspace, "Hide Warnings", true);
    }

    @Override
    public final void execute() {
        // The flip is not recorded on the undo stack, so it can only be reverted by clicking the
        // item again.
        Preferences.hideWarnings.toggle();
        workspace.resetTool();
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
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
