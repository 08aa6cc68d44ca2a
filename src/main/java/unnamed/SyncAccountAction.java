package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public final class SyncAccountAction extends MenuAction
{
	public SyncAccountAction(AppFrame frame)
	{
		super(frame, "Sync with Online Account...");
	}

	@Override
	public final void execute()
	{
		ModalDialog dialog = new ModalDialog(frame().getWindow().getFrame(), "Sync with Online Account");
		JComponent panel = dialog.getContentPanel();
		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createEmptyBorder(15, 10, 10, 10));
		GridConstraints gbc = new GridConstraints();
		ClearableTextField usernameField = new ClearableTextField(20);
		JPasswordField passwordField = new JPasswordField(20);
		JLabel usernameLabel = new JLabel("Username:");
		if (PlatformFlags.enabled)
		{
			gbc.anchor = GridBagConstraints.LINE_END;
			gbc.weightx = 0.1f;
		} else
		{
			gbc.anchor = GridBagConstraints.LINE_END;
		}
		form.add(usernameLabel, gbc);
		GridConstraints usernameConstraints;
		if (PlatformFlags.enabled)
		{
			usernameConstraints = gbc.nextColumn();
			usernameConstraints.anchor = GridBagConstraints.LINE_START;
			usernameConstraints.fill = GridBagConstraints.HORIZONTAL;
			usernameConstraints.weightx = 0.9f;
		} else
		{
			usernameConstraints = gbc.nextColumn();
			usernameConstraints.anchor = GridBagConstraints.LINE_START;
		}
		form.add(usernameField, usernameConstraints);
		JLabel passwordLabel = new JLabel("Password:");
		GridConstraints passwordLabelConstraints = gbc.nextRow();
		passwordLabelConstraints.anchor = GridBagConstraints.LINE_END;
		form.add(passwordLabel, passwordLabelConstraints);
		GridConstraints passwordConstraints;
		if (PlatformFlags.enabled)
		{
			passwordConstraints = gbc.nextColumn();
			passwordConstraints.anchor = GridBagConstraints.LINE_START;
			passwordConstraints.fill = GridBagConstraints.HORIZONTAL;
		} else
		{
			passwordConstraints = gbc.nextColumn();
			passwordConstraints.anchor = GridBagConstraints.LINE_START;
		}
		form.add(passwordField, passwordConstraints);
		form.add(new JLabel(" "), gbc.nextRow());
		JCheckBox rememberBox = new JCheckBox("Login at Startup");
		GridConstraints rememberConstraints = gbc.nextColumn();
		rememberConstraints.anchor = GridBagConstraints.LINE_START;
		form.add(rememberBox, rememberConstraints);
		panel.add(form, BorderLayout.CENTER);
		JButton loginButton = new JButton("Login");
		dialog.getRootPane().setDefaultButton(loginButton);
		loginButton.addActionListener(new SyncLoginListener(this, usernameField, passwordField, dialog, rememberBox));
		panel.add(ButtonBarFactory.createButtonBar(new Component[]{loginButton}, new Component[]{ButtonBarFactory.createCloseButton(dialog, null, false)}), BorderLayout.SOUTH);
		dialog.setVisible(true);
	}

	@Override
	public final void configure(JMenuItem item)
	{
	}

	@Override
	public final void configure(JMenuItem item, int id)
	{
	}

	@Override
	public final String getIconName()
	{
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke()
	{
		return KeyStroke.getKeyStroke(KeyEvent.VK_L, shortcutModifier + InputEvent.SHIFT_DOWN_MASK);
	}

	public final boolean login(JTextField usernameField, JPasswordField passwordField, ModalDialog dialog, int warningDelay, boolean remember)
	{
		if (!AppConfigReader.onlineAccount)
		{
			return false;
		}
		if (dialog != null)
		{
			dialog.getContentPane().setCursor(CursorManager2.wait);
		}
		String username = usernameField.getText();
		char[] password = passwordField.getPassword();
		if (username.length() == 0 || password.length == 0)
		{
			if (dialog != null)
			{
				dialog.getContentPane().setCursor(CursorManager2.defaultCursor);
			}
			MessageDialog message = new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Both fields must be completed."), frame().getWindow().getFrame(), null);
			message.configure();
		} else
		{
			new LoginHandler(frame(), username, new String(password), true, dialog, usernameField, passwordField, warningDelay, remember).execute();
		}
		// Wipe the password characters from memory.
		for (int i = 0; i < password.length; i++)
		{
			password[i] = '\u0000';
		}
		return frame().getStorage().isLoggedIn();
	}

	/** The tool that synchronizes with the account: this action. */
	public final SyncAccountAction getSyncTool()
	{
		return this;
	}
}
