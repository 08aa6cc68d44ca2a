/*
 * Toolbar button that starts a new document by calling newDocument(null, false) on the viewer
 * context's getCanvas2(). It uses the new_file icon and does no custom painting.
 */
package unnamed;

import java.awt.Graphics2D;

public final class NewDocumentAction extends AbstractIconButton {
	public NewDocumentAction(final Workspace elementMediator) {
		super(elementMediator);
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/new_file";
	}

	@Override
	public final void perform() {
		elementMediator.getViewerContext().getCanvas2().newDocument(null, false);
	}

	@Override
	public final String getTooltip() {
		return "New Document";
	}

	@Override
	public final void paintIcon(final Graphics2D g) {

	}
}
