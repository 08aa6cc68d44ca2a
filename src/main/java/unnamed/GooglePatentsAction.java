/*
 * Toolbar button, disabled at construction, that forwards perform to the exact-search item of the
 * hierarchy group inside the File menu's interfaces submenu, reached through the inherited
 * elementMediator. It paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;

public final class GooglePatentsAction extends AbstractIconButton {
	public GooglePatentsAction(final Workspace workspace) {
		super(workspace);
		setEnabled(false); // disabled by default
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/google_patents";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// Delegates to the Google Patents interface's exact search.
		elementMediator.getViewerContext().getToolActions().getFileMenu().getInterfacesMenu().getHierarchyGroup().getExactItem().perform();
	}

	@Override
	public final String getTooltip() {
		return "Google Patents Search";
	}
}
