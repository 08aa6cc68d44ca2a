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
}
