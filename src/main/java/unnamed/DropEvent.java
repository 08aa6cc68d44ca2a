package unnamed;

import java.awt.Point;

/**
 * Holds the position a drop happened at. The point is stored and returned as given, and flags is
 * always 0.
 */
public final
class DropEvent {
	private final Point position;

	private final int flags;

	public
	DropEvent(Point _position) {
		flags = 0;
		position = _position;
	}


	/**
	 * @return The position this event was created with.
	 */
	public final
	Point getPosition() {
		return position;
	}

}
