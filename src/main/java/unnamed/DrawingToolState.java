package unnamed;

import javax.vecmath.Point2f;

/**
 * What the drawing tools are working on: the object a drag started from (primary), the object
 * chosen or under the pointer (secondary, hovered, hitResult, target), the points of the drag,
 * and the preview of a pending edit. The tools and the renderer share it through the document.
 */
public final class DrawingToolState {

	/** The object the current drag or edit starts from. */
	public DocumentModel primary;
	/** The object last chosen, e.g. for the context menu and the style actions. */
	public DocumentModel secondary;
	/** The object an action works on, e.g. an image to resize. */
	public DocumentModel target;
	/** The object found under the pointer. */
	public DocumentModel hitResult;
	/** The atom under the pointer while a bond is drawn. */
	public DrawableAtom hovered;
	/** What a drag brought in (a template dragged from the templates widget), kept for the drawing statistics. */
	public ClipboardTransfer dragHit;

	/** Where the drag began. */
	public Point2f origin;
	/** The drag end, after the constraints of the modifier keys. */
	public Point2f snapped;
	/** The fixed point of a rotation or a label placement. */
	public Point2f anchor;
	/** The points of the previewed chain or ring, as {x, y} pairs. */
	public float[][] dragCoords;
	/** The clip art placed by the pending edit. */
	public VectorDrawing pendingEdit;
	/** The bearing, in radians, from the rotation centre to where the rotation began. */
	public double initialAngle;

	/**
	 * The atom whose label previews what a drawing tool would place under the pointer; parked at
	 * (-100, -100), off the page, while no preview is wanted.
	 */
	private final DrawableAtom scratch = new DrawableAtom(-100f, -100f);

	/**
	 * Set whenever the drag changes or an edit resets the tool; the renderer refreshes the model
	 * before it paints and clears it.
	 */
	public boolean moved;

	public final DrawableAtom getScratch() {
		// The same atom is returned every time, so a preview moves it rather than replacing it.
		return this.scratch;
	}

	public final void setPrimary(DocumentModel primary) {
		this.primary = primary;
		this.moved = true;
	}

	public final void setSecondary(DocumentModel secondary) {
		this.secondary = secondary;
		// hitResult always follows the object chosen here.
		this.hitResult = secondary;
		this.moved = true;
	}

	/**
	 * Sets the drag end; null ends the drag and drops its preview. constrained tells whether
	 * Shift held the end to the drawing directions; the point is taken as given.
	 */
	public final void setSnapped(Point2f snapped, boolean constrained) {
		this.snapped = snapped;
		// A null end also drops the chain or ring preview points.
		if (snapped == null)
			this.dragCoords = null;
		this.moved = true;
	}

	/**
	 * The pointer moved to (x, y) during a drag from primary. With Shift the direction from the
	 * origin is held to steps of 30 degrees; Alt keeps the pointer as it is.
	 */
	public final void updateDrag(float x, float y, boolean shift, boolean alt) {
		Point2f end = new Point2f(x, y);
		// Without an origin, Shift has no effect.
		if (shift && !alt && this.origin != null) {
			double dx = x - this.origin.x, dy = y - this.origin.y;
			double length = Math.sqrt(dx * dx + dy * dy);
			double step = Math.PI / 6;
			// The direction snaps to the nearest multiple of 30 degrees and the length is kept.
			// Dragging (10, 3) from the origin gives about 16.7°, which rounds to 30°, so the end
			// is about (9.04, 5.22).
			double angle = Math.round(Math.atan2(dy, dx) / step) * step;
			end.set((float) (this.origin.x + length * Math.cos(angle)), (float) (this.origin.y + length * Math.sin(angle)));
		}
		this.setSnapped(end, shift && !alt);
		// The preview holds only two points, origin and end. Without an origin, the previous
		// dragCoords stay.
		if (this.origin != null)
			this.dragCoords = new float[][] { { this.origin.x, this.origin.y }, { end.x, end.y } };
	}

	/** The points (or atoms) of the chain the chain tool previews; null while none is drawn. */
	public java.util.ArrayList dragList;

	/**
	 * Forgets the drag (origin, end and previews); the picked objects stay, since the ring edit
	 * clears before each ring it generates from the primary.
	 */
	public final void clear() {
		this.origin = null;
		// Going through setSnapped also clears dragCoords and sets moved.
		this.setSnapped(null, false);
		this.dragList = null;
	}

	/** Sets the fixed point of a rotation or a label placement; null drops it. */
	public final void setAnchor(Point2f anchor) {
		this.anchor = anchor;
		this.moved = true;
	}

	/** The last point the drag reached (kept in anchor), from which the next step is measured. */
	public final void setSnapped(float x, float y) {
		// This overload leaves snapped alone; it only sets anchor and moved.
		this.setAnchor(new Point2f(x, y));
	}

	/** Whether Shift was held at the last click of a selection tool. */
	public boolean shiftDown;

	public final void setShiftDown(boolean shiftDown) {
		// Unlike the other setters, this does not set moved.
		this.shiftDown = shiftDown;
	}
}
