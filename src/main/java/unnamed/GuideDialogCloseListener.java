/*
 * Dismisses the guide dialog when its Close or Continue button fires, saving tip settings.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GuideDialogCloseListener implements ActionListener {

	private GuideDialog md;

	GuideDialogCloseListener(GuideDialog md) {
		this.md = md;
	}

	public final void actionPerformed(ActionEvent e) {
		md.dismiss();
	}

}
