package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PlaceholderAction extends MenuAction
{
	public PlaceholderAction(Workspace workspace, String text)
	{
		super(workspace, text);
	}

	@Override
	public final void perform()
	{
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
