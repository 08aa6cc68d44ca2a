package unnamed;

/**
 * Undoable removal of one drawn item (a shape, label, bracket, ...) from the document's items;
 * revert puts it back at its old place.
 */
public final class ShapeReplaceEdit extends ChangeAction {
    private final Object item;
    private int index = -1;

    public ShapeReplaceEdit(final AppFrame program, final Object item) {
        super(program);
        this.item = item;
    }

    @Override
    public final void apply() {
        // The index is kept so revert puts the item back where it was; it is -1 when the item is
        // absent, and revert then does nothing.
        index = workspace.getDocument().getAnnotations().indexOf(item);
        if (index >= 0) {
            workspace.getDocument().getAnnotations().remove(index);
        }
    }

    @Override
    public final void revert() {
        // Only an item that apply took out goes back.
        if (index >= 0) {
            // Clamped to the current size, so a list shortened by other changes still takes the
            // item, at its end.
            workspace.getDocument().getAnnotations().add(Math.min(index, workspace.getDocument().getAnnotations().size()), (Item) item);
        }
    }

    @Override
    public final String describe() {
        return "Removed " + item;
    }
}
