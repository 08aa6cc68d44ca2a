package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sets the X minimum of the spectrum from the X Min field. Text that is not a number yet (while typing) is left alone.
 */
final class SecondValueKeyListener extends KeyAdapter {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	SecondValueKeyListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		float value;
		try {
			// Surrounding spaces are ignored, and forms such as "1e3" are accepted as numbers.
			value = Float.parseFloat(dialog.minXField.getText().trim());
		} catch (NumberFormatException exception) {
			return;
		}
		// The X maximum is not checked against this value.
		spectrum.setXMin(value);
		dialog.updateLabels();
		dialog.canvas.repaint();
	}
}
