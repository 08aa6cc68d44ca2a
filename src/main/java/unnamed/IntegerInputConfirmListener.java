/*
 * Confirm handler for an integer-input dialog: it stores the integer field's raw text, not a
 * parsed number, as the dialog's answer, then closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IntegerInputConfirmListener implements ActionListener {

	private IntegerTextField field;
	private MessageDialog dialog;

	IntegerInputConfirmListener(final MessageDialog dialogObject, final IntegerTextField fieldObject) {
		dialog = dialogObject;
		field = fieldObject;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		dialog.answer = field.getText();
		dialog.dispose();
	}
}
