package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Applies pending edits in every open document, one after another in document-set order.
 */
public final class ForceAutosavesItem extends MenuAction {

	public ForceAutosavesItem(final AppFrame frame) {
		super(frame, "Force Autosaves");
	}

	@Override
	public final void perform() {
		// The cast assumes that the document list holds only EditorTab entries.
		for (EditorTab document : (ArrayList<EditorTab>) getFrame().getWindow().getDocumentSet().getDocuments()) {
			document.applyEdit();
		}
	}

	@Override
	public final void initMenuItem(final JMenuItem item) {
		// do nothing
	}

	@Override
	public final void updateMenuItem(final JMenuItem item, final int x) {
		// do nothing
	}

	@Override
	public final String getDescription() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
