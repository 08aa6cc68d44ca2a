/*
 * Update button listener that shows a confirmation saying the product must be closed and
 * uninstalled before updating, and then opens the download page in the browser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateAvailableListener implements ActionListener
{
	private UpdateItem owner;

	UpdateAvailableListener(UpdateItem owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		MessageDialog message = new MessageDialog(
				MessageType.CONFIRM,
				new DialogMessage("Before Updating!", "You will need to close " + AppInfo.product.getName() + " and uninstall it before installing the update. "
						+ "The download page for the update will appear in your browser when you click the <strong>Close</strong> button."),
				owner.frame().getWindow().getFrame(),
				null
				);
		message.configure();
		// The browser opens once configure returns, whatever the user chose, because the result
		// code is never checked.
		BrowserLauncher.openUrl(WebUrls.getDownloadUrl());
	}
}
