/*
 * Validate button handler that logs in through the window's sync tool with the panel's username
 * and password fields, then reloads the frame's storage and refreshes the online tool.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValidateListener implements ActionListener {

	private AppFrame frame;
	private OnlineSettingsPanel panel;

	ValidateListener(final OnlineSettingsPanel settingsPanel, final AppFrame appFrame) {
		panel = settingsPanel;
		frame = appFrame;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		frame
				.getWindow()
				.getToggleTool()
				.getOnlineTool()
				.getSyncTool()
				.login(panel.usernameField,
						panel.passwordField, null, 1, true);
		frame.getStorage().reload();
		frame.getWindow().getToggleTool().getOnlineTool().refresh();
	}
}
