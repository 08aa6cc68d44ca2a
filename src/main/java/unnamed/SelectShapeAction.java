/*
 * Moves the renderer to the next or previous shape, as chosen by the previous flag. Unlike the
 * molecule action, it switches to the default tool when needed and still moves in the same call.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Selects the next or previous shape.
 */
public final class SelectShapeAction extends MenuAction {
    private final boolean previous;

    public SelectShapeAction(Workspace workspace, boolean previous) {
        super(workspace,
                (previous ? "Previous" : "Next") + " Shape");
        this.previous = previous;
    }

    @Override
    public final void execute() {
        if (workspace.getToolPanel().getActiveTool() != workspace.getToolPanel().getDefaultTool()) {
            workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getDefaultTool());
            workspace.getSceneManager().getToolPanel().getSelectButton().setSelected(true);
        }
        workspace.getRenderer().cycleObject(previous);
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
        // Shift+Tab selects the next shape and Shift+Alt+Tab the previous one; the masks can be
        // added because they are distinct single bits.
        return KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
                KeyEvent.SHIFT_DOWN_MASK + (previous ? KeyEvent.ALT_DOWN_MASK : 0));
    }
}
