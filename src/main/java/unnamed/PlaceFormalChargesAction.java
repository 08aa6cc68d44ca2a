/*
 * Computes a target charge for each selected atom from getFreeElectrons and, for atoms whose
 * charge differs, collects ChargeEdits into one compound step that is applied and pushed for undo;
 * when no atom needs a change it shows a warning instead.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Places formal charges on the selected atoms.
 */
public final class PlaceFormalChargesAction extends MenuAction {

    public PlaceFormalChargesAction(Workspace workspace) {
        super(workspace, "Place Formal Charges");
    }

    @Override
    public final void configure(JMenuItem menu_item) { }

    @Override
    public final void configure(JMenuItem sub_menu, int position) { }

    @Override
    public final KeyStroke getKeyStroke() { return null; }

    @Override
    public final String getIconName() { return null; }

    @Override
    public final void execute() {
        // With no selection the action does nothing and shows no message.
        if (workspace.getRenderer().hasSelection()) {
            CompoundAction action = new CompoundAction(workspace, "Placed formal charges");
            for (DrawableAtom atom : workspace.getRenderer().getSelectedAtoms()) {
                int formal_charge = atom.getFreeElectrons();
                if (atom.getCharge() != formal_charge) {
                    // The edit carries the difference, not the new value: charge +1 with a target
                    // of -1 gives a delta of -2.
                    ChargeEdit edit = new ChargeEdit(workspace, atom, formal_charge-atom.getCharge());
                    action.getActions().add(edit);
                }
            }
            // An empty compound is never applied or recorded, so the undo stack only receives
            // steps that change something.
            if (action.getActions().isEmpty()) {
                MessageDialog message = new MessageDialog(
                        MessageType.WARNING,
                        new DialogMessage("Place Formal Charges", "No formal charges found."),
                        workspace.getViewerContext().getOwnerWindow(),
                        null
                );
                message.configure();
                return;
            }
            action.apply();
            workspace.getUndoStackManager().addEdit(action, true);

            workspace.resetTool();
            workspace.reset();
        }
    }
}
