package unnamed;

/**
 * Undoable addition of one new drawn item (a shape, table, curve, ...) to the document's items.
 */
public final class SetTextAndStyleCommand extends ChangeAction {
    private final Object item;

    public SetTextAndStyleCommand(final AppFrame program, final Object item) {
        super(program);
        this.item = item;
    }

    @Override
    public final void apply() {
        // The contains check keeps a repeated apply, as after undo and redo, from adding the item
        // a second time.
        if (!workspace.getDocument().getAnnotations().contains(item)) {
            // The cast fails when apply runs, not in the constructor, if the item is not an Item.
            workspace.getDocument().getAnnotations().add((Item) item);
        }
    }

    @Override
    public final void revert() {
        workspace.getDocument().getAnnotations().remove(item);
    }

    @Override
    public final String describe() {
        return "Added " + item;
    }
}
