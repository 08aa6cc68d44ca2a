/*
 * Menu entry that centers the selected molecules and graphics vertically through the workspace
 * controls, then resets the view. No selection check is made first.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SelectVerticallyAction extends MenuAction {

    public SelectVerticallyAction(Workspace workspace) {
        super(workspace, "Selection Vertically");
    }

    @Override
    public final void execute() {
        workspace.getControls().center(true, workspace.getRenderer().getSelectedMolecules(), workspace.getRenderer().getSelectedGraphics(), Orientation.VERTICAL);
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int scale) {

    }

    @Override
    public final String getIconName() {
        // Icon name center_vert; no keyboard shortcut is bound.
        return "center_vert";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
