package unnamed;

import java.awt.Color;

/**
 * A {@link ColorListener} that updates the swatch and other panels after the color has changed.
 *
 */
final class ColorSwatchListener implements ColorListener {

	/**
	 * The swatch to update.
	 */
	private ColorSwatch panel;

	/**
	 * Constructor sets up the listener for a particular swatch.
	 *
	 * @param colorSwatch the swatch receiving the color update
	 */
	ColorSwatchListener(final ColorSwatch colorSwatch) {
		panel = colorSwatch;
	}

	/**
	 * Stores the new color for the swatch's element and refreshes the display.
	 *
	 * @param fill the new color
	 */
	@Override
	public final void setColor(final Color fill) {
		// Writes into the shared color table at atomic number minus one, so every swatch and view
		// using it changes.
		ElementColors.elementColors[panel.color.getAtomicNumber() - 1] = fill;
		CustomColorSetDialog.colorGrid.repaint();
		// The owner's listener is refreshed so other panels pick up the new color.
		panel.owner.listener.reset();
	}

	/**
	 * Applies the changed color in the same way as {@link #setColor(Color)}.
	 *
	 * @param fill the new color
	 */
	@Override
	public final void colorChanged(final Color fill) {
		setColor(fill);
	}
}
