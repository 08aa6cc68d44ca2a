package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the ruler unit chosen in the style chooser's combo and applies it to the workspace.
 */
final class StyleComboListener implements ActionListener {

	private final StyleChooser chooser;

	private final Workspace workspace;

	StyleComboListener(final StyleChooser chooser, final Workspace workspace) {
		this.chooser = chooser;
		this.workspace = workspace;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// refresh() selecting the stored unit fires this too; nothing is applied then.
		if (BasePanel.updating) {
			return;
		}
		// The combo must hold Strings. The value is stored before it is applied, so the model sees
		// the new unit.
		DefaultRenderOptions.instance.rulerUnit.value = (String) chooser.unitCombo.getSelectedItem();
		workspace.applyModel(DefaultRenderOptions.instance.rulerUnit);
	}
}
