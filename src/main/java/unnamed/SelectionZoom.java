package unnamed;

import gui.twod.SketchPanel;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * Zooms the document view to the current selection: the render scale becomes the largest of the
 * zoom box's scales at which the selection's drawn bounds (labels too) fit the visible part of the
 * view, and the selection is scrolled to the middle of the view on the given page.
 */
public final class SelectionZoom {

	private final Workspace workspace;

	public SelectionZoom(Workspace workspace) {
		this.workspace = workspace;
	}

	/**
	 * Zooms to the selection on the page with the given index (0 is the first page). With nothing
	 * selected the scale is kept.
	 */
	public final void zoomTo(int page) {
		SelectionOverlay selection = workspace.getRenderer();
		// Only a selection with padded bounds is zoomed to; otherwise nothing changes.
		Rectangle2D bounds = selection.hasSelection() ? selection.getPaddedBounds() : null;
		if (bounds == null) {
			return;
		}
		Rectangle visible = workspace.getDocumentView().getViewport().getVisibleRect();
		// A 15 pixel margin is kept on each side, as for the fitted scales of the zoom box.
		double scale = Math.min((visible.getWidth() - 30) / Math.max(bounds.getWidth(), 1.0),
				(visible.getHeight() - 30) / Math.max(bounds.getHeight(), 1.0));
		// Kept within the zoom box's fixed scales, 10% to 800%.
		scale = Math.max(0.1, Math.min(8.0, scale));
		// The largest of the zoom box's scales that fits, chosen in the box (which sets it), so that
		// the box shows it and Zoom In and Zoom Out step from it.
		int index = 0;
		// SCALE_VALUES must run from largest to smallest and reach 0.1 or less, or the index runs
		// past the end.
		while (ScaleComboBox.SCALE_VALUES[index] > scale)
			index++;
		scale = ScaleComboBox.SCALE_VALUES[index];
		workspace.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(index);
		// Lays the scroll pane out at the new scale before scrolling, so the scroll target is
		// measured at that scale.
		workspace.getDocumentView().getScrollPane().validate();

		SketchPanel first = workspace.getViewerContext().getSketchPanel();
		// Page 0, a negative page or one past the extra canvases falls back to the first panel;
		// page 1 is the first extra canvas.
		JComponent target = page <= 0 || page > first.getExtraCanvases().size() ? first : first.getExtraCanvases().get(page - 1);
		// Centres the selection: centre x 200 at scale 2 in an 800-wide view gives 400 - 400 = 0.
		target.scrollRectToVisible(new Rectangle((int) Math.round(bounds.getCenterX() * scale - visible.getWidth() / 2),
				(int) Math.round(bounds.getCenterY() * scale - visible.getHeight() / 2), visible.width, visible.height));
	}
}
