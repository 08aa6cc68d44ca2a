package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sets the Y maximum of the spectrum from the Y Max field and moves the scale slider to match (1000 / yMax). Text that is not a number yet (while typing) is left alone.
 */
final class ValueKeyListener extends KeyAdapter {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	ValueKeyListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}

	@Override
	public final void keyReleased(KeyEvent e) {
		float value;
		try {
			value = Float.parseFloat(dialog.maxYField.getText().trim());
		} catch (NumberFormatException exception) {
			return;
		}
		spectrum.setYMax(value);
		// The updating flag marks this slider change as coming from the field rather than from the
		// user.
		dialog.updating = true;
		// For example, yMax 2.5 gives 400. A yMax of 0 gives Infinity, which Math.round turns into
		// Integer.MAX_VALUE.
		dialog.scaleSlider.setValue(Math.round(1000 / value));
		dialog.updating = false;
		dialog.updateLabels();
		dialog.canvas.repaint();
	}
}
