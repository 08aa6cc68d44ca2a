package unnamed;

/**
 * A toggle tool which ignores state changes.
 */

public final class TextEditorView extends ToggleTool {
	public TextEditorView(AppFrame owner) {
		super(owner);
	}

	/**
	 * Intentionally ignores every option and preference flag.
	 */
	@Override
	protected final void applyState(PasteOptions option, boolean preferences) {}

	/**
	 * Adds the freehand paths to the current workspace's document as one paste
	 * (PasteHandler.load, with no molecules).
	 */
	public final void load(java.util.ArrayList<FreehandPath> paths) {
		Workspace.getCurrent().getPasteHandler().load(new java.util.ArrayList(), paths);
	}
}
