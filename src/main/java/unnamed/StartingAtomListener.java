/*
 * Saves the owner's settings through a new SettingsStore each time the Require Starting Atom
 * option is toggled in the quick start dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartingAtomListener implements ActionListener {

	private QuickStartDialog quickStartDialog;

	StartingAtomListener(QuickStartDialog quickStartDialog) {
		this.quickStartDialog = quickStartDialog;
	}

	public final void actionPerformed(ActionEvent e) {
		new SettingsStore(quickStartDialog.owner).save();
	}

}
