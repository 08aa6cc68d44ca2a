/*
 * Reacts to the start-arrow checkbox. When checked, it attaches the sheet's prepared start arrow
 * to the item; otherwise it removes it. It then hands the result to the sheet's start-arrow edit
 * and resets the workspace.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ArrowStartToggleListener implements ActionListener {
	private JCheckBox checkBox;
	private ArrowEnds arrow;
	private PropertySheet panel;
	
	ArrowStartToggleListener(PropertySheet panel, JCheckBox checkBox, ArrowEnds arrow) {
		this.panel = panel;
		this.checkBox = checkBox;
		this.arrow = arrow;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (checkBox.isSelected()) arrow.setStartArrow(panel.startArrow);
		else arrow.setStartArrow(null);
		panel.startArrowPanel.setNewEnd(arrow.getStartArrow());
		panel.context.reset();
	}
}
