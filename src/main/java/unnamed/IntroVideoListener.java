/*
 * Opens the product's intro video URL in the browser when clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IntroVideoListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		BrowserLauncher.openUrl(AppInfo.product.getVideoUrl());
	}

}
