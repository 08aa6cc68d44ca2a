/*
 * Backs the dialog's undo button by asking the workspace's scroll handler to close the
 * stoichiometry dialog, without any apply step.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UndoListener implements ActionListener
{
	private Workspace editor;
	
	UndoListener(final Workspace editor)
	{
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		editor.getScrollHandler().closeStoichDialog();
	}
}
