/*
 * Copies the checkbox state into its BooleanSetting on every toggle, so the setting's value always
 * matches the box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ShowAgainListener implements ActionListener {

	private BooleanSetting bs;
	private JCheckBox showAgain;

	ShowAgainListener(BooleanSetting bs, JCheckBox showAgain) {
		this.bs = bs;
		this.showAgain = showAgain;
	}

	public final void actionPerformed(ActionEvent e) {
		bs.value = showAgain.isSelected();
	}

}
