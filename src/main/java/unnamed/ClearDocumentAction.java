package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that clears the current document through the Edit menu.
 */
public final class ClearDocumentAction extends AbstractIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public ClearDocumentAction(final Workspace workspace) {
		super(workspace);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/clear";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the menu item.
		workspace.getViewerContext().getActions().getEditMenu().getClearAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Clear Current Document";
	}
}
