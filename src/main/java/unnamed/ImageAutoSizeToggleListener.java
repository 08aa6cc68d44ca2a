/*
 * Enables the image page's forced-size and scale-to-fit controls only while automatic sizing is
 * off, reading the preference at each event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImageAutoSizeToggleListener implements ActionListener
{
	private ImageSettingsPage page;
	
	ImageAutoSizeToggleListener(ImageSettingsPage page)
	{
		this.page = page;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		this.page.forceSizeBox.setEnabled(!Preferences.imageAutomaticallySize.value);
		this.page.scaleContentsBox.setEnabled(!Preferences.imageAutomaticallySize.value);
	}
}
