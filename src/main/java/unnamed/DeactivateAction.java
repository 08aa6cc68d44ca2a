/*
 * Menu action that asks a yes/no question and, on yes, runs DeactivationHandler to release the
 * license on this computer. Deactivation is attempted only while the license file exists and its
 * modification time still matches the time recorded by LicenseVerifier.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DeactivateAction extends MenuAction
{
	public DeactivateAction(AppFrame frame)
	{
		super(frame, "Deactivate " + AppInfo.product.getName());
	}

	@Override
	public final void execute()
	{
		MessageDialog message = new MessageDialog(
				MessageType.QUESTION_YES_NO,
				new DialogMessage("Deactivate " + AppInfo.product.getName(), AppInfo.product.getName() + " will be deactivated on this computer and your license code can be used again to activate " + AppInfo.product.getName() + " on another computer. Continue?"),
				frame().getWindow().getFrame(),
				null
				);
		// configure shows the question, and the answer is read afterwards through getResultCode.
		message.configure();
		if (message.getResultCode() == DialogOption.YES)
		{
			// When the time can't be read, -1 stays and is compared as the string "-1".
			long modified = -1;
			try
			{
				modified = Files.getLastModifiedTime(AppPaths.licenseFile).toMillis();
			} catch (IOException e)
			{
			}
			// The time in milliseconds is compared as a decimal string with
			// LicenseVerifier.fileTime. If the file is gone or the times differ, the method
			// returns with no message.
			if (!Files.exists(AppPaths.licenseFile) || !Long.toString(modified).equals(LicenseVerifier.fileTime))
			{
				return;
			}
			new DeactivationHandler(frame()).execute();
		}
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
