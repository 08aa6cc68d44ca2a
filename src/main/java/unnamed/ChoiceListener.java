/*
 * Button handler that records CANCEL as the dialog's result and then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoiceListener implements ActionListener {

	private MessageDialog dialog;

	ChoiceListener(final MessageDialog dialogObject) {
		dialog = dialogObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Set before dispose so the result is already in place when the dialog closes.
		dialog.resultCode = DialogOption.CANCEL;
		dialog.dispose();
	}
}
