package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the users' forum on the maker's website.
 */
public final class ForumItem extends MenuAction
{
	public ForumItem(AppFrame frame)
	{
		super(frame, "User Forum");
	}

	@Override
	public final void execute()
	{
		// The text "forum" is appended with no separator, so the base URL needs its trailing
		// slash.
		BrowserLauncher.openUrl(WebUrls.getBaseUrl() + "forum");
	}

	/**
	 * The item takes no extra setup, icon or shortcut.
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
