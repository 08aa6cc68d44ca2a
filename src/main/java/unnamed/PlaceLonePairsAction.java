/*
 * Rebuilds lone-pair symbols on selected atoms: for each atom that passes the count check it
 * queues removal of existing type 1 and type 4 symbols and addition of one type 1 symbol per
 * counted lone pair, all in one compound edit. The compound is applied and recorded as a single
 * undo step, or a warning is shown when no atom produced an edit.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Places lone pairs on the selected atoms.
 */
public final class PlaceLonePairsAction extends MenuAction {

    public PlaceLonePairsAction(Workspace workspace) {
        super(workspace, "Place Lone Pairs");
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
        // Nothing happens, not even a message, when there is no selection.
        if (workspace.getRenderer().hasSelection()) {
            CompoundAction action = new CompoundAction(workspace, "Placed lone pairs");
            for (DrawableAtom atom : workspace.getRenderer().getSelectedAtoms()) {
                int lone_pairs = atom.getLonePairCount();
                if (atom.getPiBondCount() != lone_pairs) {
                    // remove the existing symbols of type 1 and 4 before placing new lone pairs
                    for (LabelAttribute annotation : atom.getAttributes()) {
                        if (annotation instanceof SymbolShape) {
                            SymbolShape symbol = (SymbolShape)annotation;
                            if ((symbol.getType() == 1) || (symbol.getType() == 4)) {
                                RemoveSymbolAction edit = new RemoveSymbolAction(workspace, symbol);
                                action.getActions().add(edit);
                            }
                        }
                    }

                    // Removals are queued before additions for the same atom, so applying the
                    // compound clears old symbols first; for a count of 2, two new symbols follow
                    // the removals, each created at (0, 0) and bound to the atom.
                    for (int i=0; i<lone_pairs; i++) {
                        AddSymbolAction edit = new AddSymbolAction(workspace, new SymbolShape(0.0F, 0.0F, 1, atom));
                        action.getActions().add(edit);
                    }
                }
            }
            // Empty means no selected atom passed the count check above.
            if (action.getActions().isEmpty()) {
                MessageDialog message = new MessageDialog(
                        MessageType.WARNING,
                        new DialogMessage("Place Lone Pairs", "No lone pairs to be added or removed."),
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
