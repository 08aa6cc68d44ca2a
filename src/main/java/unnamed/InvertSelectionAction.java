package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Inverts the current selection.
 */
public final class InvertSelectionAction extends MenuAction {
    public InvertSelectionAction(Workspace workspace) {
        super(workspace, "Inverse");
    }

    @Override
    public final void execute() {
        if (workspace.getRenderer().hasSelection()) {
            // Each list is sized to the expected complement, the total minus the selected count;
            // for example, 12 atoms with 5 selected gives room for 7.
            ArrayList<Atom> selAtoms = new ArrayList<Atom>(
                    workspace.getDocument().getAtoms().size() - workspace.getRenderer().getSelectedAtoms().size());
            ArrayList<DrawableObject> selItems = new ArrayList<DrawableObject>(
                    workspace.getDocument().getItems().size() - workspace.getRenderer().getSelectedItems().size());

            // Each atom and item not currently selected goes into the new lists, which keep the
            // document's order.
            for (Atom atom : workspace.getDocument().getAtoms()) {
                if (!workspace.getRenderer().getSelectedAtoms().contains(atom))
                    selAtoms.add(atom);
            }
            for (DrawableObject item : workspace.getDocument().getItems()) {
                if (!workspace.getRenderer().getSelectedItems().contains(item))
                    selItems.add(item);
            }
            workspace.getRenderer().setSelection(selAtoms, selItems);
        } else {
            // With no selection the document's own lists are passed as they are, whereas the other
            // branch builds new lists.
            workspace.getRenderer().setSelection(workspace.getDocument().getAtoms(), workspace.getDocument().getItems());
        }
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_I, shortcutMask + KeyEvent.SHIFT_DOWN_MASK);
    }
}
