package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accept closes the window, keeping the options as they were edited, then saves them (after the
 * close, whose release of resources would undo what saving applies).
 */
final class PreferencesAcceptListener implements ActionListener {

	private PreferencesWindow window;

	PreferencesAcceptListener(PreferencesWindow window) {
		this.window = window;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Closing comes first; saving before it would let the close undo what saving applies.
		this.window.closeWindow();
		this.window.saveOptions();
	}

}
