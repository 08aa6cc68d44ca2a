/*
 * Context menu action that shows or hides the label of the atom under the pointer. configure sets
 * the item text from the hovered atom's current label visibility. execute applies a
 * CarbonLabelAction to that atom and hands it to the undo stack.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CarbonLabelToggleAction extends MenuAction {

    public CarbonLabelToggleAction(final Workspace workspace) {
        // The title starts empty because configure supplies the real text.
        super(workspace, "");
    }

    @Override
    public final void execute() {
        // Assumes the hovered item is a DrawableAtom; anything else fails the cast.
        final DrawableAtom a = (DrawableAtom) workspace.getDocument().getHoverState().secondary;
        final CarbonLabelAction clt = new CarbonLabelAction(workspace, a);
        // The edit takes effect here before it is handed to the undo stack.
        clt.apply();
        workspace.getUndoStackManager().addEdit(clt, true);
        workspace.resetTool();
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
        // When the hovered item is not a DrawableAtom, the item text is left as it was.
        if (workspace.getDocument().getHoverState().secondary != null && workspace.getDocument().getHoverState().secondary instanceof DrawableAtom) {
            final DrawableAtom a = (DrawableAtom) workspace.getDocument().getHoverState().secondary;
            // An atom whose label is visible gives "Hide Carbon Label", and a hidden label gives
            // "Show Carbon Label".
            String name = a.isLabelVisible() ? "Hide" : "Show";
            name += " Carbon Label";
            item.setText(name);
        }
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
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
