package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Builds the cursors again after a cursor preference changed, and puts the current tool's cursor
 * back on.
 */
final class CursorRefreshListener implements ActionListener {

	private final AppearancePage owner;

	CursorRefreshListener(final AppearancePage owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Does nothing while BasePanel.updating is set, or when there is no cursor manager to
		// rebuild.
		if (BasePanel.updating || this.owner.workspace.getCursorManager() == null) {
			return;
		}
		this.owner.workspace.getCursorManager().buildCursors();
		// Runs after the rebuild, so the current tool shows a cursor from the new set.
		this.owner.workspace.getCursorManager().restoreCursor();
	}
}
