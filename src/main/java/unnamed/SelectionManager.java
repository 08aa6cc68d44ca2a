/*
 * Keeps the selected freehand paths, marking each one as selected. It also holds the drag points,
 * the lasso polygon and the selection rectangle, which SelectionRepainter reads through package
 * access to repaint the animated outline. Changing the selection first clears the old one, saving
 * it when it was not empty, and then refreshes the views.
 */
package unnamed;

import java.awt.Polygon;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class SelectionManager {
    private final SelectionAnimator animator = new SelectionAnimator(this);
    private final ArrayList selected = new ArrayList();
    private final ArrayList previousSelected = new ArrayList();
    final ProgramImpl app;
    Polygon polygon;
    private Rectangle2D bounds;
    Rectangle2D selectionRect;
    Point2f startPoint;
    Point2f endPoint;

    public SelectionManager(ProgramImpl app) {
        this.app = app;
    }

    private void refreshSelection() {
        if (this.selected.isEmpty()) {
            this.animator.restart();
            app.getViews().refresh();
            throw null;
        }
        app.getViews().refresh();
        throw null;
    }

    public final ArrayList getSelected() {
        return this.selected;
    }

    public final boolean hasSelection() {
        if (this.selected.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Clearing these stops SelectionRepainter from repainting the drag rectangle and the lasso.
     */
    public final void resetPoints() {
        this.polygon = null;
        this.startPoint = null;
        this.endPoint = null;
    }

    public final void clearSelection(boolean refresh) {
        for (FreehandPath l : (ArrayList<FreehandPath>) this.selected) {
            l.setSelected(false);
        }

        // The snapshot is replaced only when something was selected, so clearing an already empty
        // selection keeps the last real one.
        if (!this.selected.isEmpty()) {
            this.previousSelected.clear();
            this.previousSelected.addAll(this.selected);
        }

        this.selected.clear();
        this.selectionRect = null;
        this.bounds = null;
        if (refresh) {
            this.refreshSelection();
            return;
        }

    }

    public final void setSelection(ArrayList paths) {
        // Unmarks and snapshots the old paths without refreshing, because a refresh follows below;
        // a null list leaves the selection empty.
        this.clearSelection(false);
        if (paths != null) {
            this.selected.addAll(paths);
        }

        if (this.hasSelection()) {
            for (FreehandPath l : (ArrayList<FreehandPath>) this.selected) {
                l.setSelected(true);
            }
        }

        this.refreshSelection();
        app.reset();
    }
}
