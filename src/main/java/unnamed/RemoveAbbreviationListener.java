/*
 * Removes the selected abbreviation after a yes/no confirmation. On removal it deletes the name
 * from AbbreviationEntry.aliasesByName and refreshes the status-bar abbreviations panel. It then
 * rebuilds every atom's highlight, resets the tool and the view, and reloads the dialog list last.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

final class RemoveAbbreviationListener implements ActionListener
{
	// References
	private Workspace settings;
	private AbbreviationsDialog dialog;
	
	RemoveAbbreviationListener(AbbreviationsDialog dialog, Workspace workspace)
	{
		this.dialog = dialog;
		this.settings = workspace;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Nothing is selected when the index is negative.
		if (this.dialog.model.getSelectedIndex() < 0) return;
		
		MessageDialog message;
		(message = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Remove Abbreviation", "Do you want to remove '" + AbbreviationRefresher.getEntry(this.dialog.model.getSelectedIndex()).getName() + "' from the recognized abbreviations list?"), this.settings.getViewerContext().getFrame(), null)).configure();
		// Any answer other than YES leaves the list unchanged.
		if (message.getResultCode() == DialogOption.YES)
		{
			// The entry is fetched again by the still-current selected index and removed by its
			// name.
			AbbreviationEntry.aliasesByName.remove(AbbreviationRefresher.getEntry(this.dialog.model.getSelectedIndex()).getName());
			this.settings.getStatusBar().getOptionPanelValue().getAbbreviationsPanel().refresh();
			
			// Reset atom highlights
			DrawableAtom atom;
			// Labels may use the removed abbreviation, so every atom label is parsed again.
			Iterator i = this.settings.getDocument().getAtoms().iterator();
			while (i.hasNext())
			{
				(atom = (DrawableAtom)i.next()).getHighlight().rebuild();
			}
			
			// Reset the screen
			this.settings.resetTool();
			// The tool is reset first, then the view is redrawn after the highlights have been
			// rebuilt.
			this.settings.reset();
			
			// Refresh list of abbreviations
			AbbreviationRefresher.refresh(this.dialog.model);
		}
	}
}
