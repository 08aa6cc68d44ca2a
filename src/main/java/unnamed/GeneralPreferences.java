/*
 * Settings dialog over Preferences.instance for a workspace. Saving stores the settings through a
 * SettingsStore, then writes and reloads the workspace storage. Releasing resources only writes
 * and reloads the storage.
 */
package unnamed;

import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class GeneralPreferences extends SettingsDialog {

	public GeneralPreferences(Workspace workspace) {
		super(workspace, Preferences.instance);
	}

	@Override
	protected final void saveOptions() {
		new SettingsStore(workspace).save();
		// An IOException from save or load is printed and not rethrown, so the dialog carries on.
		try {
			workspace.getStorage().save();
			workspace.getStorage().load();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected final void releaseResources() {
		try {
			workspace.getStorage().save();
			workspace.getStorage().load();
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
