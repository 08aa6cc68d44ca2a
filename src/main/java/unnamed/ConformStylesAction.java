/*
 * When something is selected, records one undoable compound step that conforms the selected atoms,
 * bonds and graphics, then resets the active tool and the workspace view. With nothing selected
 * the action does nothing.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ConformStylesAction extends MenuAction {

    public ConformStylesAction(Workspace workspace) {
        super(workspace, "Conform to Current Styles");
    }

    @Override
    public final void execute() {
        if (workspace.getRenderer().hasSelection()) {
            ArrayList<DrawableAtom> atoms = workspace.getRenderer().getSelectedAtoms();
            ArrayList<DrawableBond> bonds = workspace.getRenderer().getSelectedBonds();
            ArrayList<Item> graphics = workspace.getRenderer().getSelectedGraphics();

            // The step's label comes from ChangeAction.summarize over the three selection lists.
            // Its contents come from DeviceCatalog.buildPrintItems with the same lists and true.
            // No apply() call is made here before the push.
            CompoundAction action = new CompoundAction(workspace, "Conformed the properties of " + ChangeAction.summarize(atoms, bonds, graphics, null, null), DeviceCatalog.buildPrintItems(workspace, atoms, bonds, graphics, true));
            workspace.getUndoStackManager().push(action, true);

            workspace.resetTool();
            workspace.reset();
        }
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
        // Menu shortcut mask plus Shift+K; SettingsMenuAction uses the same key without Shift.
        return KeyStroke.getKeyStroke(KeyEvent.VK_K, menuShortcutMask + InputEvent.SHIFT_DOWN_MASK);
    }
}
