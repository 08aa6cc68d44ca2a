/*
 * Converts the exponent chosen in the major tick combo into a spacing of 10 to that power and
 * repaints the preview; for example, 2 gives 100 and -1 gives 0.1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MajorTickListener implements ActionListener {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	MajorTickListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Skipped while the dialog is updating, so setting the combo from code does not write a
		// spacing back into the spectrum.
		if (!dialog.updating) {
			spectrum.xMajorTickSpacing.value = (float) Math.pow(10.0, ((Integer) dialog.majorTickCombo.getSelectedItem()).intValue());
			dialog.canvas.repaint();
		}
	}
}
