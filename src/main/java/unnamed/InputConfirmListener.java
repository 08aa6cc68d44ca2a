/*
 * Confirm handler for a text-input dialog: it copies the field's text into the dialog's answer
 * before disposing, so the answer is set once the dialog closes.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputConfirmListener implements ActionListener {

	private ClearableTextField field;
	private MessageDialog dialog;

	InputConfirmListener(final MessageDialog dialogObject, final ClearableTextField fieldObject) {
		dialog = dialogObject;
		field = fieldObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.answer = field.getText();
		dialog.dispose();
	}
}
