/*
 * Toolbar button that runs the File menu's New Formatted action, reached through the workspace's
 * viewer context and tool actions. It calls setup() right after the superclass constructor and
 * paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class NewFormattedDocumentAction extends AbstractIconButton {
	public NewFormattedDocumentAction(final Workspace elementMediator) {
		super(elementMediator);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/new_formatted_document";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getToolActions().getFileMenu().getNewFormattedAction().perform();
	}

	@Override
	public final String getTooltip() {
		return "New Formatted Document";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
