/*
 * Undoable resize of a Label by replacing its start and end points: apply copies the new pair into
 * the shape's points and revert copies the old pair back. All four points are copied at
 * construction, and a null argument leaves that point at (0,0). A null shape makes apply and
 * revert do nothing.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class ResizeEdit extends ChangeAction {
	private final Point2f newEnd = new Point2f();
	private final Point2f oldEnd = new Point2f();
	private final Point2f newStart = new Point2f();
	private final Point2f oldStart = new Point2f();
	private final Label shape;

	public ResizeEdit(Workspace workspace, Point2f oldStart, Point2f newStart, Point2f oldEnd, Point2f newEnd, Label shape) {
		super(workspace);
		if (oldStart != null) {
			this.oldStart.set(oldStart);
		}

		if (newStart != null) {
			this.newStart.set(newStart);
		}

		if (oldEnd != null) {
			this.oldEnd.set(oldEnd);
		}

		if (newEnd != null) {
			this.newEnd.set(newEnd);
		}

		this.shape = shape;
	}

	@Override
	public final void apply() {
		if (this.shape != null) {
			this.shape.getStart().set(this.newStart);
			this.shape.getEnd().set(this.newEnd);
		}

	}

	@Override
	public final String describe() {
		// Reads the shape's name with no null check, unlike apply and revert.
		return "Resized " + this.shape.getName2().toLowerCase();
	}

	@Override
	public final void revert() {
		if (this.shape != null) {
			this.shape.getStart().set(this.oldStart);
			this.shape.getEnd().set(this.oldEnd);
		}

	}
}
