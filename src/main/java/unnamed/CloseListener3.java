package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener3 implements ActionListener {

	private ModalDialog dialog;
	private ArtDialog artDialog;

	CloseListener3(ArtDialog ad, ArtDialog d) {
		this.artDialog = ad;
		this.dialog = d;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Disposing does not fire windowClosing, so the tool reset is called explicitly.
		dialog.dispose();
		artDialog.resetDialog();
	}

}
