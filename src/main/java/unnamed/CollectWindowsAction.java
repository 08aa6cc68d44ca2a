/*
 * Menu action that docks the side toolbar of the frame's tool group and then has the sidebar
 * arrange its widgets. It has no icon, no shortcut and no per-item setup.
 */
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
	public final void execute()
	{
		frame().getToolGroup().getSideToolbar().dock();
		frame().getSidebar().arrange();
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
