/*
 * Toggles whether the item held as the tool's secondary object is placed in front of or behind
 * structures. It applies a ShapeInFrontToggle, records it in the command history and resets the
 * workspace. configure(item) relabels the menu entry to offer the opposite of the current setting.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Sends the tool shape to the front or the back.
 */
public final class PlaceAction extends MenuAction {
    public PlaceAction(Workspace workspace) {
        super(workspace, "Place");
    }

    @Override
    public final void execute() {
        DrawableObject obj = (DrawableObject) workspace.getDocument().getToolState().secondary;
        ChangeAction change = new ShapeInFrontToggle(workspace, obj);
        change.apply();
        workspace.getCommandHistory().execute(change, true);
        workspace.reset();
    }

    @Override
    public final void configure(JMenuItem item) {
        DrawableObject obj = (DrawableObject) workspace.getDocument().getToolState().secondary;
        // An item already in front gets the label Place in Back of Structures, and any other gets
        // Place in Front of Structures; the tool object is cast to Item without a check.
        item.setText("Place in "
                + (((Item) obj).isPlaceInFront() ? "Back"
                : "Front") + " of Structures");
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
        return null;
    }
}
