/*
 * Icon button that uses the tag icon and draws nothing in paintIcon. Its perform() goes from the
 * workspace to the viewer context, then the tool actions, then the Structure menu, and runs the
 * label action found there.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * Toolbar button that delegates to the Structure menu's Attach Updating Label action.
 */
public final class AttachLabelAction extends AbstractIconButton {
	public AttachLabelAction(final Workspace elementMediator) {
		super(elementMediator);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/tag";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getStructureMenu().getAttachUpdatingLabelAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "Attach Updating Label";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
