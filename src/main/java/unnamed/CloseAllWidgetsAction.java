/*
 * Menu action that hides each sidebar widget currently on screen. It has no icon, no shortcut and
 * no per-item setup.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CloseAllWidgetsAction extends MenuAction
{
	public CloseAllWidgetsAction(AppFrame frame)
	{
		super(frame, "Close All Widgets");
	}

	@Override
	public final void execute()
	{
		for (WidgetDialog widget : frame().getSidebar().getWidgets())
		{
			// Only visible widgets get hideWidget, so hidden ones are skipped rather than hidden a
			// second time.
			if (widget.isVisible())
			{
				widget.hideWidget();
			}
		}
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return null;
	}
}
