/*
 * Undo manager for the controller whose state object is a new-database label; its snapshot and UI
 * update hooks do nothing.
 */
package unnamed;

public final class NewDatabaseAction extends UndoManagerBase {
    private final AppController controller;

    public NewDatabaseAction(final AppController controller) {
        super(controller);
        this.controller = controller;
    }

    @Override
    protected final ObjectLabel createState() {
        return new ObjectLabel(this.controller, NewItemType.NEW_DATABASE);
    }

    @Override
    public final void snapshot() {
    }

    @Override
    protected final void updateUi() {
    }
}
