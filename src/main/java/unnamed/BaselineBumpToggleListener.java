package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Turns the baseline bump of the spectrum being edited on or off.
 */
final class BaselineBumpToggleListener implements ActionListener {

	private Spectrum spectrum;
	private ParameterDialog dialog;
	private JCheckBox box;

	BaselineBumpToggleListener(ParameterDialog u, Spectrum s, JCheckBox j) {
		dialog = u;
		spectrum = s;
		box = j;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		spectrum.baselineBump.value = box.isSelected();
		// Repainted only after the value is set, so the canvas draws the bump in its new state.
		dialog.canvas.repaint();
	}
}
