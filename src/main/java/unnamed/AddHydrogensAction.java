package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that switches hydrogens on or off depending on whether they are shown now.
 */
public final class AddHydrogensAction extends AbstractIconButton {
	public AddHydrogensAction(final Workspace elementMediator) {
		super(elementMediator);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/addH";
	}

	@Override
	public final void perform() {
		// When hydrogens are shown the button removes them, and otherwise it adds them.
		if (elementMediator.getRenderer().isShowingHydrogens()) {
			elementMediator.getViewerContext().getToolActions().getEditMenu().getHydrogenAction().getRemoveAction().perform();
		} else {
			elementMediator.getViewerContext().getToolActions().getEditMenu().getHydrogenAction().getAddAction().perform();
		}
	}

	@Override
	public final String getTooltip() {
		return "Add/Remove Hydrogens";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
