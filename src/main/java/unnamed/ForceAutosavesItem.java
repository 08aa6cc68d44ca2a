/*
 * Development menu action that walks every tab in the window's document set and calls applyEdit on
 * each; it supplies no icon, shortcut or extra item setup.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ForceAutosavesItem extends MenuAction {

	public ForceAutosavesItem(final AppFrame frame) {
		super(frame, "Force Autosaves");
	}

	@Override
	public final void execute() {
		// An empty tab list makes this a no-op.
		for (EditorTab document : (ArrayList<EditorTab>) getFrame().getWindow().getDocumentSet().getTabs()) {
			document.applyEdit();
		}
	}

	@Override
	public final void configure(final JMenuItem item) {
		// do nothing
	}

	@Override
	public final void configure(final JMenuItem item, final int x) {
		// do nothing
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
