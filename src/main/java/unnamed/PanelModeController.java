package unnamed;

/**
 * Render provider whose state application is not supported.
 */
public final class PanelModeController extends RenderProvider {

	@Override
	protected final void applyState(PasteOptions entry, boolean before) {
		throw new NullPointerException();
	}
}
