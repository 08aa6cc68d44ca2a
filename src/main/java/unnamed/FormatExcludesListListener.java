/*
 * Opens the format excludes dialog for the workspace, owned by the shared SettingsDialog instance,
 * when its button is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormatExcludesListListener implements ActionListener
{
	private Workspace settings;
	
	FormatExcludesListListener(Workspace workspace)
	{
		settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		FileChooserExcludes.showDialog(SettingsDialog.instance, settings);
	}
}
