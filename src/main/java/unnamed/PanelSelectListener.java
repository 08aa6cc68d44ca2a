/*
 * Toggle-button listener that shows its panel in the dialog's scroller, swapping the viewport view
 * only when a different panel is displayed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelSelectListener implements ActionListener {

	private PreferencePane panel;

	private PreferencesWindow dialog;

	PanelSelectListener(PreferencesWindow dialog, PreferencePane panel) {
		this.dialog = dialog;
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (this.dialog.panelScroller.getViewport().getView() != this.panel) {
			this.dialog.panelScroller.setViewportView( this.panel );
		}
	}

}
