/*
 * Builds the Select submenu in this order: select all, a separator, invert selection, next and
 * previous molecule, next and previous shape, another separator, then SMARTS selection. The
 * boolean passed to the molecule and shape actions picks the previous direction when true. The
 * submenu itself does nothing when chosen and has no icon or shortcut.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * The select menu.
 */
public final class SelectMenu extends MenuAction {
    public SelectMenu(Workspace workspace) {
        super(workspace, "Select");
        addAction(new SelectAllMenuAction(workspace));
        addSeparator();
        addAction(new InvertSelectionAction(workspace));
        addAction(new SelectMoleculeAction(workspace, false));
        addAction(new SelectMoleculeAction(workspace, true));
        addAction(new SelectShapeAction(workspace, false));
        addAction(new SelectShapeAction(workspace, true));
        addSeparator();
        addAction(new SelectSmartsAction(workspace));
    }

    @Override
    public final void execute() {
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
