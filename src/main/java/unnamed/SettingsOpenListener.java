/*
 * Opens the Search Settings dialog for the workspace on each press, building a new dialog every
 * time.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsOpenListener implements ActionListener {
	private Workspace workspace;

	SettingsOpenListener(Workspace workspace) {
		this.workspace = workspace;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		(new SearchSettingsDialog(this.workspace)).setVisible(true);
	}
}
