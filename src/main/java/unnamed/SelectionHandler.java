/*
 * Clears display flags on the owner's shared state: every atom in the owner's items loses its
 * selected and hovered flags, and the tool state's secondary pick loses its highlighted and
 * hovered flags.
 */
package unnamed;

public final class SelectionHandler {

    private EditorContext owner;

    SelectionHandler(EditorContext owner) {
        this.owner = owner;
    }

    public final void resetItemFlags() {
        for (DrawableAtom atom : owner.items) {
            atom.setSelected(false);
            atom.setHovered(false);
        }
    }

    public final void resetPivotFlags() {
        // No secondary pick means nothing to clear, so the call does nothing.
        if (owner.toolState.secondary == null) {
            return;
        }
        owner.toolState.secondary.setHighlighted(false);
        owner.toolState.secondary.setHovered(false);
    }
}
