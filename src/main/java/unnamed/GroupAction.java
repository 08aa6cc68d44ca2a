/*
 * Menu entry that wraps the selected molecules and graphics into one GroupShape as an undoable
 * GroupEdit, then makes that group the only selection.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GroupAction extends MenuAction {

    public GroupAction(Workspace workspace) {
        super(workspace, "Group");
    }

    @Override
    public final void execute() {
        GroupShape group = new GroupShape(workspace.getRenderer().getSelectedMolecules(), workspace.getRenderer().getSelectedGraphics());
        GroupEdit action = new GroupEdit(workspace, group);
        action.apply();
        workspace.getUndoStackManager().push(action, true);

        ArrayList<Item> updateVisible = new ArrayList<>(1);
        updateVisible.add(group);
        // Clearing first drops the previous members from the selection, so afterwards only the new
        // group is selected. setSelection gets null for its first argument and the group as its
        // one item.
        workspace.getRenderer().clearSelection(true);
        workspace.getRenderer().setSelection(null, updateVisible);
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
        return "group";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_G, menuShortcutMask);
    }
}
