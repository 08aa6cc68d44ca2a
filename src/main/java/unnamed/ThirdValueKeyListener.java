package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sets the X maximum of the spectrum from the X Max field. Text that is not a number yet (while typing) is left alone.
 */
final class ThirdValueKeyListener extends KeyAdapter {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	ThirdValueKeyListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		float value;
		try {
			// Parsed on every key release, so each keystroke that leaves a valid number updates
			// the spectrum at once.
			value = Float.parseFloat(dialog.maxXField.getText().trim());
		} catch (NumberFormatException exception) {
			return;
		}
		// Set before the labels and canvas refresh, because they read the new maximum.
		spectrum.setXMax(value);
		dialog.updateLabels();
		dialog.canvas.repaint();
	}
}
