/*
 * An undoable edit that adds a stored list of shapes to the program's drawing on apply, removes
 * them on revert and names them in describe; a null list makes apply and revert do nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class AddShapesEdit extends ChangeAction {
    private final ArrayList addedItems;

    public AddShapesEdit(final ProgramImpl program, final ArrayList addedItems) {
        super(program);
        if (addedItems != null) {
            // Copied so later changes to the caller's list do not change what apply and revert
            // touch.
            this.addedItems = new ArrayList(addedItems);
        } else {
            this.addedItems = null;
        }
    }

    @Override
    public final void apply() {
        if (this.addedItems != null) {
            this.programImpl.getDrawing().getShapes().addAll(this.addedItems);
        }
    }

    @Override
    public final String describe() {
        return "Added " + this.summarize(null, null, this.addedItems, null, null);
    }

    @Override
    public final void revert() {
        if (this.addedItems != null) {
            this.programImpl.getDrawing().getShapes().removeAll(this.addedItems);
        }
    }
}
