package unnamed;

import java.util.ArrayList;

/**
 * Puts content from the clipboard, files, dialogs and widgets into the document: the given
 * molecules and drawn items are added as one undoable paste and become the selection. It also
 * keeps the paste menu items in step with the clipboard.
 */
public final class PasteHandler extends ToggleTool {

	private final Workspace workspace;

	public PasteHandler(Workspace workspace) {
		super(workspace);
		this.workspace = workspace;
	}

	/**
	 * The paste and paste-special menu items and the zoom button are set by updateState itself;
	 * Paste and Match Style follows the clipboard with them.
	 */
	@Override
	protected final void applyState(PasteOptions items, boolean paste) {
		if (workspace.getWindow().getStatusBar().getEditMenu() instanceof EditMenu) {
			((EditMenu) workspace.getWindow().getStatusBar().getEditMenu()).getPasteAndMatchStyleAction().setItemEnabled(paste);
		}
	}

	/**
	 * Adds the molecules (Molecule4) and the drawn items as one undoable paste, selects them and
	 * repaints. Either list may be empty.
	 */
	public final void load(ArrayList molecules, ArrayList items) {
		if ((molecules == null || molecules.isEmpty()) && (items == null || items.isEmpty())) {
			return;
		}
		PasteAction3 paste = new PasteAction3(workspace, molecules, items);
		paste.apply();
		workspace.getHistory().push(paste, true);
		workspace.refreshModel();

		ArrayList atoms = new ArrayList();
		if (molecules != null) {
			for (Object molecule : molecules) {
				atoms.addAll(((Molecule4) molecule).getAtoms());
			}
		}
		workspace.getRenderer().setSelection(atoms, items);
		workspace.reset();
	}

	// The names the callers use for load.

	public final void insert(ArrayList molecules, ArrayList items) {
		load(molecules, items);
	}

	public final void addItems(ArrayList molecules, ArrayList items) {
		load(molecules, items);
	}
}
