/*
 * Ungroups the group under the tool together with every selected group, records the work in the
 * command history as one change, and then selects what those groups held. One group becomes a
 * single UngroupCommand. Any other count, zero included, is wrapped in a CompoundAction named
 * after the count. After the change the groups leave the selection, and their children and the
 * atoms of their molecules join it.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class UngroupAction extends MenuAction {
    public UngroupAction(Workspace workspace) {
        super(workspace, "Ungroup");
    }

    @Override
    public final void execute() {
        ArrayList<GroupShape> groups = new ArrayList<GroupShape>();
        // The tool's group goes in first; if it is also selected it is added only once.
        if (workspace.getDocument().getToolState().secondary != null
                && workspace.getDocument().getToolState().secondary instanceof GroupShape) {
            groups.add((GroupShape) workspace.getDocument().getToolState().secondary);
        }
        for (DrawableObject dobj : workspace.getRenderer().getSelectedItems()) {
            if (dobj instanceof GroupShape && !groups.contains(dobj))
                groups.add((GroupShape) dobj);
        }
        ChangeAction change;
        if (groups.size() == 1) {
            change = new UngroupCommand(workspace, groups.get(0));
        } else {
            // Example: three distinct groups give three commands and the name Ungrouped 3 groups.
            ArrayList<UngroupCommand> commands = new ArrayList<UngroupCommand>(groups.size());
            for (GroupShape group : groups)
                commands.add(new UngroupCommand(workspace, group));
            change = new CompoundAction(workspace, "Ungrouped " + groups.size() + " groups", commands);
        }
        change.apply();
        workspace.getCommandHistory().execute(change, true);

        // The current selection is copied into new lists; each group is then replaced by its
        // children and by the atoms of its molecules.
        ArrayList<Atom> selAtoms = new ArrayList<Atom>(workspace.getRenderer().getSelectedAtoms());
        ArrayList<DrawableObject> selItems = new ArrayList<DrawableObject>(workspace.getRenderer().getSelectedItems());
        selItems.removeAll(groups);
        for (GroupShape group : groups) {
            selItems.addAll(group.getChildren());
            for (Molecule mol : group.getMolecules())
                selAtoms.addAll(mol.getAtoms());
        }
        workspace.getRenderer().setSelection(selAtoms, selItems);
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
        return "ungroup";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_G, shortcutMask + KeyEvent.SHIFT_DOWN_MASK);
    }
}
