/*
 * Cancel hides the dialog, calls revertOptions and then revert on every pane. Only after those
 * steps does it save options and reset the owner, so the save always follows every revert.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreferencesCancelListener implements ActionListener {

	private PreferencesWindow dialog;

	private AppFrame overseer;

	PreferencesCancelListener(PreferencesWindow dialog, AppFrame overseer) {
		this.dialog = dialog;
		this.overseer = overseer;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.dialog.setVisible( false );
		this.dialog.revertOptions();
		for (PreferencePane panel : this.dialog.panels) {
			panel.revert();
		}
		this.dialog.saveOptions();
		this.overseer.reset();
	}

}
