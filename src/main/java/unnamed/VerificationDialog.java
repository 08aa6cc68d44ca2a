package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * Asks for a license code and sends it to the license server (ActivationHandler). The server's
 * answer decides: errors are shown over this dialog, and a verified license ends in
 * showActivationResult. At startup the program has no license, so closing the dialog there exits
 * the program, and a successful activation asks for a restart.
 */
public final class VerificationDialog extends ModalDialog {

	private final AppFrame app;
	private final VerificationMode mode;
	private final JTextField codeField = new JTextField(28);

	public VerificationDialog(AppFrame app, VerificationMode mode) {
		// When app or its window is null the dialog gets no owner frame. Both checks sit inside
		// the super call because nothing may run before it.
		super(app == null || app.getWindow() == null ? null : app.getWindow().getFrame(), "Activate " + AppInfo.config.getName());
		this.app = app;
		this.mode = mode;
		JPanel form = new JPanel(new BorderLayout(0, 8));
		form.setBorder(new EmptyBorder(12, 12, 0, 12));
		form.add(new JLabel("Please enter the license code for " + AppInfo.config.getName() + ":"), BorderLayout.NORTH);
		form.add(codeField, BorderLayout.CENTER);
		getContentPanel().add(form, BorderLayout.CENTER);

		JButton activate = new JButton("Activate");
		activate.addActionListener(this::activate);
		// Pressing Enter in the code field activates, the same as the button.
		getRootPane().setDefaultButton(activate);
		JButton purchase = new JButton("Purchase");
		purchase.addActionListener(new PurchaseAction());
		// At startup the close button reads "Exit" because closing the dialog in that mode ends
		// the program (see windowClosed).
		JButton close = ButtonBarFactory.createCloseButton(this, mode == VerificationMode.STARTUP ? "Exit" : "Cancel", false);
		getContentPanel().add(ButtonBarFactory.createPanel(new Component[] { close, activate }, new Component[] { purchase }), BorderLayout.SOUTH);
	}

	private void activate(ActionEvent e) {
		// Surrounding whitespace is trimmed first, so a field holding only spaces counts as empty
		// and is never sent to the server.
		String code = codeField.getText().trim();
		if (code.length() == 0) {
			new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Please enter a license code."), this, null).configure();
			return;
		}
		ActivationHandler.activateLicense(code, this);
	}

	/**
	 * Called by ActivationHandler once the server's license file has been written and verified.
	 */
	public final void showActivationResult(int remainingActivations, int remainingDays) {
		StringBuilder message = new StringBuilder();
		// Singular and plural follow each count. For example, remainingDays 1 gives "1 more day",
		// and 30 gives "30 more days"; activations work the same way.
		message.append(AppInfo.config.getName()).append(" has been activated. The license is valid for ").append(remainingDays)
				.append(remainingDays == 1 ? " more day" : " more days").append(", and ").append(remainingActivations)
				.append(remainingActivations == 1 ? " activation remains." : " activations remain.");
		// Only startup mode asks for a restart, because in that mode the program ends when this
		// dialog closes.
		if (mode == VerificationMode.STARTUP) {
			message.append(" Please start ").append(AppInfo.config.getName()).append(" again to use it.");
		}
		new MessageDialog(MessageType.MESSAGE, new DialogMessage("Activation Complete", message.toString()), this, null).configure();
		dispose();
	}

	/**
	 * At startup nothing else runs without a license, so the program ends with this dialog.
	 */
	@Override
	public void windowClosed(WindowEvent e) {
		// The base class handles the close before the program may be shut down below.
		super.windowClosed(e);
		if (mode == VerificationMode.STARTUP) {
			// Without an AppFrame there is nothing to exit through, so the JVM is stopped directly
			// with status 0.
			if (app != null) {
				app.exit();
			} else {
				System.exit(0);
			}
		}
	}
}
