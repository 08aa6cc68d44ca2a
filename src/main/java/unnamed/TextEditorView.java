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
}
