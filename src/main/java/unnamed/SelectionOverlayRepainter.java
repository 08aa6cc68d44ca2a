package unnamed;

/**
 * Runnable that repaints only the regions a selection overlay occupies: the selection bounds, the
 * drag rectangle and the lasso polygon.
 */
final class SelectionOverlayRepainter implements Runnable {
    private SelectionAnimator2 owner;

    SelectionOverlayRepainter(SelectionAnimator2 animator) {
        this.owner = animator;
    }

    @Override
    public final void run() {
        // Nothing is repainted while the canvas lacks focus or a scroll is in progress; each of
        // the three overlays below is checked on its own.
        if (this.owner.owner.context.getViewerContext().getCanvas().isFocused() && !this.owner.owner.context.getScrollHandler().isActive()) {
            if (this.owner.owner.selectionBounds != null) {
                float minX = (float) this.owner.owner.selectionBounds.getMinX();
                float minY = (float) this.owner.owner.selectionBounds.getMinY();
                float maxX = (float) this.owner.owner.selectionBounds.getMaxX();
                float maxY = (float) this.owner.owner.selectionBounds.getMaxY();
                float width = (float) this.owner.owner.selectionBounds.getWidth();
                float height = (float) this.owner.owner.selectionBounds.getHeight();
                this.owner.repaintBorder(minX, minY, maxX, maxY, width, height);
            }

            // The anchor and current point can lie in any corner, so min and max are taken per
            // axis to get a rectangle with width and height of at least zero.
            if (this.owner.owner.anchorPoint != null && this.owner.owner.currentPoint != null) {
                float minX = Math.min(this.owner.owner.anchorPoint.x, this.owner.owner.currentPoint.x);
                float minY = Math.min(this.owner.owner.anchorPoint.y, this.owner.owner.currentPoint.y);
                float maxX = Math.max(this.owner.owner.anchorPoint.x, this.owner.owner.currentPoint.x);
                float maxY = Math.max(this.owner.owner.anchorPoint.y, this.owner.owner.currentPoint.y);
                this.owner.repaintBorder(minX, minY, maxX, maxY, maxX - minX, maxY - minY);
            }

            // An empty polygon has no meaningful bounds, so at least one point is required before
            // repainting.
            if (this.owner.owner.dragPolygon != null && this.owner.owner.dragPolygon.npoints > 0) {
                this.owner.owner.context.getViewerContext().getView().repaint(this.owner.owner.dragPolygon.getBounds());
            }
        }
    }
}
