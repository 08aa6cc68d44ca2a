/*
 * A filter whose description is the Swing look-and-feel's localized text for the accept-all file
 * filter.
 */
package unnamed;

import javax.swing.UIManager;

final class AcceptAllFileFilter extends ExtensionFileFilter {
	@Override
	public final String getDescription() {
		return UIManager.getString("FileChooser.acceptAllFileFilterText");
	}
}
