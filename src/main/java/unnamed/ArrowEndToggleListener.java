/*
 * Reacts to the end-arrow checkbox. When checked, it attaches the sheet's prepared end arrow to
 * the item; otherwise it removes it. It then hands the result to the sheet's end-arrow edit and
 * resets the workspace.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class ArrowEndToggleListener implements ActionListener {
	private JCheckBox checkBox;
	private ArrowEnds arrow;
	private PropertySheet panel;
	
	ArrowEndToggleListener(PropertySheet panel, JCheckBox checkBox, ArrowEnds arrow) {
		this.panel = panel;
		this.checkBox = checkBox;
		this.arrow = arrow;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (checkBox.isSelected()) arrow.setEndArrow(panel.endArrow);
		else arrow.setEndArrow(null);
		panel.endArrowPanel.setNewEnd(arrow.getEndArrow());
		panel.context.reset();
	}
}
