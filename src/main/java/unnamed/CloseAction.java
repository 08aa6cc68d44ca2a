/*
 * Closes a ModalDialog by posting WINDOW_CLOSING to it, so its window listeners and default close
 * operation run just as they do for the title bar close button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {

	private ModalDialog window;

	CloseAction(ModalDialog owner) {
		this.window = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.window.dispatchEvent(new WindowEvent(this.window, WindowEvent.WINDOW_CLOSING));
	}
}
