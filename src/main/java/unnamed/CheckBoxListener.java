/*
 * Copies a check box's selected state into its BooleanSetting and passes that setting to the
 * owning option's applyChange.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxListener implements ActionListener {

	private BooleanSetting model;
	private BooleanOption owner;

	CheckBoxListener(BooleanOption checkBox, BooleanSetting setting) {
		owner = checkBox;
		model = setting;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// While BasePanel.updating is set, check box changes are not written back to the setting.
		if (BasePanel.updating)
			return;
		model.value = owner.checkBox.isSelected();
		owner.applyChange(model);
	}
}
