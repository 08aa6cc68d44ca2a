/*
 * Preferences page for online behaviour, with an update-check option, an optional account block
 * and a button that purges third-party credentials. The account block holds the username and
 * password fields, the Clear and Validate buttons and the sync checkbox, and it is built only when
 * the app configuration enables online accounts. Its listeners read the package-visible fields
 * directly. refresh copies the stored credentials and the automatic-login flag into those
 * controls, and does nothing when the block was never built.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public final class OnlineSettingsPanel extends PreferencePane {

	private JCheckBox syncCheckBox;
	/**
	 * Package-visible so the validate and clear listeners can read and reset them; they stay null
	 * when online accounts are off.
	 */
	JTextField usernameField;
	JPasswordField passwordField;
	private JButton validateButton, clearButton;

	public OnlineSettingsPanel(final AppFrame frame) {
		super("Online", "online");
		
		addSection("Connections");
		addLabeledRow("Automatically Check for Updates when Loading", new BooleanOption(
				Preferences.checkUpdatesDuringSplash, ""));
		
		if (AppConfigReader.onlineAccount) {
		// Three rows by two columns: a label and field for the username, the same for the
		// password, then the Clear and Validate buttons.
		final JPanel accountPanel = new JPanel(new GridLayout(3, 2));
		accountPanel.setBorder(new TitledBorder("Login Information"));
		accountPanel.add(new JLabel("Username"));
		accountPanel.add(usernameField = new JTextField(8));
		accountPanel.add(new JLabel("Password"));
		accountPanel.add(passwordField = new JPasswordField(8));
		accountPanel.add(clearButton = new JButton("Clear"));
		accountPanel.add(validateButton = new JButton("Validate"));

		validateButton.addActionListener(new ValidateListener(this, frame));

		clearButton.addActionListener(new ClearCredentialsListener(this));

		syncCheckBox = new JCheckBox("Sync with Account at Startup");
		addPairRow(syncCheckBox, accountPanel);
		// The sync checkbox toggles automatic login and enables or disables the account panel's
		// contents to match.
		syncCheckBox.addActionListener(new SyncToggleListener(accountPanel));
	}
		
		addSection("Third Party Credentials");
		addSmallNote(
				"To purge all third party credentials (GSRS, LabArchives, etc.) associated with this user account for Structura, press this button. " +
						"Third party credentials are associated with this operating system user account. <strong>DO NOT</strong> store credentials for third party tools unless you are the " +
						"only person to use this account.");
		final JButton button = new JButton("Purge 3rd Party Credentials");
		final GridConstraints cons = getConstraints().copy();
		// The button takes the rest of the row.
		cons.gridwidth = GridBagConstraints.REMAINDER;
		add(button, cons);

		button.addActionListener(new PurgeCredentialsListener(frame));
	}

	@Override
	public final void refresh() {
		// usernameField is null when online accounts are off, and then there is nothing to
		// refresh.
		if (usernameField != null) {
			usernameField.setText(Preferences.username.value);
			passwordField.setText(Preferences.password.value);
			if (Preferences.automaticLogin.value) {
				syncCheckBox.setSelected(true);
				validateButton.setEnabled(true);
				clearButton.setEnabled(true);
			} else {
				syncCheckBox.setSelected(false);
				validateButton.setEnabled(false);
				clearButton.setEnabled(false);
			}
			usernameField.setEnabled(Preferences.automaticLogin.value);
			passwordField.setEnabled(Preferences.automaticLogin.value);
			validateButton.setEnabled(Preferences.automaticLogin.value);
		}
	}

	@Override
	public final void revert() {
		// do nothing
	}
}
