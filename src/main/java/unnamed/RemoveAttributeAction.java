package unnamed;

/**
 * Undoable removal of an attribute from the atom or bond that carries it, the opposite of
 * AddAttributeEdit.
 */
public final class RemoveAttributeAction extends ChangeAction {
    private final AddAttributeEdit addition;

    public RemoveAttributeAction(Workspace workspace, LabelAttribute attribute) {
        super(workspace);
        this.addition = new AddAttributeEdit(workspace, attribute);
    }

    @Override
    public final void apply() {
        // Apply and revert swap the addition's steps, so removing is exactly undoing an addition
        // of the same attribute.
        addition.revert();
    }

    @Override
    public final void revert() {
        addition.apply();
    }

    @Override
    public final String describe() {
        return "Removed an attribute";
    }
}
