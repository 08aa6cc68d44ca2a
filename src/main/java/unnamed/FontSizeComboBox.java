package unnamed;

import javax.swing.JComboBox;

/**
 * Combo box of the usual font sizes in points, as Integer items.
 */
public final class FontSizeComboBox extends JComboBox {

	private static final Integer[] SIZES = { 6, 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 32, 36, 48, 60, 72 };

	public FontSizeComboBox() {
		super(SIZES);
		// Shows all 18 sizes at once, with no scroll bar.
		this.setMaximumRowCount(SIZES.length);
	}
}
