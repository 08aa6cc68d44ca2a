/*
 * Provides a Runnable that repaints the selection overlay regions held by the owning animator's
 * owner: the padded selection bounds, the drag rectangle and the lasso path. It runs only while
 * the canvas has focus and the scroll handler is inactive. Each region is repainted only when its
 * data is present.
 */
package unnamed;

final class SelectionOverlayRepainter implements Runnable {
    private SelectionOverlayAnimator owner;

    SelectionOverlayRepainter(SelectionOverlayAnimator animator) {
        this.owner = animator;
    }

    @Override
    public final void run() {
        // Nothing is repainted while the canvas lacks focus or scrolling is active.
        if (this.owner.owner.workspace.getViewerContext().getCanvas().isFocused() && !this.owner.owner.workspace.getScrollHandler().isActive()) {
            if (this.owner.owner.paddedBounds != null) {
                float minX = (float) this.owner.owner.paddedBounds.getMinX();
                float minY = (float) this.owner.owner.paddedBounds.getMinY();
                float maxX = (float) this.owner.owner.paddedBounds.getMaxX();
                float maxY = (float) this.owner.owner.paddedBounds.getMaxY();
                float width = (float) this.owner.owner.paddedBounds.getWidth();
                float height = (float) this.owner.owner.paddedBounds.getHeight();
                // Passes the padded bounds' corners and size to the animator's border repaint.
                this.owner.repaintBorder(minX, minY, maxX, maxY, width, height);
            }

            // The drag rectangle is normalized from its two corners. For example, a start of
            // (10,40) and an end of (30,20) give min (10,20), max (30,40) and a size of 20 × 20.
            if (this.owner.owner.dragStart != null && this.owner.owner.dragEnd != null) {
                float minX = Math.min(this.owner.owner.dragStart.x, this.owner.owner.dragEnd.x);
                float minY = Math.min(this.owner.owner.dragStart.y, this.owner.owner.dragEnd.y);
                float maxX = Math.max(this.owner.owner.dragStart.x, this.owner.owner.dragEnd.x);
                float maxY = Math.max(this.owner.owner.dragStart.y, this.owner.owner.dragEnd.y);
                this.owner.repaintBorder(minX, minY, maxX, maxY, maxX - minX, maxY - minY);
            }

            // A lasso with no points is skipped; otherwise the panel repaints its bounding box.
            if (this.owner.owner.lassoPath != null && this.owner.owner.lassoPath.npoints > 0) {
                this.owner.owner.workspace.getViewerContext().getSketchPanel().repaint(this.owner.owner.lassoPath.getBounds());
            }
        }
    }
}
