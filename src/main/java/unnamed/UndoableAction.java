package unnamed;

import java.util.ArrayList;

/**
 *
 * An editing operation that may be reversed later.
 */
public abstract class UndoableAction {

    /**
     * Listeners of this operation.
     */
    private final ArrayList listeners;

    /**
     * Redoes this operation.
     */
    public abstract void redo();

    /**
     * Undoes this operation.
     */
    public abstract void undo();

    /**
     * Sets the level of this action.
     *
     * @param l The new level of this action.
     */
    public abstract void setLevel(int l);

    /**
     * Constructs a new generic undoable action.
     */
    public UndoableAction() {
        // The listener list starts empty for every action.
        this.listeners = new ArrayList();
    }

}
