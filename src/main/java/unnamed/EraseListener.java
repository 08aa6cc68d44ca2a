/*
 * Empties the stoichiometry dialog's value field, then asks the scroll handler to end the edit
 * with apply set to true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EraseListener implements ActionListener
{
	private Workspace editor;
	private StoichiometryDialog dialog;
	
	EraseListener(final StoichiometryDialog dialog, final Workspace editor)
	{
		this.dialog = dialog;
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.valueField.setText(null);
		editor.getScrollHandler().endEdit(true);
	}
}
