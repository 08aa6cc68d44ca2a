package unnamed;

/**
 * Render provider whose state application is not supported.
 */
public final class PanelModeController extends ToggleTool {

	public PanelModeController() {
		super(null);
	}

	@Override
	protected final void applyState(PasteOptions entry, boolean before) {
		throw new NullPointerException();
	}

	/**
	 * Adds the molecules and drawn items to the current workspace's document as one paste
	 * (PasteHandler.load).
	 */
	public final void load(java.util.ArrayList molecules, java.util.ArrayList items) {
		Workspace.getCurrent().getPasteHandler().load(molecules, items);
	}
}
