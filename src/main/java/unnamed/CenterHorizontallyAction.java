/*
 * Passes the renderer's selected atoms and items to the controls' alignOnPage with true and
 * Orientation.HORIZONTAL, then resets the workspace. Both configure overrides are empty, so this
 * class never disables the item; it supplies the icon name center_hor but no key stroke.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Centers the selection horizontally on the page.
 */
public final class CenterHorizontallyAction extends MenuAction {
    public CenterHorizontallyAction(Workspace workspace) {
        super(workspace, "Selection Horizontally");
    }

    @Override
    public final void execute() {
        workspace.getControls().alignOnPage(true,
                workspace.getRenderer().getSelectedAtoms(),
                workspace.getRenderer().getSelectedItems(), Orientation.HORIZONTAL);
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
        return "center_hor";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
