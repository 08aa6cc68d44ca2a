/*
 * Clear button handler for the online settings panel: it empties the stored username and password
 * preferences and the two matching fields on the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearCredentialsListener implements ActionListener {

	private OnlineSettingsPanel panel;

	ClearCredentialsListener(final OnlineSettingsPanel settingsPanel) {
		panel = settingsPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		Preferences.username.value = null;
		Preferences.password.value = null;
		panel.usernameField.setText(null);
		panel.passwordField.setText(null);
	}
}
