/*
 * Places a pending item under the cursor and commits it on a click. Mouse moves store the
 * grid-snapped cursor position as the origin in the document's shared DrawingToolState.
 * paintContent draws the state's pendingEdit centred on that origin, mirrored while Control is
 * held. A click sets a snapped point one pixel past the origin and asks the shape creator to
 * commit. Refreshing or cancelling clears both points, so nothing is drawn and clicks are ignored
 * until the cursor moves again.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.vecmath.Point2f;

/**
 * 
 * Renders a pending insertion at the cursor position
 * 
 */
public final class DragTool extends AbstractEditTool
{
	private String label;
	private boolean active;

	public DragTool(final Workspace editor)
	{
		super(editor);
	}
	
	@Override
	protected final void doUpdate()
	{
		controls.getCursorManager().applyLockedCursor();
	}

	@Override
	protected final void doRefresh()
	{
		// Clearing origin makes paintContent return early and doMouseClicked ignore clicks until
		// the next mouse move sets it again.
		controls.getDocument().getToolState().origin = null;
		controls.getDocument().getToolState().setSnapped(null, false);
	}

	@Override
	protected final void doKeyPressed(final KeyEvent e)
	{
		// Key press and release both call reset, because paintContent reads the Control state
		// afresh on every paint to decide mirroring.
		controls.reset();
	}
	
	/**
	 * @see unnamed.AbstractEditTool#cancelEdit()
	 */
	@Override
	public final void cancelEdit()
	{
		controls.getDocument().getToolState().origin = null;
		controls.getDocument().getToolState().setSnapped(null, false);
	}
	
	@Override
	protected final void doKeyReleased(KeyEvent e)
	{
		controls.reset();
	}

	@Override
	protected final void doMouseReleased(final MouseEvent e)
	{
		// The origin only moves here if one already exists, meaning the mouse has moved since the
		// last refresh or cancel.
		if (controls.getDocument().getToolState().origin != null)
		{
			controls.getDocument().getToolState().origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
			controls.reset();
		}
	}

	@Override
	protected final void doMouseDragged(final MouseEvent e)
	{}

	@Override
	protected final void doMouseMoved(final MouseEvent e)
	{
		controls.getDocument().getToolState().origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		controls.reset();
	}

	@Override
	protected final void doMouseClicked(final MouseEvent e)
	{
		if (controls.getDocument().getToolState().origin == null) return;
		controls.getDocument().getToolState().origin = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		// The snapped point sits one pixel diagonally past the origin. For example, a click that
		// snaps to (40,60) gives origin (40,60) and snapped (41,61) before the commit.
		controls.getDocument().getToolState().setSnapped(new Point2f(snapToGrid(e.getX()) + 1, snapToGrid(e.getY()) + 1), false);
		controls.getDocument().getShapeCreator().commitNewShape(null);
	}
	
	@Override
	protected final void paintContent(final Graphics2D g)
	{
		final DrawingToolState toolState = controls.getDocument().getToolState();
		if (toolState.pendingEdit == null || toolState.origin == null) return;
		toolState.pendingEdit.setMirrored(InputEventHandler.isControlDown());
		// x and y are half the pending item's bounds, so the item is centred on the cursor. For
		// example, 30 by 20 bounds translate by origin minus (15,10).
		final float x = (float) toolState.pendingEdit.getBounds().getWidth() / 2f;
		final float y = (float) toolState.pendingEdit.getBounds().getHeight() / 2f;
		g.translate(toolState.origin.x - x, toolState.origin.y - y);
		toolState.pendingEdit.paint(g);
		// Reverses the translation so later drawing with g is not offset.
		g.translate(-toolState.origin.x + x, -toolState.origin.y + y);
	}

	public final String getLabel()
	{
		return label;
	}

	public final void setLabel(final String label)
	{
		this.label = label;
	}

	public final boolean isActive()
	{
		return active;
	}

	public final void setActive(final boolean active)
	{
		this.active = active;
	}
}
