/*
 * Toolbar button that forwards its perform call to the align tool held by the content menu,
 * reached through the inherited elementMediator's viewer context. It paints nothing itself and
 * supplies only an icon name and tooltip.
 */
package unnamed;

import java.awt.Graphics2D;

public final class ConformSelectionAction extends AbstractIconButton {
	public ConformSelectionAction(final Workspace workspace) {
		super(workspace);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/conform";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the Content menu's Conform to Current Styles item.
		elementMediator.getViewerContext().getToolActions().getContentMenu().getAlignTool().perform();
	}

	@Override
	public final String getTooltip() {
		return "Conform Selection to Current Style Sheet";
	}
}
