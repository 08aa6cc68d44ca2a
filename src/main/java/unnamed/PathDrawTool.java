package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

import javax.vecmath.Point2f;

/**
 * <p>
 * A tool that draws a path.
 * </p>
 */
public final class PathDrawTool extends AbstractEditTool {

	// - Fields

	/**
	 * The simplifier applied to freehand paths.
	 */
	private final static GreedySimplifier pathSmoother;
	static {
		pathSmoother = new GreedySimplifier();
		// The simplifier is static, so every PathDrawTool instance shares these tolerances and its
		// input.
		pathSmoother.setFineTolerance(2);
		pathSmoother.setLongLookahead(15);
	}

	/**
	 * The draw mode, determining whether to use freehand or click-drawing
	 * instructions. When set to 0, freehand mode is used. When set to 1,
	 * click-drawing mode is used.
	 */
	private int mode = 0;

	/**
	 * The path being drawn to the drawing panel.
	 */
	private FreehandPath currentPath;

	/**
	 * The point being held by the cursor, which is committed upon the next
	 * click.
	 */
	private MarkedPoint2f pendingPoint;

	// - Constructor

	/**
	 * Instantiates a new PathDrawTool.
	 * 
	 * @param context
	 *            the drawing workspace
	 */
	public PathDrawTool(final Workspace context) {
		super(context);
	}

	// - Presentation

	// Lifecycle
	@Override
	protected final void doUpdate() {

		// Restore the cursor
		context.getCursorManager().restore();
	}

	@Override
	public final void doRefresh() {
		context.getDocument().getToolState();
	}

	// - MOUSE EVENTS

	@Override
	protected final void doMouseReleased(final MouseEvent e) {

		// Finish freehand draws
		if (currentPath != null && mode != 1) {
			currentPath.addPoint(new MarkedPoint2f(snapToGrid((float) e.getX()),
					snapToGrid((float) e.getY())), true);
			context.reset();
		} else {
			doMouseDragged(e);
		}
	}

	@Override
	protected final void doMouseDragged(final MouseEvent e) {

		// Let the cursor move
		if (currentPath != null) {
			if (pendingPoint == null) {
				pendingPoint = new MarkedPoint2f(snapToGrid((float) e.getX()),
						snapToGrid((float) e.getY()));
				currentPath.addPoint(pendingPoint, false);
			} else {

				// Shift to drag up-down or left-right
				if (e.isShiftDown() && currentPath.getPoints().size() > 1) {
					final Point2f p = new Point2f(snapToGrid((float) e.getX()),
							snapToGrid((float) e.getY()));
					final Point2f previous = (Point2f) currentPath.getPoints().get(
							currentPath.getPoints().size() - 2);
					final float dx = p.x - previous.x;
					final float dy = p.y - previous.y;
					if (Math.abs(dx) > Math.abs(dy)) {
						pendingPoint.set(p.x, previous.y);
					} else {
						pendingPoint.set(previous.x, p.y);
					}
				}

				// Handle normal, free-drag drawing
				else {

					// Snap to an existing point
					final Point2f p = new Point2f(snapToGrid((float) e.getX()),
							snapToGrid((float) e.getY()));
					double dist;
					double minDist = Double.POSITIVE_INFINITY;
					Point2f newPoint = null;
					// The last point is skipped because it is the pending point itself.
					for (final Point2f point : currentPath.getPoints()) {
						dist = point.distance(p);
						if (point != currentPath.getPoints().get(
								currentPath.getPoints().size() - 1)
								&& dist < Preferences.drawingHoverDistance.value
								&& dist < minDist) {
							newPoint = point;
						}
					}

					// Update point
					pendingPoint.set(newPoint == null ? p : newPoint);
				}
			}
		}
		context.reset();
	}

	@Override
	protected final void doMouseMoved(final MouseEvent e) {

		// Expand the FreehandPath being drawn
		if (mode == 0) {

			// Just create a new path
			currentPath = new FreehandPath();
		} else {

			// Reset path if needed
			if (currentPath == null) {
				currentPath = new FreehandPath();

				// Add a point at the cursor
				currentPath.addPoint(new MarkedPoint2f(snapToGrid((float) e.getX()),
						snapToGrid((float) e.getY())), true);
			}

			// Snap toward the initial point
			if (pendingPoint != null
					&& pendingPoint.distance((Point2f) currentPath.getPoints().get(0)) < Preferences.drawingHoverDistance.value) {
				currentPath.getPoints().remove(currentPath.getPoints().size() - 1);
				commitPath(true);
			}

			// Reset the pending point to let the path be cleared
			pendingPoint = null;
		}

		context.getDocument().getToolState();
		context.reset();
	}

	@Override
	protected final void doMouseClicked(final MouseEvent e) {

		// Finish freehand draws
		if (mode == 0) {
			commitPath(false);
		}
	}

	@Override
	protected final void doMousePressed(final MouseEvent e) {

		// Finish draws on a double click (each single click of a polyline places a point)
		if (e.getClickCount() > 1) {
			commitPath(false);
		}
	}

	/**
	 * Commits the current path.
	 */
	private void commitPath(final boolean closed) {
		// At least two points are needed, and a two-point path whose ends are within the hover
		// distance is thrown away as an accidental click.
		if (currentPath != null
				&& currentPath.getPoints().size() > 1
				&& !(currentPath.getPoints().size() == 2 && currentPath
						.getPoints().get(0)
						.distance(
								(Point2f) currentPath.getPoints().get(
										currentPath.getPoints().size() - 1)) < Preferences.drawingHoverDistance.value)) {

			// Simplify the path
			final FreehandPath added = new FreehandPath();
			if (mode == 0) {
				pathSmoother.setPoints(currentPath.getPoints());
				ArrayList result = pathSmoother.getSimplified();
				final ArrayList<MarkedPoint2f> newResult = new ArrayList<MarkedPoint2f>();
				for (final Point2f p : (ArrayList<Point2f>) result) {
					// The cast assumes the simplifier returns the same MarkedPoint2f objects it
					// was given.
					newResult.add((MarkedPoint2f) p);
				}
				added.setPoints(newResult);
			} else {
				added.setPoints(currentPath.getPoints());
			}

			// Set the closed and smooth flags
			added.setClosed(closed);
			added.setSmooth(mode == 0);
			context.getDocument().getShapeCreator().commitNewShape(added);
		}

		// Finish the update
		finishUpdate();
	}

	// - KEYS

	@Override
	protected final void doKeyPressed(final KeyEvent e) {

		// Cancel the current path
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			currentPath = null;
			context.getDocument().getToolState();
			pendingPoint = null;
			context.reset();
		}

		// Show Shift update
		if (this.mode == 1 && e.getKeyCode() == KeyEvent.VK_SHIFT) {
			Point location = getPointerLocation();
			// Replays a drag at the pointer position so that the Shift constraint shows at once,
			// without moving the mouse.
			doMouseDragged(new MouseEvent(e.getComponent(), MouseEvent.MOUSE_MOVED,
					e.getWhen(), e.getModifiersEx(), location.x, location.y,
					1, false));
		}
	}

	@Override
	public final void finishUpdate() {

		// Reset fields
		currentPath = null;
		context.getDocument().getToolState();
	}

	@Override
	protected final void doKeyReleased(final KeyEvent e) {

		// Show Shift update
		if (this.mode == 1 && e.getKeyCode() == KeyEvent.VK_SHIFT) {
			Point location = getPointerLocation();
			doMouseDragged(new MouseEvent(e.getComponent(), MouseEvent.MOUSE_MOVED,
					e.getWhen(), e.getModifiersEx(), location.x, location.y,
					1, false));
		}
	}

	// - Rendering and creation

	// Graphics
	@Override
	protected final void paintContent(final Graphics2D g) {

		// Draw the current path
		if (currentPath != null
				&& currentPath.getPoints() != null
				&& currentPath.getPoints().size() > 0) {
			final GeneralPath pathToDraw = new GeneralPath();
			pathToDraw.moveTo(currentPath.getPoints().get(0).x,
					currentPath.getPoints().get(0).y);
			for (int i = 1; i < currentPath.getPoints().size(); i++) {
				final Point2f p = (Point2f) currentPath.getPoints().get(i);
				pathToDraw.lineTo(p.x, p.y);
			}
			g.draw(pathToDraw);
		}
	}

	// - Properties

	/**
	 * Sets the draw mode used by this instance.
	 *
	 * @param mode
	 *            the draw mode
	 */
	public final void setMode(final int mode) {
		this.mode = mode;
	}
}
