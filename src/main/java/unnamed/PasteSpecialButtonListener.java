/*
 * On Paste, disposes the dialog before calling pasteOption(-1) on the options handler.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasteSpecialButtonListener implements ActionListener {

	private PasteSpecialDialog dialog;
	private PasteOptions handler;

	PasteSpecialButtonListener(PasteSpecialDialog dialog, PasteOptions handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	public final void actionPerformed(ActionEvent event) {
		this.dialog.dispose();
		this.handler.pasteOption(-1);
	}
}
