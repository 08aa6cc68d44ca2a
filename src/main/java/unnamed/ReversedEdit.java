package unnamed;

/**
 * An edit run backwards: apply reverts the wrapped edit and revert applies it. It records the
 * opposite of something that was done outside the undo history, so that undo can take it back.
 */
public final class ReversedEdit extends ChangeAction {
    private final ChangeAction edit;

    public ReversedEdit(final ChangeAction edit, final String description) {
        // Built with a null workspace, since all work goes to the wrapped edit.
        super(null);
        this.edit = edit;
        setDescription(description);
    }

    @Override
    public final void apply() {
        // Undo of this edit therefore applies the wrapped edit again.
        edit.revert();
    }

    @Override
    public final void revert() {
        edit.apply();
    }

    @Override
    public final String describe() {
        return edit.describe();
    }
}
