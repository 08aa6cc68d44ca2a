/*
 * Menu action that opens in the browser the support URL built for this frame. Its shortcut is
 * shortcutModifier plus Alt plus slash.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SupportItem extends MenuAction
{
	public SupportItem(AppFrame frame)
	{
		super(frame, "Contact Customer Service");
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
		// The masks are added, which equals combining them as long as shortcutModifier doesn't
		// already include Alt.
		return KeyStroke.getKeyStroke(KeyEvent.VK_SLASH, shortcutModifier + InputEvent.ALT_DOWN_MASK);
	}
}
