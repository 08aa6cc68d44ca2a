/*
 * Development-build menu action that flips the block-internet-connections preference each time it
 * runs; it supplies no icon, no shortcut and no extra menu item setup.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class BlockInternetItem extends MenuAction {

	public BlockInternetItem(final AppFrame frame) {
		super(frame, "Block Internet Connections");
	}

	@Override
	public final void execute() {
		// Toggling means a second selection restores the previous setting.
		Preferences.blockInternetConnections.toggle();
	}

	@Override
	public final void configure(final JMenuItem item) {
		// do nothing
	}

	@Override
	public final void configure(final JMenuItem item, final int x) {
		// do nothing
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
