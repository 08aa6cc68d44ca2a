/*
 * Places rings on the drawing in two steps. While the shared tool state has no primary, pointer
 * handling runs a selection and hover pass, and a hovered bond is promoted to a glowing primary.
 * Once a primary is set, doMouseMoved builds an AddRingEdit from the snapped pointer and the shift
 * and alt keys, applies it and pushes it onto the undo stack. Key events and doUpdate replay the
 * hit tester's move handling at the current pointer, so the preview tracks modifier keys and
 * refreshes. paintContent draws that preview from the tool state's dragCoords, which finishUpdate
 * clears.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public final class RingDrawingTool extends AbstractEditTool
{
	/**
	 * In this class the ring type is read only by paintContent, to decide whether to label
	 * arbitrary and crown rings; it starts as CYCLOPROPANE.
	 */
	private RingType ringType = RingType.CYCLOPROPANE;

	/**
	Constructor.
	@param context The document frame.
	*/
	public RingDrawingTool(Workspace context)
	{
		super(context);
	}
	
	/**
	@see AbstractEditTool#doKeyPressed(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyPressed(KeyEvent e) 
	{
		// A null pointer location skips the update entirely.
		Point mousePosition = getPointerLocation();
		if (context.getDocument().getToolState().primary != null && mousePosition != null)
		{
			// Re-running handleMove with the new shift and alt state changes the preview without
			// any pointer motion.
			context.getDocument().getHitTester().handleMove(snapToGrid(mousePosition.x), 
					snapToGrid(mousePosition.y), e.isShiftDown(), e.isAltDown());
		}
	}

	/**
	@see AbstractEditTool#doKeyReleased(java.awt.event.KeyEvent)
	*/
	@Override
	protected final void doKeyReleased(KeyEvent e) 
	{
		Point mousePosition = getPointerLocation();
		if (context.getDocument().getToolState().primary != null && mousePosition != null)
		{
			context.getDocument().getHitTester().handleMove(snapToGrid(mousePosition.x), 
					snapToGrid(mousePosition.y), e.isShiftDown(), e.isAltDown());
		}
	}

	/**
	@see AbstractEditTool#doMouseClicked(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseClicked(MouseEvent e) 
	{
		// Outside single-click mode, clicks are ignored here.
		if (Preferences.drawingSingleClickMode.value) 
		{
			// With a primary set, a click commits the ring through the same path as doMouseMoved.
			if (context.getDocument().getToolState().primary != null)
				doMouseMoved(e);
		}
	}

	/**
	@see AbstractEditTool#doMouseDragged(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseDragged(MouseEvent e) 
	{
		// Without a primary there is no ring to preview, so a drag only refreshes selection and
		// hover at the snapped point.
		if (context.getDocument().getToolState().primary == null) 
		{
			context.getMouseHandler().selectAt(
					snapToGrid(e.getX()), 
					snapToGrid(e.getY()), true, false, true, false);
			return;
		}
		context.getDocument().getHitTester().handleMove(
				snapToGrid(e.getX()), 
				snapToGrid(e.getY()), e.isShiftDown(), e.isAltDown());
	}

	/**
	@see AbstractEditTool#doMouseReleased(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseReleased(MouseEvent e) 
	{
		// A release is handled exactly like a drag, updating hover or preview at the release
		// point.
		doMouseDragged(e);
	}

	/**
	@see AbstractEditTool#doMouseMoved(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseMoved(MouseEvent e) 
	{
		if (context.getDocument().getToolState().primary == null) 
		{
			// Only a bond can become the primary this way; a hovered atom is left as secondary.
			if ((context.getDocument().getToolState().secondary != null) && (context.getDocument().getToolState().secondary instanceof DrawableBond)) 
			{
				// adapt secondary to primary
				context.getDocument().getToolState().setPrimary(context.getDocument().getToolState().secondary); 
				context.getDocument().getToolState().setSecondary(null);
				context.getDocument().getToolState().primary.setGlowing(true);
				// Hover is cleared so the promoted bond shows only its glow.
				context.getDocument().getToolState().primary.setHovered(false);
				// reset tool state
				context.reset();
			} 
			else if (!context.getDocument().getHitTester().hitTest(
					snapToGrid(e.getX()), snapToGrid(e.getY()))) 
			{
				// Nothing was hit, so a selection pass runs at this point first.
				doMouseDragged(e);
				if (!Preferences.drawingRequireStartingAtom.value)
				{
					// When rings may start in empty space, the undo stack is marked pending and
					// the handler runs again on the same event.
					context.getUndoStackManager().markPending(true);
					doMouseMoved(e);
				}
			}
			// This runs on every branch without a primary, so the hit tester always sees the
			// latest position and modifiers.
			context.getDocument().getHitTester().handleMove(snapToGrid(e.getX()), 
					snapToGrid(e.getY()), e.isShiftDown(), e.isAltDown());
		} 
		else
		{
			AddRingEdit ringAction = new AddRingEdit(
					        context, snapToGrid(e.getX()), snapToGrid(e.getY()), 
					        e.isShiftDown(), e.isAltDown());
			// An empty edit records no undo step, but finishUpdate below still runs and clears the
			// preview.
			if (!ringAction.isEmpty()) 
			{
				ringAction.apply();
				context.getUndoStackManager().addEdit(ringAction, true);
				context.resetTool();
			}
			finishUpdate();
			// reset tool state
			context.reset();
		}
	}
	
	/**
	@see AbstractEditTool#doUpdate()
	*/
	@Override
	protected final void doUpdate() 
	{
		context.getCursorManager().applyLockedCursor();
		// A null pointer location means no synthetic event is sent.
		Point position = getPointerLocation();
		if (position != null)
		{
			// create dummy mouse event after refresh
			doMouseDragged(new MouseEvent(context.getViewerContext().getComponent(), 
					MouseEvent.MOUSE_MOVED, -1, 0, position.x, position.y, 1, false));
		}
	}
	
	/**
	@see AbstractEditTool#doRefresh()
	*/
	@Override
	protected final void doRefresh() 
	{
		resetSelection();
	}
	
	/**
	Returns the selected ring type.
	@return The selected ring type.
	*/
	public final RingType getRingType()
	{
		return ringType;
	}

	/**
	Changes the ring type to place on next click.
	@param ringType The new ring type.
	*/
	public final void setRingType(RingType ringType)
	{
		this.ringType = ringType;
	}

	/**
	@see AbstractEditTool#finishUpdate()
	*/
	@Override
	public final void finishUpdate() 
	{
		// Clearing dragCoords stops paintContent from drawing a stale preview; the next ring
		// starts from what the next press picks.
		context.getDocument().getToolState().dragCoords = null;
		resetEditState();
		// Only the glow is switched off here; the primary reference itself is not cleared by this
		// method.
		if (context.getDocument().getToolState().primary != null)
			context.getDocument().getToolState().primary.setGlowing(false);
		resetSelection();
	}
	
	
	/**
	@see AbstractEditTool#paintContent(Graphics2D)
	*/
	@Override
	protected final void paintContent(Graphics2D g) 
	{
		if (context.getDocument().getToolState().dragCoords != null)
		{
			// When the primary is a bond, the loop starts at edge 1 to 2, skipping the edge from
			// point 0 to point 1.
			int offset = context.getDocument().getToolState().primary instanceof DrawableBond ? 2 : 1; 
			for (int k = offset; k < context.getDocument().getToolState().dragCoords.length; k++) 
			{
				g.draw(new Line2D.Float(context.getDocument().getToolState().dragCoords[k - 1][0], context.getDocument().getToolState().dragCoords[k
						- 1][1], context.getDocument().getToolState().dragCoords[k][0],
						context.getDocument().getToolState().dragCoords[k][1]));
			}
			// This closing edge joins the last vertex back to the first; for six points, edges 0-1
			// through 4-5 come from the loop and 5-0 from here.
			g.draw(new Line2D.Float(
					context.getDocument().getToolState().dragCoords[context.getDocument().getToolState().dragCoords.length - 1][0],
					context.getDocument().getToolState().dragCoords[context.getDocument().getToolState().dragCoords.length - 1][1],
					context.getDocument().getToolState().dragCoords[0][0],
					context.getDocument().getToolState().dragCoords[0][1]));
			if (ringType == RingType.ARBITRARY || ringType == RingType.ARBITRARY_CROWN) 
			{
				// mark the oxygen positions of a crown ring
				if (ringType == RingType.ARBITRARY_CROWN && isCrownRing())  
				{
					String oxygen = Element2.OXYGEN.getSymbol();
					BoundsGraphics temp = new BoundsGraphics();
					temp.setFont(g.getFont());
					temp.drawString(oxygen, 0, 0);
					Rectangle2D rect = temp.getDrawnBounds();
					// An oxygen is drawn on every third vertex starting at index 2; a 12-point
					// ring gets them at 2, 5, 8 and 11, four in all. Each label is offset by the
					// centre of its measured bounds so that it sits centred on the vertex.
					for (int k = 2; k < context.getDocument().getToolState().dragCoords.length; k+=3) 
					{
						g.drawString(oxygen, context.getDocument().getToolState().dragCoords[k][0] - (float) rect.getCenterX(),
								context.getDocument().getToolState().dragCoords[k][1] - (float) rect.getCenterY());
					}
				}
				// label the ring size at its centre
				g.setColor(Color.BLACK); 
				g.setFont(Preferences.createFont(11.0f));
				// The label position is the plain mean of the vertices; six points summing to x =
				// 600 give midx = 100.
				float midx = 0f, midy = 0f;
				for (float[] coords : context.getDocument().getToolState().dragCoords) 
				{
					midx += coords[0];
					midy += coords[1];
				}
				midx /= context.getDocument().getToolState().dragCoords.length;
				midy /= context.getDocument().getToolState().dragCoords.length;
				BoundsGraphics temp = new BoundsGraphics();
				temp.setFont(g.getFont());
				// A 12-point crown ring reads "12-crown-4" and a 10-point crown ring reads
				// "10-crown"; an ARBITRARY ring of 12 shows just "12".
				String string = Integer.toString(context.getDocument().getToolState().dragCoords.length)
					+ (ringType == RingType.ARBITRARY_CROWN ? 
							"-crown" + (isCrownRing() ? "-" + (context.getDocument().getToolState().dragCoords.length / 3) : "") : "");
				temp.drawString(string, 0, 0);
				Rectangle2D rect = temp.getDrawnBounds();
				g.drawString(string, midx - (float) rect.getCenterX(), midy - (float) rect.getCenterY());
			}
		}
	}

	/**
	 * Whether the ring being drawn can be a crown ether: its size a multiple of three, one oxygen
	 * and two carbons per unit, e.g. 12 atoms for 12-crown-4.
	 */
	private boolean isCrownRing()
	{
		return context.getDocument().getToolState().dragCoords != null
				&& context.getDocument().getToolState().dragCoords.length % 3 == 0;
	}
}
