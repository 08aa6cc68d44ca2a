/*
 * Menu action, bound to shortcutModifier plus slash, that opens the user guide. It uses the local
 * guide file when one exists and otherwise a PDF URL on the web site.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class UserGuideItem extends MenuAction
{
	/**
	 * Static, so callers can open the guide without a UserGuideItem instance.
	 */
	public static void openUserGuide()
	{
		if (Files.exists(AppPaths.userGuideFile))
		{
			BrowserLauncher.openFile(AppPaths.userGuideFile);
		} else
		{
			// The URL is the base URL, then downloads/, then the product's save text, then
			// UserGuide.pdf, joined with no separators added.
			StringBuilder path = new StringBuilder(WebUrls.getBaseUrl());
			path.append("downloads/");
			path.append(AppInfo.product.save());
			path.append("UserGuide.pdf");
			BrowserLauncher.openUrl(path.toString());
		}
	}

	public UserGuideItem(AppFrame frame)
	{
		super(frame, "User Guide");
	}

	@Override
	public final void execute()
	{
		openUserGuide();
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
		return KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, shortcutModifier);
	}
}
