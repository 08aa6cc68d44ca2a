package unnamed;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A new resolution clears the descriptor labels whose values depend on it (the modes listed), so
 * they are computed again with the new number of decimals.
 */
final class ResolutionChangeListener implements ChangeListener {

	private final DescriptorsSettingsPage page;
	private final ArrayList modes;

	ResolutionChangeListener(final DescriptorsSettingsPage page, final ArrayList modes) {
		this.page = page;
		this.modes = modes;
	}

	@Override
	public final void stateChanged(final ChangeEvent e) {
		// Changes made while BasePanel.updating is set are ignored, so only other changes clear
		// the labels.
		if (BasePanel.updating) {
			return;
		}
		this.page.clearDescriptorValues(this.modes);
	}
}
