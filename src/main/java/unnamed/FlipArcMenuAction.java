/*
 * Menu action that flips the reaction arrow held as the tool state's secondary item: it applies
 * the flip, pushes it on the undo stack and resets the workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FlipArcMenuAction extends MenuAction {

    public FlipArcMenuAction(Workspace workspace) {
        super(workspace, "Flip Arc");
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
        // The secondary item must be a ReactionArrow; any other type makes this cast throw
        // ClassCastException.
        ReactionArrow test_arrow = (ReactionArrow)test_state.secondary;

        FlipArcAction action = new FlipArcAction(workspace, test_arrow);
        action.apply();
        workspace.getUndoStackManager().addEdit(action, true);
        workspace.reset();
    }
}
