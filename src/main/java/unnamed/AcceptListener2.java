package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accept just closes the window; options stay as they were edited.
 */
final class AcceptListener2 implements ActionListener {

	private PreferencesWindow window;

	AcceptListener2(PreferencesWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		this.window.closeWindow();
	}

}
