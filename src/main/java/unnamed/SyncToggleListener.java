/*
 * Sync checkbox handler: it flips the automatic-login preference, then passes the new value to
 * setEnabledRecursive for the account panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class SyncToggleListener implements ActionListener {

	private JPanel panel;

	SyncToggleListener(final JPanel accountPanel) {
		panel = accountPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		Preferences.automaticLogin.toggle();
		ButtonBarFactory
				.setEnabledRecursive(panel, Preferences.automaticLogin.value);
	}
}
