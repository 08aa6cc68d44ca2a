/*
 * Centers the whole document on the page while keeping the atom selection as it was. It returns at
 * once for a document with no atoms and no items. Otherwise it records and deselects each selected
 * atom, calls alignOnPage with null atom and item lists, reselects the recorded atoms and resets
 * the workspace.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Centers everything on the page, ignoring the current atom selection.
 */
public final class SelectAllOnPageAction extends MenuAction {
    public SelectAllOnPageAction(Workspace workspace) {
        super(workspace, "All on Page");
    }

    @Override
    public final void execute() {
        if (workspace.getDocument().getAtoms().isEmpty() && workspace.getDocument().getItems().isEmpty())
            return;
        // Order matters: atoms are deselected before alignOnPage and reselected after it, so the
        // call runs with no atom selected. Only atoms are handled; selected items keep their state
        // throughout.
        ArrayList<Atom> selected = new ArrayList<Atom>();
        {
            for (Atom atom : workspace.getDocument().getAtoms()) {
                if (atom.isSelected()) {
                    selected.add(atom);
                    atom.setSelected(false);
                }
            }
        }
        workspace.getControls().alignOnPage(true, null, null, Orientation.BOTH);
        {
            for (Atom atom : selected) {
                atom.setSelected(true);
            }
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_C, shortcutMask + KeyEvent.SHIFT_DOWN_MASK);
    }
}
