/*
 * Menu action that calls reset on the panel the window is currently showing. It has no icon, no
 * shortcut and no per-item setup.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DefaultWorkspaceAction extends MenuAction
{
	public DefaultWorkspaceAction(AppFrame frame)
	{
		super(frame, "Default Workspace");
	}

	@Override
	public final void execute()
	{
		frame().getWindow().getCurrentPanel().reset();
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
