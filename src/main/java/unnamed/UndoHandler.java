/*
 * Toggle tool for an owning frame whose state application does nothing.
 */
package unnamed;

public final class UndoHandler extends ToggleTool {
    public UndoHandler(AppFrame owner) {
        super(owner);
    }

    @Override
    protected final void applyState(PasteOptions state, boolean first) {
    }
}
