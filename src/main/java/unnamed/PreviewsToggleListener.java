/*
 * Asks the open-file chooser to rebuild its preview when the previews option toggles, and does
 * nothing if that chooser is not a PreviewOpenChooser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviewsToggleListener implements ActionListener
{
	private Workspace settings;
	
	PreviewsToggleListener(Workspace workspace)
	{
		settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.settings.getLayout();
		if (ActionType.OPEN.getChooser() instanceof PreviewOpenChooser)
		{
			this.settings.getLayout();
			((PreviewOpenChooser)ActionType.OPEN.getChooser()).updatePreview();
		}
	}
}
