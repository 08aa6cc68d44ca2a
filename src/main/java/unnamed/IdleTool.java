/*
 * Overrides every hook of the edit tool with an empty body. While this tool is current, mouse,
 * key, refresh, cancel and paint calls change nothing and draw nothing. Only the constructor does
 * any work, passing the workspace to the base class.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * 
 * A tool that does nothing.
 * 
 */
public final class IdleTool extends AbstractEditTool
{
	public IdleTool(final Workspace editor)
	{
		super(editor);
	}

	@Override
	protected final void doUpdate()
	{}

	@Override
	protected final void doRefresh()
	{}

	@Override
	protected final void doKeyPressed(final KeyEvent e)
	{}

	/**
	 * @see unnamed.AbstractEditTool#cancelEdit()
	 */
	@Override
	public final void cancelEdit()
	{}
	
	@Override
	protected final void doKeyReleased(KeyEvent e)
	{}

	@Override
	protected final void doMouseReleased(final MouseEvent e)
	{}

	@Override
	protected final void doMouseDragged(final MouseEvent e)
	{}

	@Override
	protected final void doMouseMoved(final MouseEvent e)
	{}

	@Override
	protected final void doMouseClicked(final MouseEvent e)
	{}
	
	@Override
	protected final void paintContent(final Graphics2D g)
	{}
}
