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
		// The Structure menu's Add/Remove Hydrogens (All) removes the explicit hydrogens when there
		// are any to fold, and otherwise adds them.
		elementMediator.getViewerContext().getToolActions().getStructureMenu().getAddRemoveHydrogensAction().getAllAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Add/Remove Hydrogens";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
