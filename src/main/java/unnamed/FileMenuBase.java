package unnamed;

import java.nio.file.Paths;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * The base of a window's File menu: it holds the document actions every File menu shows (new,
 * new formatted, close, close others, restore, force autosaves, exit and the online account
 * sync), fills the Open Recent submenu from the recent files, and leaves the layout of the menu
 * and the opening of a file to the menu built on it.
 */
public abstract class FileMenuBase extends MenuGroup {

	/**
	 * Holds the new-document action; getNewAction returns it.
	 */
	protected final MenuAction newAction;
	protected final MenuAction openDialogAction;
	protected final MenuAction documentSaveAction;
	protected final MenuAction documentSaveAsAction;
	protected final MenuAction closeAction;
	protected final MenuAction cloneAction;
	protected final MenuAction exitAction;
	private final MenuAction syncAction;

	protected FileMenuBase(final Workspace workspace) {
		super(workspace, "File");
		syncAction = new SyncAccountAction(workspace);
		newAction = new NewDocumentMenu(workspace);
		// Holds the new-formatted-document action, which getNewFormattedAction returns.
		openDialogAction = new NewFormattedDocumentMenu(workspace);
		// Holds the close-tab action, which getSaveItem hands to the menu bar.
		documentSaveAction = new CloseTabAction(workspace);
		// Holds the close-others action, which getSaveAsItem hands to the menu bar.
		documentSaveAsAction = new CloseOthersAction(workspace);
		// Holds the restore action.
		closeAction = new RestoreMenu(workspace);
		// Holds the force-autosaves item.
		cloneAction = new ForceAutosavesItem(workspace);
		exitAction = new ExitMenuAction(workspace);
	}

	/** Opens the file at the path in the window of this menu. */
	public abstract void openFile(String path, boolean importingPowerpoint);

	/** Lays the menu out again from its actions. */
	public abstract void rebuild();

	/**
	 * Adds one item per recent file to the menu, most recent first; choosing one opens it, with
	 * the flag handed on to openFile.
	 */
	protected final void addRecentFiles(final JMenu menu, final boolean importingPowerpoint) {
		// RecentFiles keeps the newest last
		for (int i = RecentFiles.recentFiles.size() - 1; i >= 0; i--) {
			final String path = (String) RecentFiles.recentFiles.get(i);
			// The label is only the last path element, and the full path goes in the tooltip, so
			// two recent files with the same name are told apart only by hovering.
			final JMenuItem item = new JMenuItem(Paths.get(path).getFileName().toString());
			item.setToolTipText(path);
			// path is a fresh final local on each pass, so each item opens its own file.
			item.addActionListener(e -> openFile(path, importingPowerpoint));
			menu.add(item);
		}
	}

	/** Adds the items every File menu ends its export section with: the online account sync. */
	protected final void addDefaultItems() {
		addItem(syncAction);
	}

	/** The item that the menu bar enables only while more than one document is open. */
	public final MenuAction getSaveItem() {
		return documentSaveAction;
	}

	/** The other item that the menu bar enables only while more than one document is open. */
	public final MenuAction getSaveAsItem() {
		return documentSaveAsAction;
	}

	public final MenuAction getNewAction() {
		return newAction;
	}

	public final MenuAction getNewFormattedAction() {
		return openDialogAction;
	}

	/** The online account item, which logs in and syncs with the account. */
	public final SyncAccountAction getOnlineTool() {
		// The cast always holds, because the constructor only ever stores a SyncAccountAction in
		// this field.
		return (SyncAccountAction) syncAction;
	}
}
