package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
An editing mode for rotating 3D models from a 2D view in real-time. This
editing mode is integrated with the renderer and performs a number of 
internal calculations.
*/
public final class RotateTool extends AbstractEditTool 
{
	/**
	 * Trackball radius in pixels, set on press; floored at 10 so the division below never uses a
	 * near-zero density.
	 */
	private float radius;
	private Point2f startPoint, lastPoint;
	private Point3f centroid;
	private AtomListEdit rotateAction;
	
	/**
	Constructor.
	@param context The document frame.
	*/
	public RotateTool(Workspace context)
	{
		super(context);
	}
	
	/**
	@see AbstractEditTool#doKeyPressed(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyPressed(KeyEvent e)
	{
		
	}
	
	/**
	@see AbstractEditTool#doKeyReleased(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyReleased(KeyEvent e) 
	{
		
	}
	
	/**
	@see AbstractEditTool#doMouseClicked(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseClicked(MouseEvent e)
	{
		// The press, move and click handlers here form one gesture: moved captures the start,
		// released rotates, clicked commits the undo entry.
		context.getCursorManager().setCursor2(CursorManager2.openHand3D);
		if (!context.getRenderer().isRotationEnabled() || context.getRenderer().getSelectedAtoms().isEmpty())
			return;
		// The undo entry is recorded only when the pointer ended away from where the gesture
		// started.
		boolean change = (startPoint.x != snapToGrid(e.getX())) 
				|| (startPoint.y != snapToGrid(e.getY()));
		radius = 0f;
		centroid = null;
		if (change)
		{
			rotateAction.recordPositions();
			StringBuilder str = new StringBuilder();
			str.append("Rotated ").append(context.getRenderer().getSelectedAtoms().size()).append(" atoms in 3D");
			rotateAction.setDescription(str.toString());
			context.getUndoStackManager().addEdit(rotateAction, true);
			context.reset();
		}
		rotateAction = null;
	}
	
	/**
	@see AbstractEditTool#doMouseDragged(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseDragged(MouseEvent e)
	{

	}

	/**
	@see AbstractEditTool#doMouseReleased(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseReleased(MouseEvent e)
	{
		if (!context.getRenderer().isRotationEnabled() || context.getRenderer().getSelectedAtoms().isEmpty())
			return;
		final float x = snapToGrid(e.getX());
		final float y = snapToGrid(e.getY());
		Matrix rotate;
		if (Preferences.rotationsUseQuarternians.value)
			rotate = RotationMatrices.trackballRotation(centroid.x, centroid.y, lastPoint, x, y, radius);
		else
		{
			float xr = x - lastPoint.x;
			float yr = y - lastPoint.y;
			// Pixel deltas are scaled by 1.3 times the radius, e.g. radius 350 makes a 455-pixel
			// drag give a unit rotation argument.
			float density = radius * 1.3f;
			rotate = RotationMatrices.deltaRotation(-xr / density, yr / density);
		}
		// apply directly
		for (DrawableAtom ai : context.getRenderer().getSelectedAtoms())
		{
			Matrix location;
			// Offsets from the centroid are rotated, so atoms turn about the centroid rather than
			// the origin.
			HomogeneousPoint r = new HomogeneousPoint(new float [] {
			         ai.getLocation().x - centroid.x, 
			         ai.getLocation().y - centroid.y, 
			         ai.getLocation().z - centroid.z, 
			         0});
			// rotate and translate into place
			location = rotate.multiply(r);
			ai.setPositionZ(
			         (float) location.get(0, 0) + centroid.x,
			         (float) location.get(1, 0) + centroid.y, 
			         (float) location.get(2, 0) + centroid.z ); 
		}
		// Rotation is incremental: each call turns from the previous pointer position, not from
		// the start.
		lastPoint.set(x, y);
		context.resetTool();
		context.getRenderer().update();
		context.reset();
	}
	
	/**
	@see AbstractEditTool#doMouseMoved(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseMoved(MouseEvent e)
	{
		context.getCursorManager().setCursor2(CursorManager2.closedHand3D);
		if (!context.getRenderer().isRotationEnabled() || context.getRenderer().getSelectedAtoms().isEmpty())
			return;
		// Snapshot of the selected atoms taken before the rotation begins, for the undo entry.
		rotateAction = new AtomListEdit(context, context.getRenderer().getSelectedAtoms());
		// rotation radius from the drawing area size
		radius = Math.max(10, 
				 (float) Math.min(context.getRenderer().getBounds().getWidth(), 
						          context.getRenderer().getBounds().getHeight()) * 0.7f);
		context.getRenderer().beginRotation();
		centroid = context.getRenderer().getCentroid3D();
		startPoint = new Point2f(snapToGrid(e.getX()), snapToGrid(e.getY()));
		lastPoint = new Point2f(startPoint);
	}
	
	/**
	@see AbstractEditTool#doUpdate()
	*/
	@Override
	protected final void doUpdate() 
	{
		if (!context.getRenderer().isRotationEnabled())
			context.getRenderer().setRotationEnabled(true);
		context.getCursorManager().setCursor2(CursorManager2.openHand3D);
	}

	/**
	@see AbstractEditTool#doRefresh()
	*/
	@Override
	protected final void doRefresh() 
	{
		// do nothing
	}
	
	/**
	@see AbstractEditTool#finishUpdate()
	*/
	@Override
	public final void finishUpdate() 
	{
		// do nothing	
	}
	
	/**
	@see AbstractEditTool#paintContent(Graphics2D)
	*/
	@Override
	protected final void paintContent(Graphics2D g) 
	{
		// do nothing
	}

	/**
	Returns computed centroid point in the model coordinates.
	@return The centroid point.
	*/
	public final Point3f getCentroid()
	{
		return centroid;
	}

	/**
	 * The rotation under way (its undo step, taken when the gesture starts), or null between
	 * gestures; the selection keeps its pivot while it is set.
	 */
	public final AtomListEdit getMode()
	{
		return rotateAction;
	}
}
