/*
 * Keeps an open toolbar dropdown attached to its toolbar: whenever an ancestor of the listened
 * component moves, the static ToolDropdownButton.openDropdown, if set, is repositioned.
 */
package unnamed;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorMoveListener implements AncestorListener
{
	@Override
	public final void ancestorAdded(AncestorEvent event)
	{
	}

	@Override
	public final void ancestorMoved(AncestorEvent event)
	{
		if (ToolDropdownButton.openDropdown != null)
		{
			ToolDropdownButton.openDropdown.positionPopup();
		}
	}

	@Override
	public final void ancestorRemoved(AncestorEvent event)
	{
	}

}
