package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CollectWindowsAction extends MenuAction
{
	public CollectWindowsAction(AppFrame frame)
	{
		super(frame, "Collect Windows");
	}

	@Override
	public final void perform()
	{
		frame().getToolGroup().getToolHandler().collect();
		frame().getSidebar().arrange();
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
