package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the figure clicked in the list of extracted figures, as ListKeyListener does for the keys.
 */
final class FigureMouseListener extends MouseAdapter {

	/**
	 * The owning recover Office file dialog.
	 */
	private final RecoverOfficeFileDialog dialog;

	FigureMouseListener(final RecoverOfficeFileDialog recoverOfficeFileDialog) {
		this.dialog = recoverOfficeFileDialog;
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		final int selection = dialog.figureList.getSelectedIndex();
		// Nothing is previewed when the list has no selection.
		if (selection != -1) {
			dialog.showResult(selection);
		}
	}
}
