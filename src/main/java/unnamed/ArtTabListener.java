package unnamed;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the panel of the category whose tab is selected.
 */
final class ArtTabListener implements ChangeListener {

	private final ArtDialog dialog;
	private final JTabbedPane tabs;

	ArtTabListener(ArtDialog dialog, JTabbedPane tabs) {
		this.dialog = dialog;
		this.tabs = tabs;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		// getSelectedIndex gives -1 when no tab is selected, and the range check below skips that
		// case.
		final int index = tabs.getSelectedIndex();
		// Tabs and panels are added together, so the tab index is the panel index. Adding the
		// first tab selects it before its panel is listed; the dialog shows that panel itself.
		if (index >= 0 && index < dialog.panels.size()) {
			dialog.showPanel(dialog.panels.get(index));
		}
	}
}
