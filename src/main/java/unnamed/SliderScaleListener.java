/*
 * Maps the scale slider back to the spectrum's Y max as 1000 divided by the slider value, so 400
 * gives 2.5. It then refreshes the text fields and the preview. The slider's minimum of 1 keeps
 * the divisor nonzero.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderScaleListener implements ChangeListener {
	
	private Spectrum spectrum;
	private ParameterDialog dialog;
	
	SliderScaleListener(ParameterDialog u, Spectrum s) {
		dialog = u;
		spectrum = s;
	}
	
	@Override
	public final void stateChanged(ChangeEvent c) {
		if (!dialog.updating) {
			int val = dialog.scaleSlider.getValue();
			spectrum.setYMax(1000f / val);
			dialog.updateFields();
			dialog.canvas.repaint();
		}
	}
}
