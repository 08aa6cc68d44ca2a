/*
 * Passes all of the document's molecules and items to the controls' stackOnPage with true,
 * whatever the selection is, then resets the workspace. The action has no enabling logic or icon
 * and is bound to Space with shortcutMask plus Shift.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Stacks all molecules and objects on the page.
 */
public final class StackAllOnPageAction extends MenuAction {
    public StackAllOnPageAction(Workspace workspace) {
        super(workspace, "Stack All on Page");
    }

    @Override
    public final void execute() {
        workspace.getControls().stackOnPage(true, workspace.getDocument().getMolecules(),
                workspace.getDocument().getItems());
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, shortcutMask + KeyEvent.SHIFT_DOWN_MASK);
    }
}
