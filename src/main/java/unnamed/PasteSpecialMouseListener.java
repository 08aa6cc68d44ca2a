package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a paste option closes the dialog and pastes that option, as the Paste button
 * does for the selected one.
 */
final class PasteSpecialMouseListener extends MouseAdapter {
	private PasteSpecialDialog dialog;
	private PasteOptions handler;

	PasteSpecialMouseListener(PasteSpecialDialog dialog, PasteOptions handler) {
		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public final void mouseClicked(MouseEvent event) {
		// Single clicks do nothing here.
		if(event.getClickCount() == 2) {
			// The dialog is closed before the paste runs.
			this.dialog.dispose();
			this.handler.pasteOption(-1);
		}
	}
}
