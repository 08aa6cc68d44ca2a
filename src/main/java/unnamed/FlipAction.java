/*
 * Menu entry that mirrors the selected atoms and graphics along one axis as an undoable
 * FlipSelection step. The step is applied first and then pushed, before the tool and the view are
 * reset. With no selection it returns early.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlipAction extends MenuAction {

    private final Orientation orientation;

    public FlipAction(Workspace workspace, Orientation axis) {
        // Only VERTICAL gives the vertical label, icon and Alt shortcut; any other value is
        // treated as horizontal.
        super(workspace, (axis == Orientation.VERTICAL) ? "Vertically" : "Horizontally");
        orientation = axis;
    }

    @Override
    public final void execute() {
        if (!workspace.getRenderer().hasSelection()) {
            return;
        }
        
        FlipSelection action = new FlipSelection(workspace, orientation, workspace.getRenderer().getSelectedAtoms(), workspace.getRenderer().getSelectedGraphics());
        action.apply();
        workspace.getUndoStackManager().push(action, true);
        
        workspace.resetTool();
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
        return (orientation == Orientation.VERTICAL) ? "flip_vert" : "flip_hor";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // Menu shortcut mask plus F, with Alt for vertical and Shift for horizontal.
        return KeyStroke.getKeyStroke(KeyEvent.VK_F, menuShortcutMask + (orientation == Orientation.VERTICAL ? InputEvent.ALT_DOWN_MASK : InputEvent.SHIFT_DOWN_MASK));
    }
}
