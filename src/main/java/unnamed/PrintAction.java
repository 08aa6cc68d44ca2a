/*
 * Toolbar button that runs the File menu's Print action through the workspace's viewer context and
 * tool actions. It uses the print icon and paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class PrintAction extends AbstractIconButton {
	public PrintAction(final Workspace elementMediator) {
		super(elementMediator);

		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/print";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getFileMenu().getPrintAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Print";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
