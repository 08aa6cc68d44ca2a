/*
 * Copies the generated script text, fixed at construction, to the system clipboard when clicked.
 * It does this only under an unrestricted license.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyToClipboardListener implements ActionListener
{
	private String code;

	private GenerateCodeListener owner;

	CopyToClipboardListener(GenerateCodeListener generator, String text)
	{
		this.owner = generator;
		code = text;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		MessageDialog dialog;
		// Without an unrestricted license a trial-restriction warning is shown over the owner
		// generator's main frame and nothing is copied.
		if (!LicenseType.current().isUnrestricted())
		{
			(dialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), owner.controller.owner.getWindow().getFrame(), null)).configure();
			return;
		}
		SystemClipboard.getInstance().copyDocumentOptions(Workspace.getInstance5(), code, null, null, null);
	}
}
