package unnamed;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Key selection manager that jumps to the first font whose name starts
 * with the typed letter.
 */
final class FontKeySelectionManager implements JComboBox.KeySelectionManager {

	private FontComboBox combo;

	FontKeySelectionManager(FontComboBox c) {
		this.combo = c;
	}

	@Override
	public final int selectionForKey(char aKey, ComboBoxModel aModel) {
		// Keys outside a-z select the first font.
		int index = 0;
		// Marks that this selection came from typing rather than clicking.
		this.combo.keyNavigated = true;
		if ((aKey = Character.toLowerCase(aKey)) >= 'a' && aKey <= 'z')
			index = FontComboBox.firstIndexByLetter[aKey - 'a'];
		return index;
	}
}
