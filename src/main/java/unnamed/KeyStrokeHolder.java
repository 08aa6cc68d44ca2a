package unnamed;

import javax.swing.KeyStroke;

/**
 * An object that holds a key stroke and an alternate key stroke.
 */
public interface KeyStrokeHolder {

	/**
	 * Returns the default keystroke of this option.
	 *
	 * @return keystroke.
	 */
	KeyStroke getKeyStroke();

	/**
	 * Returns the current keystroke bound to this option.
	 *
	 * @return current keystroke.
	 */
	KeyStroke getAltKeyStroke();

	/**
	 * Sets the current keystroke.
	 *
	 * @param key KeyStroke to set.
	 */
	void setKeyStroke(KeyStroke key);
}
