/*
 * Menu bar built on MenuBarBase, passing the program frame to the base constructor; it overrides
 * the menu getters and the help-menu factory.
 */
package unnamed;

import javax.swing.JMenu;

public final class AppMenuBar extends MenuBarBase {
	public AppMenuBar(AppFrame program) {
		super(program);
	}

	@Override
	public final EditMenu getEditMenu() {
		throw null;
	}

	@Override
	public final FileMenu getFileMenu() {
		throw null;
	}

	@Override
	public final JMenu getHelpMenu() {
		throw null;
	}

	/**
	 * Ignores document changes, so this bar does nothing when the document context changes.
	 */
	@Override
	public final void onDocumentChanged(ContextMenu state) {}

	@Override
	protected final MenuGroup createHelpMenu() {
		throw null;
	}

	@Override
	public final WindowMenuBase getWindowMenu() {
		throw null;
	}

	@Override
	public final HelpMenu getHelpItems() {
		throw null;
	}
}
