/*
 * Toolbar button that runs the Edit menu's copy action through the stored workspace's viewer
 * context. It is disabled before setup runs and paints nothing itself, relying on its icon name.
 */
package unnamed;

import java.awt.Graphics2D;

public final class CopyButton extends AbstractIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public CopyButton(final Workspace workspace) {
		super(workspace);
		this.workspace = workspace;
		setEnabled(false); // disabled by default
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/copy";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		workspace.getViewerContext().getActions().getEditMenu().getCopyAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Copy";
	}

}
