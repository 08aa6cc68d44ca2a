/*
 * Handles the Show/Hide Minimizer Widget button by casting the quick start dialog's owner to
 * AppContext and reading its toolbar state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinimizerWidgetListener implements ActionListener {

	private QuickStartDialog quickStartDialog;

	MinimizerWidgetListener(QuickStartDialog quickStartDialog) {
		this.quickStartDialog = quickStartDialog;
	}

	public final void actionPerformed(ActionEvent e) {
		((AppContext)quickStartDialog.owner).getToolbarState();
		throw null;
	}

}
