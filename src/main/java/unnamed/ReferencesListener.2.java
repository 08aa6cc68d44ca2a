package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReferencesListener implements ActionListener
{
	private IsotopesAction owner;

	ReferencesListener(IsotopesAction o)
	{
		owner = o;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		new ReferencesDialog(owner.workspace.getViewerContext().getOwnerFrame());
	}
}
