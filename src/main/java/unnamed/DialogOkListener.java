package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the perspective dialog without accepting its changes.
 */
final class DialogOkListener implements ActionListener {

	/**
	 * The dialog whose result flag this listener clears and which it hides.
	 */
	private ParameterDialog dialog;

	DialogOkListener(ParameterDialog u) {
		dialog = u;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Set before hiding, so the result is already in place once the dialog closes.
		dialog.accepted = false;
		dialog.setVisible(false);
	}
}
