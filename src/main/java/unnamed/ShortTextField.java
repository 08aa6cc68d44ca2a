package unnamed;

/**
 * Writes every text change into the spectrum's Y unit and repaints.
 */
@SuppressWarnings("serial")
final class ShortTextField extends ClearableTextField {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	ShortTextField(ParameterDialog u, String s, int columns, Spectrum s1) {
		super(s, columns);
		dialog = u;
		spectrum = s1;
	}

	@Override
	public final void onTextChanged() {
		// Every text change is applied at once; there is no separate commit step.
		spectrum.yUnit.value = getText();
		dialog.canvas.repaint();
	}
}
