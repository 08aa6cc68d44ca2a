/*
 * Menu action that opens a references dialog over the application frame. It has no icon, no
 * shortcut and no per-item setup.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ReferencesAction extends MenuAction
{
	public ReferencesAction(AppFrame frame)
	{
		super(frame, "References");
	}

	@Override
	public final void execute()
	{
		new ReferencesDialog(frame().getWindow().getFrame());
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
