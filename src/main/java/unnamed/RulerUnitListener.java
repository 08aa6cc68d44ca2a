package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Writes the chosen unit name to the ruler and resets the document so the change is drawn.
 */
final class RulerUnitListener implements ActionListener {
	private RulerShape element;
	private PropertySheet panel;
	
	RulerUnitListener(PropertySheet panel, RulerShape element) {
		this.panel = panel;
		this.element = element;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		element.getUnit().value = (String) panel.unitCombo.getSelectedItem();
		panel.context.reset();
	}
}
