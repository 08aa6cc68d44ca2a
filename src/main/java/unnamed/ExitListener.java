/*
 * Button handler that closes the dialog and then ends the whole application with exit status zero.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

	private MessageDialog dialog;

	ExitListener(final MessageDialog dialogObject) {
		dialog = dialogObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.dispose();
		System.exit(0);
	}
}
