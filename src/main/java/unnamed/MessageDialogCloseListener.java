/*
 * Button handler that only disposes the dialog, leaving its result code and answer as they were.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageDialogCloseListener implements ActionListener {

	private MessageDialog dialog;

	MessageDialogCloseListener(final MessageDialog dialogObject) {
		dialog = dialogObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.dispose();
	}
}
