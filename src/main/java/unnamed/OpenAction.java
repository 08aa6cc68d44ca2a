/*
 * Toolbar button that runs the File menu's Open action through the workspace's viewer context and
 * tool actions. It uses the open icon and paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class OpenAction extends AbstractIconButton {
	public OpenAction(final Workspace elementMediator) {
		super(elementMediator);

		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/open";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getFileMenu().getOpenAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Open";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
