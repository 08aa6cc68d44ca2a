/*
 * Wired to the settings dialog's Default button, it passes each press straight to the form's
 * refreshAll method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DefaultSettingsListener implements ActionListener {
	private FormPanel form;

	DefaultSettingsListener(FormPanel form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.form.refreshAll();
	}
}
