package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves the point to where the canvas is pressed, as a drag does.
 */
final class DimensionsPressListener extends MouseAdapter {

	private DimensionsPanel owner;

	DimensionsPressListener(DimensionsPanel aThis) {
		owner = aThis;
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		// A press moves the point at once, without waiting for a drag event.
		this.owner.dragTo(e);
	}
}
