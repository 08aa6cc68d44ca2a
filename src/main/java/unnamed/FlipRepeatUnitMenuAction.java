/*
 * Menu action that flips the repeat unit held as the tool state's secondary item: the edit is
 * applied first, then recorded for undo, then the tool and the view are reset.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlipRepeatUnitMenuAction extends MenuAction {

    public FlipRepeatUnitMenuAction(Workspace workspace) {
        super(workspace, "Flip Repeat Unit");
    }

    @Override
    public final void configure(JMenuItem menu_item) { }

    @Override
    public final void configure(JMenuItem sub_menu, int position) { }

    @Override
    public final KeyStroke getKeyStroke() { return null; }

    @Override
    public final String getIconName() { return null; }

    @Override
    public final void execute() {
        DrawingToolState test_state = workspace.getDocument().getToolState();
        // The secondary item must be a RepeatUnit; any other type makes this cast throw
        // ClassCastException.
        RepeatUnit test_repeat_unit = (RepeatUnit)test_state.secondary;

        FlipRepeatUnitAction action = new FlipRepeatUnitAction(workspace, test_repeat_unit);
        action.apply();
        workspace.getUndoStackManager().addEdit(action, true);

        workspace.resetTool();
        workspace.reset();
    }
}
