package unnamed;

import java.util.ArrayList;

/**
 * Undoable addition of drawn items (breakers, arrows, markers, ...) to the document's items.
 */
public final class BreakerEdit extends ChangeAction {
    private final ArrayList items = new ArrayList();

    /** The list is copied; a null list gives an edit without items. */
    public BreakerEdit(final AppFrame program, final ArrayList items) {
        super(program);
        if (items != null) {
            // Copied, so later changes to the caller's list do not alter what apply and revert
            // touch.
            this.items.addAll(items);
        }
    }

    @Override
    public final void apply() {
        workspace.getDocument().getAnnotations().addAll(items);
    }

    @Override
    public final void revert() {
        // removeAll drops every element equal to one of the items.
        workspace.getDocument().getAnnotations().removeAll(items);
    }

    @Override
    public final String describe() {
        return "Added " + summarize(null, null, items, null, null);
    }
}
