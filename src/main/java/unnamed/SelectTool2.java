/*
 * Handles selection: a drag runs a selection pass at the snapped pointer and shows the text cursor
 * while a secondary object is set, otherwise the default cursor. A move only updates scrolling
 * when a secondary exists, while the key, click and release handlers do nothing.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
An editing mode for selecting atoms and non-atom objects.
*/
public final class SelectTool2 extends AbstractEditTool
{
	/**
	Constructor.
	@param context The document frame.
	*/
	public SelectTool2(Workspace context)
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
		
	}

	/**
	@see AbstractEditTool#doMouseDragged(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseDragged(MouseEvent e) 
	{
		// These are the same selectAt flags that RingDrawingTool uses when it has no primary.
		context.getMouseHandler().selectAt(snapToGrid(e.getX()), snapToGrid(e.getY()), true, false, true, false);
		// The cursor is chosen after selectAt, so it reflects the secondary found by this pass.
		context.getCursorManager().setCursor2(context.getDocument().getToolState().secondary == null ? CursorManager2.defaultCursor : CursorManager2.text);
	}
	
	@Override
	protected final void doMouseReleased(MouseEvent e) 
	{
		
	}

	/**
	@see AbstractEditTool#doMouseMoved(java.awt.event.MouseEvent)
	*/
	@Override
	protected final void doMouseMoved(MouseEvent e) 
	{
		// Without a secondary object, a move leaves the scroll position unchanged.
		if (context.getDocument().getToolState().secondary != null)
			context.getScrollHandler().updateScroll();
	}
	
	/**
	@see AbstractEditTool#doUpdate()
	*/
	@Override
	protected final void doUpdate() 
	{
		context.getCursorManager().setCursor2(CursorManager2.defaultCursor);
	}
	
	/**
	@see AbstractEditTool#doRefresh()
	*/
	@Override
	protected final void doRefresh() 
	{
		// Refreshing the tool drops the current selection through the shared base helper.
		resetSelection();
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
	@see AbstractEditTool#finishUpdate()
	*/
	@Override
	public final void finishUpdate() 
	{
		// do nothing
	}
}
