/*
 * Menu action that creates a QuickStartDialog for its frame. It has no icon, no shortcut and no
 * per-item setup.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class QuickStartAction extends MenuAction
{
	public QuickStartAction(AppFrame frame)
	{
		super(frame, "Quick Start Guide");
	}

	@Override
	public final void execute()
	{
		new QuickStartDialog(frame());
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
