package unnamed;

import javax.swing.KeyStroke;

/**
 * An object that holds a key stroke and an alternate key stroke.
 */
public interface KeyStrokeHolder {

	/**
	 * Returns the current keystroke bound to this option.
	 *
	 * @return keystroke.
	 */
	KeyStroke getKeyStroke();

	/**
	 * Returns the alternate keystroke bound to this option.
	 *
	 * @return alternate keystroke.
	 */
	KeyStroke getAltKeyStroke();

	/**
	 * Sets the current keystroke.
	 *
	 * @param key KeyStroke to set.
	 */
	void setKeyStroke(KeyStroke key);
}
