package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Repaints every window after one of the interface colours changed, so hover, selection, lasso,
 * guide and icon colours show at once.
 */
final class ColorRefreshListener implements ActionListener {

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Skipped while BasePanel.updating is set, so a batch of colour changes does not repaint
		// every window once per change.
		if (BasePanel.updating) {
			return;
		}
		for (Window window : Window.getWindows()) {
			window.repaint();
		}
	}
}
