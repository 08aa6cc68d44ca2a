/*
 * Opens the abbreviation editor with no entry and mode 0, together with the dialog's list model.
 * Unlike the apply and remove listeners, it needs no selected row.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearAbbreviationListener implements ActionListener
{
	// References
	private Workspace settings;
	private AbbreviationsDialog dialog;
	
	ClearAbbreviationListener(AbbreviationsDialog dialog, Workspace workspace)
	{
		this.dialog = dialog;
		this.settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.settings.getViewerContext().getActions().getStructureMenu().getAbbreviationsMenu().getAbbreviations().showAbbreviationDialog(null, 0, this.dialog.model);
	}
}
