package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that runs the 2D optimize command from the structure menu.
 */
public final class OptimizeStructuresAction extends AbstractIconButton {
	public OptimizeStructuresAction(final Workspace work) {
		super(work);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/optimize";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the structure menu's 2D (Clark force field) clean so toolbar and menu share one behaviour.
		elementMediator.getViewerContext().getToolActions().getStructureMenu().getCleanMenuAction().getCleanAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Optimize Structures in 2D";
	}
}
