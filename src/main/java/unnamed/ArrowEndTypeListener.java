/*
 * Applies the end-arrow head-style choice to the item's attached end arrow, then resets the
 * workspace. Values 0, 1 and 2 set full, half top and half bottom; any other value changes nothing
 * but still resets. With no end arrow attached, the event is ignored entirely.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrowEndTypeListener implements ActionListener {
	private ArrowEnds arrow;
	private IntSetting typeChoice;
	private PropertySheet panel;
	
	ArrowEndTypeListener(PropertySheet panel, ArrowEnds arrow, IntSetting typeChoice) {
		this.panel = panel;
		this.arrow = arrow;
		this.typeChoice = typeChoice;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if (arrow.getEndArrow() != null) {
			switch (typeChoice.value) {
				case 0: arrow.getEndArrow().setHeadStyle(HeadStyle.FULL); break;
				case 1: arrow.getEndArrow().setHeadStyle(HeadStyle.HALF_TOP); break;
				case 2: arrow.getEndArrow().setHeadStyle(HeadStyle.HALF_BOTTOM); break;
				default: // Nothing
			}
			panel.context.reset();
		}
	}
}
