package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlattenAction extends MenuAction {

    public FlattenAction(Workspace workspace) {
        super(workspace, "Flatten");
    }

    @Override
    public final void execute() {
        // Only selected atoms are passed, so selected graphics are left untouched.
        FlattenEdit action = new FlattenEdit(workspace, workspace.getRenderer().getSelectedAtoms());
        // The edit is applied before it is pushed, so the redo stack receives an edit that has
        // already been done.
        action.apply();
        workspace.getRedoStack().push(action, true);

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
        return KeyStroke.getKeyStroke(KeyEvent.VK_F, menuShortcutMask + InputEvent.SHIFT_DOWN_MASK + InputEvent.ALT_DOWN_MASK);
    }
}
