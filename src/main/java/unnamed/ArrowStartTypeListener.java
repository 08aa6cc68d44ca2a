/*
 * Applies the start-arrow head-style choice to the item's attached start arrow, then resets the
 * workspace. Value 0 sets FULL, 1 sets HALF_TOP and 2 sets HALF_BOTTOM; any other value changes
 * nothing but still resets. With no start arrow attached, the event is ignored entirely.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrowStartTypeListener implements ActionListener {
	private ArrowEnds arrow;
	private IntSetting typeChoice;
	private PropertySheet panel;
	
	ArrowStartTypeListener(PropertySheet panel, ArrowEnds arrow, IntSetting typeChoice) {
		this.panel = panel;
		this.arrow = arrow;
		this.typeChoice = typeChoice;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (arrow.getStartArrow() != null) {
			switch (typeChoice.value) {
				case 0: arrow.getStartArrow().setHeadStyle(HeadStyle.FULL); break;
				case 1: arrow.getStartArrow().setHeadStyle(HeadStyle.HALF_TOP); break;
				case 2: arrow.getStartArrow().setHeadStyle(HeadStyle.HALF_BOTTOM); break;
				default: // Nothing
			}
			panel.context.reset();
		}
	}
}
