/*
 * Button listener that opens a references dialog over the owner frame of the isotopes action's
 * workspace viewer context, looked up on each click.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IsotopesReferencesListener implements ActionListener
{
	private IsotopesAction owner;

	IsotopesReferencesListener(IsotopesAction o)
	{
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		new ReferencesDialog(owner.workspace.getViewerContext().getOwnerFrame());
	}
}
