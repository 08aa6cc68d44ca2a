/*
 * Swing action that closes the given preferences window through closeWindow whenever it fires.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class EscapeKeyAction extends AbstractAction {

	private PreferencesWindow window;

	EscapeKeyAction(PreferencesWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.window.closeWindow();
	}

}
