package unnamed;

/**
 * Writes every text change into the spectrum's title and repaints.
 */
@SuppressWarnings("serial")
final class LongTextField extends ClearableTextField {

	private Spectrum spectrum;
	private ParameterDialog dialog;

	LongTextField(ParameterDialog u, String s, int columns, Spectrum s1) {
		super(s, columns);
		dialog = u;
		spectrum = s1;
	}

	@Override
	public final void onTextChanged() {
		// The title is written on every change, so it follows each keystroke.
		spectrum.title.value = getText();
		dialog.canvas.repaint();
	}
}
