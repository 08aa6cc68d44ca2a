/*
 * Disposes the given dialog on each action, so any button wired with it closes that dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final
class DialogCloseListener implements ActionListener {
	private final JDialog dialog;

	DialogCloseListener(final JDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final
	void actionPerformed(final ActionEvent e) {
		dialog.dispose();
	}
}
