/*
 * When the listened component moves, the open dropdown in ToolDropdownButton.openDropdown, if any,
 * is repositioned, then hidden and shown again; the hidden, resized and shown events are ignored.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class ComponentMoveListener implements ComponentListener
{
	@Override
	public final void componentHidden(ComponentEvent event)
	{
	}

	@Override
	public final void componentMoved(ComponentEvent event)
	{
		if (ToolDropdownButton.openDropdown != null)
		{
			ToolDropdownButton.openDropdown.positionPopup();
			ToolDropdownButton.openDropdown.hidePopup();
			ToolDropdownButton.openDropdown.showPopup();
		}
	}

	@Override
	public final void componentResized(ComponentEvent event)
	{
	}

	@Override
	public final void componentShown(ComponentEvent event)
	{
	}

}
