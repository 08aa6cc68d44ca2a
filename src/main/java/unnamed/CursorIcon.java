package unnamed;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * The picture of a cursor, shown on the button that chooses it.
 */
public final class CursorIcon extends ImageIcon {

	/**
	 * Loads the cursor picture from location, as ImageIcon does.
	 */
	public CursorIcon(URL location) {
		super(location);
	}
}
