/*
 * Button handler that records NO as the dialog's result code and then disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoChoiceListener implements ActionListener {

	private MessageDialog dialog;

	NoChoiceListener(final MessageDialog dialogObject) {
		dialog = dialogObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.resultCode = DialogOption.NO;
		dialog.dispose();
	}
}
