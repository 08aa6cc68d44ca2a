package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the number of Y tick divisions to the one chosen in the combo.
 */
final class IntComboListener implements ActionListener {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	IntComboListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// While dialog.updating is set, combo changes are ignored, so the spectrum and canvas stay
		// as they are.
		if (!dialog.updating) {
			spectrum.yTickDivisions.value = ((Integer) dialog.divisionsCombo.getSelectedItem()).intValue();
			dialog.canvas.repaint();
		}
	}
}
