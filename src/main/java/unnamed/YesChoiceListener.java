/*
 * Button handler that records YES as the dialog's result code before disposing the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class YesChoiceListener implements ActionListener {

	private MessageDialog dialog;

	YesChoiceListener(final MessageDialog dialogObject) {
		dialog = dialogObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.resultCode = DialogOption.YES;
		dialog.dispose();
	}
}
