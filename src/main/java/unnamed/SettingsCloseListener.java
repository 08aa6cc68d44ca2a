/*
 * Runs when Simulate is pressed: asks the spectrum view to refresh its spectrum, then disposes the
 * settings dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsCloseListener implements ActionListener {

private ModalDialog dialog;
private SettingsDialogListener parent;

SettingsCloseListener(SettingsDialogListener listener,
					  ModalDialog dialog) {
	parent = listener;
	this.dialog = dialog;
	}

@Override
public final void actionPerformed(ActionEvent event) {
	parent.state.refreshSpectrum();
	dialog.dispose();
	}
}
