/*
 * Icon button shown as Structure Highlighter that draws nothing in paintIcon. Its perform() goes
 * through the workspace's viewer context and tool actions to the Content menu, and runs the action
 * returned by getZoomOutTool.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that delegates to the Content menu's Highlight action.
 */
public final class HighlighterAction extends AbstractIconButton {
	public HighlighterAction(final Workspace elementMediator) {
		super(elementMediator);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/highlighter";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getContentMenu().getZoomOutTool().perform();
	}

	@Override
	public final String getTooltip() {
		return "Structure Highlighter";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
