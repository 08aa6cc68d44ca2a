/*
 * A text field that stores its text as the spectrum's X unit on each change, then repaints the
 * preview.
 */
package unnamed;

final class UnitTextField extends ClearableTextField {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	UnitTextField(ParameterDialog u, String s, int x, Spectrum s1) {
		super(s, 10);
		dialog = u;
		spectrum = s1;
	}

	@Override
	public final void onTextChanged() {
		spectrum.xUnit.value = getText();
		dialog.canvas.repaint();
	}
}
