package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the support form, filled in with the product, version, license and system (as the support item).
 */
public final class ReportProblemItem extends MenuAction
{
	/**
	 * Has no icon and no shortcut, so both configure hooks and both getters have nothing to set
	 * up.
	 */
	public ReportProblemItem(AppFrame frame)
	{
		super(frame, "Report a Problem");
	}

	@Override
	public final void execute()
	{
		BrowserLauncher.openUrl(WebUrls.getSupportUrl(frame()));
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
