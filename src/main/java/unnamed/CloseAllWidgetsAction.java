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
	public final void perform()
	{
		for (WidgetDialog widget : (ArrayList<WidgetDialog>) frame().getSidebar().getWidgets())
		{
			if (widget.isVisible())
			{
				widget.hideWidget();
			}
		}
	}

	@Override
	public final void initMenuItem(JMenuItem item)
	{
	}

	@Override
	public final void updateMenuItem(JMenuItem item, int id)
	{
	}

	@Override
	public final String getDescription()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return null;
	}
}
