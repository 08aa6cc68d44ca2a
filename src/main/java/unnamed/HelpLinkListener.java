/*
 * Opens the base URL from WebUrls in the browser whenever an action event fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpLinkListener implements ActionListener
{

    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
	{
		BrowserLauncher.openUrl(WebUrls.getBaseUrl());
	}
}
