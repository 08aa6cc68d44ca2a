/*
 * Restore Defaults applies default values through the dialog and refreshes every page with
 * BasePanel.updating set, so page listeners stay quiet. It then saves options and resets the
 * owner, leaving the dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RestoreDefaultsListener implements ActionListener {

	private PreferencesWindow dialog;

	private AppFrame overseer;

	RestoreDefaultsListener(PreferencesWindow dialog, AppFrame overseer) {
		this.dialog = dialog;
		this.overseer = overseer;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.dialog.restoreDefaults();
		BasePanel.updating = true;
		for (PreferencePane panel : this.dialog.panels) {
			panel.refreshAll();
			// let individual panels do updates as necessary, too
			panel.refresh();
		}
		BasePanel.updating = false;
		this.dialog.saveOptions();
		this.overseer.reset();
	}

}
