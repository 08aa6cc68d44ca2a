/*
 * Button listener that opens a references dialog over the owner frame of its item's workspace
 * viewer context. The frame is looked up when the button is clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IonizationEnergiesListener implements ActionListener
{
	private IonizationEnergiesItem owner;

	IonizationEnergiesListener(IonizationEnergiesItem o)
	{
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		new ReferencesDialog(owner.workspace.getViewerContext().getOwnerFrame());
	}
}
