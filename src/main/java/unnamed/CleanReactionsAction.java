/*
 * Toolbar button that runs the reaction menu's clean action, reached through the inherited
 * elementMediator's viewer context. It paints nothing itself and supplies only an icon name and
 * tooltip.
 */
package unnamed;

import java.awt.Graphics2D;

public final class CleanReactionsAction extends AbstractIconButton {

	public CleanReactionsAction(final Workspace workspace) {
		super(workspace);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/optimize_reaction";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getReactionMenu().getCleanAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Clean Reactions";
	}

}
