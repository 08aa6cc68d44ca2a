/*
 * Button listener that, on every click, builds a fresh ExportStyleSheetMenuAction for the stored
 * owner and runs its perform method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportStyleSheetListener implements ActionListener {

	private AppFrame overseer;

	ExportStyleSheetListener(AppFrame overseer) {
		this.overseer = overseer;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		new ExportStyleSheetMenuAction(this.overseer).perform();
	}

}
