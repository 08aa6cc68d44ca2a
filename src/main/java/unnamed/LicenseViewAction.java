/*
 * Menu action that reads the license text bundled as a classpath resource and shows it in a text
 * dialog over the application frame.
 */
package unnamed;

import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LicenseViewAction extends MenuAction
{
	public LicenseViewAction(AppFrame frame)
	{
		super(frame, "View User License");
	}

	@Override
	public final void execute()
	{
		// This fallback text is shown if the read throws, because the dialog still opens after the
		// catch.
		String text = "Failed to load license file.";
		try
		{
			text = FileUtils.readAll(this.getClass().getResourceAsStream("/materials/legal/license.txt"));
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		ButtonBarFactory.showTextDialog("Acme Software License Agreement", text, frame().getWindow().getFrame(), true);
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
