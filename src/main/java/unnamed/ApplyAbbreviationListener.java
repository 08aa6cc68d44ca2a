/*
 * Opens the abbreviation editor on the entry selected in the dialog's list, passing mode 1 and the
 * list model.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyAbbreviationListener implements ActionListener
{
	// References
	private Workspace settings;
	private AbbreviationsDialog dialog;
	
	ApplyAbbreviationListener(AbbreviationsDialog dialog, Workspace workspace)
	{
		this.dialog = dialog;
		this.settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// A negative index means no row is selected, so there is nothing to edit.
		if (this.dialog.model.getSelectedIndex() < 0) return;
		this.settings.getViewerContext().getActions().getStructureMenu().getAbbreviationsMenu().getAbbreviations().showAbbreviationDialog(AbbreviationRefresher.getEntry(this.dialog.model.getSelectedIndex()), 1, this.dialog.model);
	}
}
