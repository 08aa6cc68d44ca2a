/*
 * Opens the stored link through BrowserLauncher on any mouse click, whatever the button or click
 * count.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final
class LinkClickListener extends MouseAdapter {
	private String link;

	LinkClickListener(final String link) {
		this.link = link;
	}

	@Override
	public final
	void mouseClicked(MouseEvent e) {
		BrowserLauncher.openUrl(link);
	}
}
