/*
 * Toolbar button that runs the File menu's Print Preview action through the workspace's viewer
 * context and tool actions. It uses the preview icon and paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class PrintPreviewAction extends AbstractIconButton {
	public PrintPreviewAction(final Workspace elementMediator) {
		super(elementMediator);

		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/preview";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getFileMenu().getPrintPreviewAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Print Preview";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
