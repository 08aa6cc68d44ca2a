package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the list of changes in each version of the program on the maker's website.
 */
public final class ChangelogItem extends MenuAction
{
	public ChangelogItem(AppFrame frame)
	{
		super(frame, "Version History");
	}

	@Override
	public final void execute()
	{
		// The product parameter is whatever AppInfo.current.save() returns.
		BrowserLauncher.openUrl(WebUrls.getBaseUrl() + "changelog?product=" + AppInfo.current.save());
	}

	/**
	 * This item needs no extra setup, icon or keyboard shortcut.
	 */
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
