package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Showing or hiding the unit clears the descriptor labels that show one (the modes listed), so
 * they are written again.
 */
final class IncludeUnitListener implements ActionListener {

	private final DescriptorsSettingsPage page;
	private final ArrayList modes;

	IncludeUnitListener(final DescriptorsSettingsPage page, final ArrayList modes) {
		this.page = page;
		this.modes = modes;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Skipped while BasePanel.updating is set, so the values are cleared only outside that
		// state.
		if (BasePanel.updating) {
			return;
		}
		this.page.clearDescriptorValues(this.modes);
	}
}
