/*
 * Undoable edit that moves a 2D point in place: apply writes the stored new position into the
 * target and revert writes the old one back. Both positions are copied at construction, and a null
 * argument leaves that position at (0,0).
 */
package unnamed;

import javax.vecmath.Point2f;

public final class MoveControlPointEdit extends ChangeAction {
	private final Point2f target;
	private final Point2f oldPosition = new Point2f();
	private final Point2f newPosition = new Point2f();

	public MoveControlPointEdit(Workspace workspace, Point2f target, Point2f oldPosition, Point2f newPosition) {
		super(workspace);
		this.target = target;
		if (oldPosition != null) {
			this.oldPosition.set(oldPosition);
		}

		if (newPosition != null) {
			this.newPosition.set(newPosition);
		}

	}

	@Override
	public final void apply() {
		if (this.target != null) {
			this.target.set(this.newPosition);
		}

	}

	@Override
	public final String describe() {
		return "Moved control point";
	}

	@Override
	public final void revert() {
		if (this.target != null) {
			this.target.set(this.oldPosition);
		}

	}
}
