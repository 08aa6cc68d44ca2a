/*
 * Menu action that logs out of the stored account and then refreshes the online tool, so that it
 * reflects the logged-out state.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LogoutAction extends MenuAction
{
	public LogoutAction(AppFrame frame)
	{
		super(frame, "Logout");
	}

	@Override
	public final void execute()
	{
		frame().getStorage().logout();
		frame().getWindow().getToggleTool().getOnlineTool().refresh();
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
		// Only the item with id 0 is updated. It is enabled only while storage reports a login.
		if (id != 0)
		{
			return;
		}
		item.setEnabled(frame().getStorage().isLoggedIn());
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
