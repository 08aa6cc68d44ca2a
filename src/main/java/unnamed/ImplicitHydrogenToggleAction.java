/*
 * Context menu action for the hovered atom. execute applies an ImplicitHydrogenToggle edit to the
 * atom and pushes that edit on the undo stack. configure sets the text to "Show" or "Hide Implicit
 * Hydrogens" based on the atom's isChiral() result.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ImplicitHydrogenToggleAction extends MenuAction {

    public ImplicitHydrogenToggleAction(final Workspace workspace) {
        // The title starts empty because configure sets the text while an atom is hovered.
        super(workspace, "");
    }

    @Override
    public final void execute() {
        // The hovered item must be a DrawableAtom or the cast fails.
        final DrawableAtom a = (DrawableAtom) workspace.getDocument().getHoverState().secondary;
        final ImplicitHydrogenToggle iht = new ImplicitHydrogenToggle(workspace, a);
        // The edit takes effect here and is then recorded for undo.
        iht.apply();
        workspace.getUndoStackManager().addEdit(iht, true);
        // Only the view is reset here. The current tool is not reset.
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
        // When no DrawableAtom is hovered, the text from the last configure call stays.
        if (workspace.getDocument().getHoverState().secondary != null && workspace.getDocument().getHoverState().secondary instanceof DrawableAtom) {
            final DrawableAtom a = (DrawableAtom) workspace.getDocument().getHoverState().secondary;
            String name = a.isChiral() ? "Hide" : "Show";
            name += " Implicit Hydrogens";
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
