/*
 * Runs on the event thread for each animation step. Only while the canvas has focus, it repaints
 * the selection rectangle, the drag rectangle and the lasso polygon's bounds.
 */
package unnamed;

final class SelectionRepainter implements Runnable {
    private SelectionAnimator owner;

    SelectionRepainter(SelectionAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.owner.app.getViews().getCanvas().isFocused()) {
            float minX;
            float minY;
            float maxX;
            float maxY;

            if (owner.owner.selectionRect != null) {
                minX = (float) owner.owner.selectionRect.getMinX();
                minY = (float) owner.owner.selectionRect.getMinY();
                maxX = (float) owner.owner.selectionRect.getMaxX();
                maxY = (float) owner.owner.selectionRect.getMaxY();
                float width = (float) owner.owner.selectionRect.getWidth();
                float heigh = (float) owner.owner.selectionRect.getHeight();

                owner.drawSelectionOutline(minX, minY, maxX, maxY, width, heigh);
            }

            if (owner.owner.startPoint != null && owner.owner.endPoint != null) {
                // Drag ends are normalized so dragging in any direction works: start (30,10) and
                // end (10,40) give min (10,10), max (30,40), width 20 and height 30.
                minX = Math.min(owner.owner.startPoint.x, owner.owner.endPoint.x);
                minY = Math.min(owner.owner.startPoint.y, owner.owner.endPoint.y);
                maxX = Math.max(owner.owner.startPoint.x, owner.owner.endPoint.x);
                maxY = Math.max(owner.owner.startPoint.y, owner.owner.endPoint.y);

                owner.drawSelectionOutline(minX, minY, maxX, maxY, maxX - minX, maxY - minY);
            }

            // An empty polygon is skipped; the lasso repaint covers its whole bounding box on the
            // views' component rather than edge strips.
            if (owner.owner.polygon != null && owner.owner.polygon.npoints > 0) {
                owner.owner.app.getViews().getComponent().repaint(owner.owner.polygon.getBounds());
            }

        }
    }
}
