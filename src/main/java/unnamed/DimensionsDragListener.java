/*
 * Forwards mouse drags on the dimensions canvas to DimensionsPanel.dragTo, which scales and clamps
 * the point; plain mouse moves are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class DimensionsDragListener implements MouseMotionListener {

	private DimensionsPanel owner;

	DimensionsDragListener(DimensionsPanel aThis) {
		owner = aThis;
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		this.owner.dragTo(e);
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
	}
}
