package unnamed;

import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Preferences dialog for the general settings.
 */
public final class GeneralPreferences extends SettingsDialog {

	@Override
	protected final void applyOptions() {
		new SettingsStore(appContext).save();
		try {
			appContext.getPreferenceFile().save();
			appContext.getPreferenceFile().load();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected final void refreshOptions() {
		try {
			appContext.getPreferenceFile().save();
			appContext.getPreferenceFile().load();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected final void populatePanels(JPanel wp, ButtonGroup grp) {
		addSectionLabel(wp, "General");
		new ControlsPreferences();
		throw new NullPointerException();
	}
}
