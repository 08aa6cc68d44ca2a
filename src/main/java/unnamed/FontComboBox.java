package unnamed;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import javax.swing.JComboBox;

public final class FontComboBox extends JComboBox {

	/**
	 * List of all of the system installed fonts by family (not name).
	 */
	public static String[] fontFamilies;

	/**
	 * Key is array index of lowercase char [a-z];
	 * value is index in fontFamilies of first font whose name starts
	 * with that char.
	 */
	protected static int[] firstIndexByLetter;

	//The font names, rendered in the styled label.
	private static String[] displayNames;

	static {
		// Initialize the first index key array.
		firstIndexByLetter = new int[26];
		// -1 marks a letter that no font starts with; later passes fill these gaps.
		Arrays.fill(firstIndexByLetter, -1);

		// Get list of all the available fonts.
		fontFamilies = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		// Sort the fonts alphabetically.
		Arrays.sort(fontFamilies);

		// Create items array (with each item HTML formatted to its respective font).
		displayNames = new String[fontFamilies.length];
		// Each entry renders in its own face, e.g. "Serif" becomes an HTML label drawn in Serif.
		for (int i = 0; i < fontFamilies.length; ++i) {
			String item = fontFamilies[i];
			displayNames[i] = "<html><NOBR><font face=\"" + item + "\">" + item + "</font></NOBR></html>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		// Create a cached array for quickly going to the first font whose name
		// starts with any character.
		char c;
		// Walking backwards leaves each letter with its lowest, so first, index in the sorted
		// list.
		for (int i = fontFamilies.length - 1; i >= 0; --i) {
			if ((c = Character.toLowerCase(fontFamilies[i].charAt(0))) >= 'a' && c <= 'z')
				firstIndexByLetter[c - 'a'] = i;
		}

		// Make sure last index is not empty. (e.g. no font starts with 'z').
		if (firstIndexByLetter[firstIndexByLetter.length - 1] == -1)
			firstIndexByLetter[firstIndexByLetter.length - 1] = 0;

		// Go backwards filling gaps in first index array.
		for (int i = firstIndexByLetter.length - 1; i > 0; --i) {
			// A letter with no fonts points to the next letter that has one, e.g. if no font
			// starts with 'q', 'q' jumps to the first 'r' font.
			if (firstIndexByLetter[i - 1] == -1)
				firstIndexByLetter[i - 1] = firstIndexByLetter[i];
		}
	}

	public FontComboBox() {
		super(displayNames);
		this.setToolTipText("Font"); //$NON-NLS-1$

		//Set our default font in the list.
		super.setSelectedIndex(Arrays.binarySearch(fontFamilies, DefaultRenderOptions.instance.displayFont.value.getFamily()));

		//Make it a bit wider than usual so we can see some text...
		this.setPreferredSize(new Dimension(150, -1));

		//Use the custom key selection manager for this combo box.
		this.setKeySelectionManager(new FontKeySelectionManager(this));
	}

	/**
	 * Returns the family of the selected font.
	 */
	public final String getSelectedFamily() {
		// Fails when nothing is selected, since getSelectedIndex then returns -1.
		return fontFamilies[super.getSelectedIndex()];
	}

	public final void setSelectedFamily(String familyName) {
		//Ensure font is installed.
		int index;
		// Unknown families are ignored and the current selection stays.
		if ((index = Arrays.binarySearch(fontFamilies, familyName)) >= 0)
			super.setSelectedIndex(index);
	}

	/**
	 * Checks to see if a font family is available on the system.
	 *
	 * @param font the font family name to look up in fontFamilies.
	 * @return boolean.
	 */
	public static boolean isAvailable(String font) {
		// Relies on fontFamilies being sorted in the static block, as binarySearch requires.
		if (Arrays.binarySearch(fontFamilies, font) >= 0)
			return true;
		else
			return false;
	}

	// Set when a key navigation happened.
	boolean keyNavigated = false;
}
