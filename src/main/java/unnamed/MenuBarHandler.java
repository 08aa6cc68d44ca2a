/*
 * Menu bar for an AppFrame: the frame goes to MenuBarBase, and this class overrides the base's
 * menu getters, help-menu factory and document-change hook. ViewManager hands it out both as
 * getMenuBarHandler and, typed as MenuBarBase, as getStatusBar.
 */
package unnamed;

import javax.swing.JMenu;

public final class MenuBarHandler extends MenuBarBase {
	public MenuBarHandler(AppFrame program) {
		super(program);
	}


	@Override
	public final void onDocumentChanged(ContextMenu menu) {
		throw new NullPointerException();
	}

	@Override
	public final HelpMenu getHelpItems() {
		throw new NullPointerException();
	}

	@Override
	public final FileMenu getFileMenu() {
		throw new NullPointerException();
	}

	@Override
	public final EditMenu getEditMenu() {
		throw new NullPointerException();
	}

	@Override
	public final WindowMenuBase getWindowMenu() {
		throw new NullPointerException();
	}

	@Override
	public final JMenu getHelpMenu() {
		throw new NullPointerException();
	}

	@Override
	protected final MenuGroup createHelpMenu() {
		throw new NullPointerException();
	}
}
