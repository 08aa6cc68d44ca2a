package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Makes the Close/Continue button dismiss the dialog, which saves the tip settings and frees its
 * slot.
 */
final class CloseDialogListener2 implements ActionListener {

	private GuideDialog md;

	CloseDialogListener2(GuideDialog md) {
		this.md = md;
	}

	public final void actionPerformed(ActionEvent e) {
		md.dismiss();
	}

}
