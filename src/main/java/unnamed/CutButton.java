/*
 * Toolbar button that runs the Edit menu's cut action through the stored workspace's viewer
 * context. It is disabled before setup runs and paints nothing itself, relying on its icon name.
 */
package unnamed;

import java.awt.Graphics2D;

public final class CutButton extends AbstractIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public CutButton(final Workspace workspace) {
		super(workspace);
		this.workspace = workspace;
		setEnabled(false); // disabled by default
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/cut";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		workspace.getViewerContext().getActions().getEditMenu().getCutAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Cut";
	}
}
