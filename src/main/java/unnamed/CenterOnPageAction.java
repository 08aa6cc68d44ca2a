/*
 * Passes the renderer's selected atoms and items to the controls' alignOnPage with true and
 * Orientation.BOTH, then resets the workspace. It differs from the horizontal centering action in
 * that orientation and in having no icon name. Both configure overrides are empty and it has no
 * shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Centers the current selection on the page.
 */
public final class CenterOnPageAction extends MenuAction {
    public CenterOnPageAction(Workspace workspace) {
        super(workspace, "Selection on Page");
    }

    @Override
    public final void execute() {
        workspace.getControls().alignOnPage(true,
                workspace.getRenderer().getSelectedAtoms(),
                workspace.getRenderer().getSelectedItems(), Orientation.BOTH);
        workspace.reset();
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
