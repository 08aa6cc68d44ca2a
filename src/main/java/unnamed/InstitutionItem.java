package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the page about site licenses, offered to users whose license is not part of an institution's.
 */
public final class InstitutionItem extends MenuAction
{
	public InstitutionItem(AppFrame frame)
	{
		super(frame, "Site Licenses for Institutions");
	}

	@Override
	public final void execute()
	{
		// The path is appended directly, so getBaseUrl must end with a separator.
		BrowserLauncher.openUrl(WebUrls.getBaseUrl() + "institutions");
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
		// This item has neither an icon nor a shortcut.
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return null;
	}
}
