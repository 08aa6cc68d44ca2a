/*
 * Menu action that opens a new about dialog over its frame, titled with the product name from
 * AppInfo. It has no icon, no shortcut and no per-item setup.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AboutItem extends MenuAction
{
	public AboutItem(AppFrame frame)
	{
		super(frame, "About " + AppInfo.product.getName());
	}

	@Override
	public final void execute()
	{
		new AboutDialog(frame()).setVisible(true);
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
