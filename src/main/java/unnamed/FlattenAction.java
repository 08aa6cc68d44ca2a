/*
 * Menu entry that sets the z coordinate of every selected atom to zero as one undoable step.
 * execute builds a FlattenEdit from the selection, applies it, then pushes it on the undo stack.
 * The edit keeps its own atom list and old z values, so undo still works after the selection
 * changes.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlattenAction extends MenuAction {

    public FlattenAction(Workspace workspace) {
        super(workspace, "Flatten");
    }

    @Override
    public final void execute() {
        FlattenEdit action = new FlattenEdit(workspace, workspace.getRenderer().getSelectedAtoms());
        action.apply();
        workspace.getUndoStackManager().push(action, true);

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
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // Menu shortcut mask plus Shift+Alt+F, distinct from FlipAction's F combinations, which
        // add only Shift or only Alt.
        return KeyStroke.getKeyStroke(KeyEvent.VK_F, menuShortcutMask + InputEvent.SHIFT_DOWN_MASK + InputEvent.ALT_DOWN_MASK);
    }

    /**
     * Moves the atoms into the drawing plane (z = 0); revert gives each atom its old z back.
     */
    static final class FlattenEdit extends ChangeAction {
        private final ArrayList atoms;
        private final float[] oldZ;

        FlattenEdit(Workspace workspace, ArrayList atoms) {
            super(workspace);
            // A shallow copy, so later changes to the selection list do not change which atoms
            // this edit touches.
            this.atoms = new ArrayList(atoms);
            // The snapshot is taken at construction, before apply, so it holds the values from
            // before flattening: an atom at z 1.5 becomes 0 on apply and 1.5 again on revert.
            this.oldZ = new float[this.atoms.size()];
            for (int i = 0; i < this.oldZ.length; i++) {
                this.oldZ[i] = ((Atom) this.atoms.get(i)).getLocation().z;
            }
        }

        @Override
        public final void apply() {
            for (Object atom : this.atoms) {
                ((Atom) atom).getLocation().z = 0;
            }
        }

        @Override
        public final String describe() {
            return "Flattened " + summarize(this.atoms, null, null, null, null);
        }

        @Override
        public final void revert() {
            for (int i = 0; i < this.oldZ.length; i++) {
                ((Atom) this.atoms.get(i)).getLocation().z = this.oldZ[i];
            }
        }
    }
}
