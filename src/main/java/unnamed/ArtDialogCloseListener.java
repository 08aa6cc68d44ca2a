/*
 * Handles the Close button by disposing the dialog and then resetting the tool selection;
 * ArtDialog passes itself for both arguments, so both fields refer to the same dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArtDialogCloseListener implements ActionListener {

	private ModalDialog dialog;
	private ArtDialog artDialog;

	ArtDialogCloseListener(ArtDialog ad, ArtDialog d) {
		this.artDialog = ad;
		this.dialog = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		dialog.dispose();
		artDialog.resetDialog();
	}

}
