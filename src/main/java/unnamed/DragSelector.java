package unnamed;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Drags a compound tile of the reaction editor: while the mouse is held, the tile's snapshot
 * (which the tile itself takes on press) follows the mouse on the editor's glass pane, and on
 * release every registered drop handler is told where the tile was dropped, in screen
 * coordinates.
 */
final class DragSelector implements MouseListener {

	private final ReactionEditor dialog;
	private final ArrayList<DropHandler> listeners = new ArrayList<DropHandler>();
	/**
	 * Must also be added as a motion listener on the tile, or the image does not follow drags.
	 */
	private final MouseMotionListener motionListener = new DragMotion();

	DragSelector(ReactionEditor dialog) {
		this.dialog = dialog;
	}

	public final void addListener(DropHandler handler) {
		this.listeners.add(handler);
	}

	public final MouseMotionListener getMotionListener() {
		return this.motionListener;
	}

	private void follow(MouseEvent e) {
		// The glass pane is fetched on every event instead of being kept.
		GlassPane glass = this.dialog.configure();
		// Converted from the tile's coordinates to the glass pane's, so the image is centred on
		// the pointer.
		glass.setCenter(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), glass));
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		GlassPane glass = this.dialog.configure();
		glass.setImage(this.dialog.getDragImage());
		glass.setVisible(true);
		glass.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		this.follow(e);
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		GlassPane glass = this.dialog.configure();
		glass.setImage(null);
		glass.setVisible(false);
		// The pane is hidden first, so even a press without an image leaves nothing on screen;
		// only then are drops without an image skipped.
		if (this.dialog.getDragImage() == null)
			return;
		// Read once, so every handler is given the same screen point.
		Point screen = e.getLocationOnScreen();
		// Handlers clear the drag once one of them takes the drop.
		for (DropHandler handler : new ArrayList<DropHandler>(this.listeners)) {
			// Handlers run in order of registration on a copy of the list; once one clears the
			// drag image, the later ones are not called.
			if (this.dialog.getDragImage() == null)
				break;
			handler.onEvent(new DropEvent(screen));
		}
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseExited(MouseEvent e) {
	}

	private final class DragMotion extends MouseAdapter {
		@Override
		public final void mouseDragged(MouseEvent e) {
			// A drag with no image does not move the glass pane.
			if (DragSelector.this.dialog.getDragImage() != null)
				DragSelector.this.follow(e);
		}
	}
}
