/*
 * Undoable clear of the workspace document. The constructor snapshots the atom, bond, label and
 * graphic lists, apply empties them, and revert appends the snapshots back. Because the snapshot
 * is taken at construction, the command must be built before the clear is applied.
 */
package unnamed;

import java.util.ArrayList;

public final class ClearDocumentCommand extends ChangeAction {
	private final ArrayList savedPrimary = new ArrayList();
	private final ArrayList savedSecondary = new ArrayList();
	private final ArrayList savedTertiary = new ArrayList();
	private final ArrayList savedQuaternary = new ArrayList();

	public ClearDocumentCommand(final Workspace ws) {
		super(ws);
		if (ws != null) {
			savedPrimary.addAll(ws.getDocument().getAtoms());
			savedSecondary.addAll(ws.getDocument().getBonds());
			savedTertiary.addAll(ws.getDocument().getLabels());
			savedQuaternary.addAll(ws.getDocument().getGraphics());
		}
	}

	@Override
	public final void apply() {
		// Ends any edit in progress, passing false, before its items are removed.
		if (workspace.getScrollHandler().isEditing()) {
			workspace.getScrollHandler().endEdit(false);
		}

		workspace.getDocument().getAtoms().clear();
		workspace.getDocument().getBonds().clear();
		workspace.getDocument().getLabels().clear();
		workspace.getDocument().getGraphics().clear();
	}

	@Override
	public final String describe() {
		return "Cleared the document";
	}

	@Override
	public final void revert() {
		// addAll appends, so anything added after the clear stays ahead of the restored items.
		workspace.getDocument().getAtoms().addAll(savedPrimary);
		workspace.getDocument().getBonds().addAll(savedSecondary);
		workspace.getDocument().getLabels().addAll(savedTertiary);
		workspace.getDocument().getGraphics().addAll(savedQuaternary);
	}
}
