package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Repaints the recent colour panel when the mouse leaves the row of swatches, so no swatch is
 * left drawn as hovered.
 */
final class RecentColorMouseListener extends MouseAdapter {
	private final RecentColorPanel owner;

	RecentColorMouseListener(RecentColorPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		// The whole panel is repainted, because this listener does not know which swatch was
		// hovered.
		this.owner.repaint();
	}
}
