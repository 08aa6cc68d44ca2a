package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Performs a bond torsion on the first selected bond, or on the tool's bond if nothing is selected.
 */
public final class TorsionBondAction extends MenuAction {
    public TorsionBondAction(Workspace workspace) {
        super(workspace, "Torsion Bond");
    }

    @Override
    public final void execute() {
        DrawableBond bond;
        // A selection with at least one bond uses the first selected bond; otherwise the tool's bond is used.
        if (workspace.getRenderer().hasSelection() && !workspace.getRenderer().getSelectedBonds().isEmpty()) {
            bond = (DrawableBond) workspace.getRenderer().getSelectedBonds().get(0);
        } else {
            bond = (DrawableBond) workspace.getDocument().getToolState().secondary;
        }
        ChangeAction change = new TorsionAction(workspace, bond);
        change.apply();
        workspace.getCommandHistory().execute(change, true);
        // The tool is reset after the change is recorded, then the view.
        workspace.resetTool();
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
