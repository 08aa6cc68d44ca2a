package unnamed;

/**
 * The workspace's undo history as the document loaders and the style and page dialogs reach it:
 * loading a document or new styles drops the history, since its entries were recorded against
 * the old content and defaults.
 */
public final class DocumentIO {

	/**
	 * The history is fetched from the workspace on each call, so whichever history it holds at
	 * that time is used.
	 */
	private final Workspace workspace;

	public DocumentIO(Workspace workspace) {
		this.workspace = workspace;
	}

	/** Drops every undo and redo step; the history restarts from the current state. */
	public final void clear() {
		workspace.getHistory().reset();
	}

	/** Brings the undo and redo controls in line with the history. */
	public final void refresh() {
		workspace.getHistory().refreshAvailability();
	}

	/** Records the pending state of the edit under way in the history, before new steps are added. */
	public final void commit() {
		// Call before new steps are recorded, or the pending state of the edit is not in the
		// history.
		workspace.getHistory().snapshot();
	}
}
