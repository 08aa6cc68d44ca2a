/*
 * Opens the user guide through UserGuideItem when the guide dialog's User Guide button is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserGuideListener implements ActionListener {

	private AppFrame owner;

	UserGuideListener(AppFrame owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		UserGuideItem.openUserGuide();
	}

}
