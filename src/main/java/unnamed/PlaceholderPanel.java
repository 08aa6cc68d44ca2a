package unnamed;

/**
 * Empty panel that adds nothing to BasePanel.
 */
public final class PlaceholderPanel extends BasePanel {
	/** It shows no setting, so there is nothing to refresh. */
	@Override
	public final void update() {
	}
}
