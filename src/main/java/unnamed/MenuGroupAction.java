/*
 * Menu action with caller-given text and no behavior. execute and both configure methods do
 * nothing, and icon and shortcut return null, so only the label matters.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class MenuGroupAction extends MenuAction
{
	public MenuGroupAction(Workspace workspace, String text)
	{
		super(workspace, text);
	}

	@Override
	public final void execute()
	{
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
