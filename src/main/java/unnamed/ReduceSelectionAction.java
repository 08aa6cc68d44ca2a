package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu action that applies one GraphReductionType to every selected molecule and records the result as
 * a single undoable step.
 */
public final class ReduceSelectionAction extends MenuAction {

    private final GraphReductionType selector;

    public ReduceSelectionAction(Workspace workspace, GraphReductionType selector) {
        super(workspace, selector.getName());
        this.selector = selector;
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
        ArrayList<DrawableMolecule> modified = new ArrayList<DrawableMolecule>(workspace.getRenderer().getSelectedMolecules().size());
        ArrayList rearomatized = new ArrayList<>(workspace.getRenderer().getSelectedMolecules().size());
        ArrayList unmodified = new ArrayList<>(workspace.getRenderer().getSelectedMolecules().size());
        for (DrawableMolecule mol : workspace.getRenderer().getSelectedMolecules()) {
            GraphSimplifier simplifier = new GraphSimplifier(mol);
            // A new simplifier is created for each molecule, so the selector's changes on one
            // molecule never carry over to the next.
            selector.select(simplifier);
            if (simplifier.isModified()) {
                modified.add(mol);
                // A reduced graph with atoms left comes back as a new drawn molecule.
                if (!simplifier.getGraph().isEmpty()) {
                    rearomatized.add(simplifier.getGraph().copyToConnectionGraph());
                }
            }
            else{
                unmodified.add(mol);
            }
        }
        if (!modified.isEmpty()) {
            CompoundAction action = new CompoundAction(workspace, "Reduced " + ChangeAction.summarize(null, null, null, modified, null));
            RemoveMoleculesEdit reduceAction = new RemoveMoleculesEdit(workspace, modified);
            AddMoleculesEdit rearomatizeAction = new AddMoleculesEdit(workspace, rearomatized);
            action.getActions().add(reduceAction);
            // The originals are removed first, then the reduced molecules are added.
            action.getActions().add(rearomatizeAction);
            action.apply();
            workspace.getUndoStackManager().addEdit(action, true);
            workspace.resetTool();
            // After the edit, the selection becomes the unmodified molecules plus the reduced ones.
            unmodified.addAll(rearomatized);
            workspace.getRenderer().selectMolecules(unmodified);
            workspace.reset();
        }
    }
}
