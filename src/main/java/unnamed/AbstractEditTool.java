package unnamed;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Base of the drawing tools of the workspace. It passes each input event to the matching hook of
 * the tool (doMouseClicked, doKeyPressed, ...) and gives the tools the workspace and the shared
 * helpers for pointer position, grid snapping and the hover and edit state. The hooks are named
 * apart from the events that reach them (see SketchPanel): a move reaches doMouseDragged, a press
 * doMouseMoved, a drag doMouseReleased, a release doMouseClicked and a click doMousePressed.
 */
public abstract class AbstractEditTool extends InputEventHandler {

	/** The workspace the tool edits; the tools name it context or controls. */
	protected final Workspace context;
	/**
	 * Same object as context; both fields hold the workspace given to the constructor.
	 */
	protected final Workspace controls;

	/** Set by a key hook when it handled the key, so that the key event is consumed. */
	protected boolean consumed;

	protected AbstractEditTool(Workspace workspace) {
		this.context = workspace;
		this.controls = workspace;
	}

	protected abstract void doUpdate();

	protected abstract void doRefresh();

	protected abstract void doKeyPressed(KeyEvent e);

	protected abstract void doKeyReleased(KeyEvent e);

	/**
	 * Unlike the other hooks this one has an empty default, so a tool that ignores clicks need not
	 * override it.
	 */
	protected void doMousePressed(MouseEvent e) {
	}

	protected abstract void doMouseReleased(MouseEvent e);

	protected abstract void doMouseDragged(MouseEvent e);

	protected abstract void doMouseMoved(MouseEvent e);

	protected abstract void doMouseClicked(MouseEvent e);

	/** Paints what the tool shows over the drawing while it works (previews, rubber bands). */
	protected abstract void paintContent(Graphics2D g);

	/** Drops an edit in progress. */
	public void cancelEdit() {
	}

	/** Called after an edit of the tool was applied. */
	public void finishUpdate() {
	}

	public void resetState() {
	}

	public void clearPath() {
	}

	@Override
	public final void update() {
		doUpdate();
	}

	@Override
	public final void refresh() {
		doRefresh();
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		doMousePressed(e);
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		doMouseReleased(e);
	}

	@Override
	public final void mouseDragged(MouseEvent e) {
		doMouseDragged(e);
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		doMouseMoved(e);
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		doMouseClicked(e);
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		// Cleared before each key hook, so a flag left by an earlier key cannot consume this one.
		consumed = false;
		doKeyPressed(e);
		if (consumed) {
			e.consume();
		}
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		consumed = false;
		doKeyReleased(e);
		if (consumed) {
			e.consume();
		}
	}

	/** The pointer position on the canvas, or null when the pointer is outside it. */
	protected final Point getPointerLocation() {
		return context.getViewerContext().getCanvas().getMousePosition();
	}

	/**
	 * A canvas coordinate (in pixels of the zoomed page) in page units, rounded to the grid set in
	 * the preferences (no grid: not rounded).
	 */
	protected final float snapToGrid(float v) {
		// Example: with a scale of 2 and a grid of 10, a canvas coordinate of 45 becomes 22.5 page
		// units and then round(2.25) * 10 = 20.
		v /= (float) Preferences.scaleRender.value;
		final int grid = Preferences.gridSnapDistance.value;
		// A grid of zero or below turns snapping off and also keeps the division below from using
		// zero.
		if (grid <= 0) {
			return v;
		}
		return Math.round(v / grid) * (float) grid;
	}

	/** The canvas coordinate of an event, snapped to the grid like the other tools' points. */
	protected final float translateEvent(int v) {
		return snapToGrid(v);
	}

	/** Whether the tool dispatcher holds input locked (a drag started by another part). */
	protected final boolean isLocked() {
		return context.getToolHandler().isLocked();
	}

	/** Forgets the items under the pointer and the picked item. */
	protected final void resetSelection() {
		context.getDocument().getToolState().setPrimary(null);
		context.getDocument().getToolState().setSecondary(null);
	}

	/** Forgets the drag of an edit in progress: its origin, its points and the pending edit. */
	protected final void resetEditState() {
		// The hover and picked items are left alone; resetSelection clears those.
		context.getDocument().getToolState().origin = null;
		context.getDocument().getToolState().dragCoords = null;
		context.getDocument().getToolState().pendingEdit = null;
	}
}
