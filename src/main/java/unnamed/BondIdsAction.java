/*
 * Toggle menu item that shows or hides bond id labels as one undoable step. execute flips
 * Preferences.viewBondIds, then adds the *ICL_BOND_ID attribute to every bond or removes it from
 * each bond that has it. It queues those edits with a FlipMenuItemAction in a CompoundAction on
 * the undo stack. Finally it asks a StructureSet labeler to assign bond ids and resets the tool
 * and the view.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class BondIdsAction extends MenuAction {

    public BondIdsAction(final Workspace workspace) {
        super(workspace, "Incremental", true);
    }

    @Override
    public final void execute() {
        // The setting is toggled first, so the branch below reads the new state.
        Preferences.viewBondIds.toggle();
        final ArrayList<ChangeAction> temp = new ArrayList<ChangeAction>();
        if (Preferences.viewBondIds.value) {
            for (DrawableBond d : workspace.getDocument().getBonds()) {
                // The attribute is set directly here, so the matching AddAttributeEdit is only
                // queued for undo.
                d.setAttribute("*ICL_BOND_ID", "");
                temp.add(new AddAttributeEdit(workspace, d.getAttribute("*ICL_BOND_ID")));
            }
        }
        else {
            for (DrawableBond d : workspace.getDocument().getBonds()) {
                LabelAttribute la = null;
                // The last attribute named *ICL_BOND_ID wins. Bonds without one are skipped.
                for (LabelAttribute la2 : d.getAttributes()) {
                    if ("*ICL_BOND_ID".equals(la2.getName())) {
                        la = la2;
                    }
                }
                if (la != null) {
                    // The found attribute la is wrapped here. apply() runs the reversed edit now,
                    // and the same object is kept for undo.
                    final ReversedEdit re = new ReversedEdit(new AddAttributeEdit(workspace, la), "");
                    re.apply();
                    temp.add(re);
                }
            }
        }
        temp.add(new FlipMenuItemAction(workspace, this, Preferences.viewBondIds));
        // The undo label is "Added bond ids" or "Removed bond ids", depending on the state after
        // the toggle.
        final CompoundAction ca = new CompoundAction(workspace, (Preferences.viewBondIds.value ? "Added" : "Removed") + " bond ids", temp);
        workspace.getUndoStackManager().addEdit(ca, true);

        // assignBondIds runs whether the ids were just shown or just hidden.
        new StructureSet(workspace.getDocument().getCache(), workspace.getDocument().getBonds()).getLabeler().assignBondIds();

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
