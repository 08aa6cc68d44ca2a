package unnamed;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * A tool that draws orbitals.
 */
public final class OrbitalDrawingTool extends SelectionBaseTool {

	// - Fields

	/**
	 * The orbital drawn by this tool.
	 */
	private ShapeBase orbital;

	// - Constructor

	/**
	 * Instantiates a new OrbitalTool.
	 * 
	 * @param context
	 *            the drawing workspace
	 */
	public OrbitalDrawingTool(final Workspace context) {

		// Construct from superclass
		super(context);
		// The tool's drawing type; doUpdate sets the shape overlay to this same ORBITAL type.
		drawingType = GraphicType.ORBITAL;
	}

	// - Presentation

	@Override
	protected final void doUpdate() {
		super.doUpdate();

		// Set the overlay's draw mode
		context.getToolPanel().getShapeTool().clear();
		// The overlay is cleared before its type is set, so no earlier shape carries over into
		// orbital mode.
		context.getToolPanel().getShapeTool().setType(GraphicType.ORBITAL);
	}

	@Override
	protected final void doRefresh() {
		// After a refresh, orbital stays null until setOrbital is called. paintContent
		// dereferences it once origin and snapped are both set, so it must be assigned before
		// then.
		super.doRefresh();

		// Reset local state
		orbital = null;
	}

	// - MOUSE EVENTS

	@Override
	protected final void doMouseDragged(final MouseEvent e) {

		// Handle the origin click
		if (context.getDocument().getToolState().origin == null) {

			// Select the entity under the mouse cursor
			context.getMouseHandler().selectAt(snapToGrid((float) e.getX()),
					snapToGrid((float) e.getY()), true, false, true, false);

			// Stop if an object is under the cursor
			if (context.getDocument().getToolState().secondary != null) {
				// Stops before the superclass so that hovering an existing object never starts a
				// new orbital.
				context.getCursorManager().restore();
				return;
			}
		}
		super.doMouseDragged(e);
	}

	@Override
	protected final void doMouseMoved(final MouseEvent e) {

		// Handle the origin (if no origin and not hovering over an object)
		if (context.getDocument().getToolState().origin == null
				&& (context.getDocument().getToolState().secondary == null || !(context
						.getDocument().getToolState().secondary instanceof Item))) {

			// Set the orbital points
			Point2f snapped = new Point2f(snapToGrid((float) e.getX()),
					snapToGrid((float) e.getY()));
			// Here secondary cannot be an Item, because of the test above. It is cast to
			// DrawableObject, so any other hovered type would throw.
			if (context.getDocument().getToolState().secondary != null) {
				// Snaps the orbital origin to the hovered object's projected position rather than
				// the grid.
				snapped = GeomUtils.projectToPoint2f(((DrawableObject) context
						.getDocument().getToolState().secondary).getPosition());
			}

			// Set the origin and snapped points
			context.getDocument().getToolState().origin = snapped;
			context.getDocument().getToolState().setSnapped(snapped, e.isShiftDown());
			// Returning skips the superclass handler on the move that places the origin.
			return;
		}

		// Clear the hovered object unless it is a Item
		if (context.getDocument().getToolState().secondary instanceof Item) {
			super.doMouseMoved(e);
		} else {

			// Update ToolState
			context.getDocument().getToolState().setSecondary(null);
			// Both branches call the superclass, but only a hovered non-Item is cleared first.
			super.doMouseMoved(e);
		}
	}

	@Override
	protected final void dragTo(final MouseEvent e) {

		// Handle a drag
		Point2f snapped = new Point2f(snapToGrid((float) e.getX()),
				snapToGrid((float) e.getY()));
		// Alt or Shift turns off the fixed-length 15 degree snap, leaving the grid-snapped pointer
		// position.
		boolean shouldSnap = !(e.isAltDown() || e.isShiftDown());

		// Snap the end point
		if (shouldSnap) {

			// Round angle to the nearest 15 degrees
			final Point2f p = context.getDocument().getToolState().origin;
			// The snapped end point is placed at this fixed length from the origin, half a bond
			// times the orbital multiplier, not at the pointer distance.
			final float scale = DefaultRenderOptions.instance.bondsLength.value / 2
					* DefaultRenderOptions.instance.orbitalsLengthMultiplier.value;
			double angle = GeomUtils.bearing(p, snapped, 0.0, false);
			// 0.2617993877991494 is pi/12, which is 15 degrees, and 0.1308996938995747 is half of
			// that. Removing the remainder and adding a step when it is over half rounds to the
			// nearest step; 20 degrees gives remainder 5, so 15.
			final double extra = angle % 0.2617993877991494;
			angle -= extra;
			if (extra > 0.1308996938995747) {
				angle += 0.2617993877991494;
			}
			// y is subtracted because screen y grows downward.
			snapped.set(p.x + scale * (float) Math.cos(angle), p.y - scale
					* (float) Math.sin(angle));
		}
		context.getDocument().getToolState().setSnapped(snapped, e.isShiftDown());
	}

	// - Rendering

	@Override
	protected final void paintContent(final Graphics2D g) {
		if (this.context.getDocument().getToolState().origin != null
				&& this.context.getDocument().getToolState().snapped != null) {

			// Update the vectors on the preview
			orbital.getStartPoint().set(this.context.getDocument().getToolState().origin);
			orbital.getEndPoint().set(this.context.getDocument().getToolState().snapped);
			orbital.getGeometry().update();

			// Paint shape
			final ArrayList<Shape> result = new ArrayList<Shape>(orbital
					.getShapeType().getLobeCount());
			// addShapes must add at least getLobeCount shapes, and getStates must have as many
			// entries. The loop reads both up to that count.
			orbital.addShapes(result);
			for (int m = 0; m < orbital.getShapeType().getLobeCount(); m++) {

				// Draw orbitals
				Shape ovalP1 = result.get(m);
				// States[m] selects filled or outlined for each lobe; it is indexed the same way
				// as the shape type's lobes.
				if (orbital.getStates()[m]) {
					g.fill(ovalP1);
				} else {
					g.draw(ovalP1);
				}
			}
		}
	}

	// - Properties

	/**
	 * Gets the orbital that will be drawn by this OrbitalTool.
	 * 
	 * @return
	 * 		the drawn orbital
	 */
	public final ShapeBase getOrbital() {
		return orbital;
	}

	/**
	 * Sets the orbital to draw.
	 * 
	 * @param orbital
	 * 		the new orbital to draw
	 */
	public final void setOrbital(ShapeBase orbital) {
		this.orbital = orbital;
	}

	/** The orbital palette button that armed this tool last: the kind, shading and fill of the orbitals drawn. */
	private CurlyArrowTool orbitalType;

	public final CurlyArrowTool getOrbitalType() {
		return orbitalType;
	}

	public final void setOrbitalType(CurlyArrowTool orbitalType) {
		this.orbitalType = orbitalType;
	}
}
