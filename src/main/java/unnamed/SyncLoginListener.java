/*
 * Login button listener for the sync dialog. On each click it passes the stored username field,
 * password field and dialog, a warning delay of 0, and the remember checkbox state to
 * SyncAccountAction.login.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;

final class SyncLoginListener implements ActionListener
{
	private ClearableTextField usernameField;
	private JPasswordField passwordField;
	private ModalDialog dialog;
	private JCheckBox rememberCheckBox;
	private SyncAccountAction owner;

	SyncLoginListener(SyncAccountAction syncAction, ClearableTextField usernameField, JPasswordField passwordField, ModalDialog dialog, JCheckBox rememberCheckBox)
	{
		owner = syncAction;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.dialog = dialog;
		this.rememberCheckBox = rememberCheckBox;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// The checkbox is read at click time, so changes made after the listener was built still
		// count. The boolean that login returns is ignored.
		owner.login(this.usernameField, passwordField, dialog, 0, rememberCheckBox.isSelected());
	}
}
