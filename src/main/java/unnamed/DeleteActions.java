package unnamed;

import java.awt.geom.Rectangle2D;

/**
 * Keeps the bounds of the document's content: its atoms, bonds and other drawn objects.
 */
public final class DeleteActions {

    private final EditorContext owner;
    /**
     * Null until updateBounds first runs and whenever the document is empty; callers must check
     * for null.
     */
    private Rectangle2D bounds;

    DeleteActions(EditorContext owner) {
        this.owner = owner;
    }

    /**
     * Measures the content again; the bounds are null while the document is empty.
     */
    public final void updateBounds() {
        // Not kept up to date automatically: the bounds are stale after an edit until this runs
        // again.
        bounds = BoundsUtil.collectBounds(owner.getAtoms(), owner.getBonds(), owner.getItems(), true);
    }

    public final Rectangle2D getBounds() {
        return bounds;
    }
}
