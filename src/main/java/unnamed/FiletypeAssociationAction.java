/*
 * Menu action that registers file type associations through FileTypeRegistrar for the application
 * frame, once storage reports that it is writable.
 */
package unnamed;

import java.io.IOException;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class FiletypeAssociationAction extends MenuAction
{
	public FiletypeAssociationAction(AppFrame frame)
	{
		super(frame, "Register Filetype Associations");
	}

	@Override
	public final void execute()
	{
		// If storage isn't writable, a warning about registry permissions is shown and
		// registration is not attempted.
		if (!frame().getStorage().isWritable())
		{
			new MessageDialog(
					MessageType.WARNING,
					new PermissionMessage("You do not have the permissions to modify the Windows registry."),
					frame().getWindow().getFrame(),
					null
					).configure();
			return;
		}
		try
		{
			// An IOException from registration is only printed to the stack trace, and the user
			// sees no dialog.
			FileTypeRegistrar.register(frame().getWindow().getFrame());
		} catch (IOException e)
		{
			e.printStackTrace();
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
