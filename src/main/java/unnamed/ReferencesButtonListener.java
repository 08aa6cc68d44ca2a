/*
 * Opens a new ReferencesDialog on the given frame each time the button fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

final class ReferencesButtonListener implements ActionListener {
	private JFrame frame;

	ReferencesButtonListener(JFrame frame) {
		this.frame = frame;
	}

	public final void actionPerformed(ActionEvent event) {
		new ReferencesDialog(this.frame);
	}
}
