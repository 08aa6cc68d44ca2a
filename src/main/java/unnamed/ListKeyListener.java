package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A key listener that updates the preview when the user scrolls.
 *
 */
final class ListKeyListener implements KeyListener {

	/**
	 * The owning recover Office file dialog.
	 */
	private RecoverOfficeFileDialog dialog;

	/**
	 * Constructor initializes the dialog.
	 *
	 * @param recoverOfficeFileDialog the dialog
	 */
	ListKeyListener(final RecoverOfficeFileDialog recoverOfficeFileDialog) {
		this.dialog = recoverOfficeFileDialog;
	}

	/**
	 * No handler.
	 *
	 * @param e the key event
	 */
	@Override
	public final void keyTyped(final KeyEvent e) {
	}

	/**
	 * No handler.
	 *
	 * @param e the key event
	 */
	@Override
	public final void keyPressed(final KeyEvent e) {
	}

	/**
	 * Shows the selected result when a key is released.
	 *
	 * @param e the key event
	 */
	@Override
	public final void keyReleased(final KeyEvent e) {
		final int selection = dialog.figureList.getSelectedIndex();
		// Nothing is previewed when the list has no selection.
		if (selection != -1) {
			dialog.showResult(selection);
		}
	}
}
