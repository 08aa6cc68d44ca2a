/*
 * Toolbar button whose perform forwards to the Edit menu's number-of-pages action, reached through
 * the inherited elementMediator's viewer context. It paints nothing itself and supplies only icon
 * name and tooltip.
 */
package unnamed;

import java.awt.Graphics2D;

public final class NumberOfPagesButton extends AbstractIconButton {
	public NumberOfPagesButton(final Workspace workspace) {
		super(workspace);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/number_of_pages";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the Edit menu's Number of Pages item.
		elementMediator.getViewerContext().getToolActions().getEditMenu().getNumberOfPagesAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Change Number of Pages";
	}
}
