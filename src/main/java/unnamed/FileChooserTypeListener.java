/*
 * Refreshes the whole workspace layout through getLayout().refreshAll() when the filechooser type
 * selection fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileChooserTypeListener implements ActionListener
{
	private Workspace settings;
	
	FileChooserTypeListener(Workspace workspace)
	{
		settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.settings.getLayout().refreshAll();
	}
}
