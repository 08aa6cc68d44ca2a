package unnamed;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Base class for drop handlers. Subclasses override onEvent and can map screen points into
 * component coordinates.
 */
public abstract
class DropHandler {

	/**
	 * The component whose coordinate space points are converted into
	 */
	protected JComponent component;


	public DropHandler() {
		this(null);
	}


	@SuppressWarnings("WeakerAccess")
	public
	DropHandler(JComponent _component) {
		component = _component;
	}


	/**
	 * Handles an event; does nothing by default.
	 */
	public
	void onEvent(DropEvent _event) {}


	protected final
	Point toComponentPoint(Point screenPos) {
		// The point is copied because convertPointFromScreen rewrites its argument in place.
		final Point p = (Point)screenPos.clone();

		SwingUtilities.convertPointFromScreen(p, component);

		return p;
	}

}
