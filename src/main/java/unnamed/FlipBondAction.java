/*
 * Menu entry that reverses the orientation of one bond as an undoable FlipBond step, which is
 * applied and then pushed before the view resets.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlipBondAction extends MenuAction {

    public FlipBondAction(Workspace workspace) {
        super(workspace, "Flip Bond Orientation");
    }

    @Override
    public final void execute() {
        DrawingToolState state = workspace.getDocument().getToolState();
        DrawableBond bond1 = (DrawableBond) state.secondary;
        DrawableBond bond;
        // The bond held as secondary in the document's tool state wins. Otherwise the first
        // selected bond is taken, so with neither there is no bond to flip.
        if (bond1 != null) {
            bond = bond1;
        } else {
            bond = (DrawableBond) workspace.getRenderer().getSelectedBonds().get(0);
        }

        FlipBond action = new FlipBond(workspace, bond);
        action.apply();
        workspace.getUndoStackManager().push(action, true);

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
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
