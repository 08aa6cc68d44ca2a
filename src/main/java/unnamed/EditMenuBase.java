package unnamed;

/**
 * The base of a window's Edit menu: it holds the editing actions every Edit menu shows (undo,
 * redo, paste, select all, the Select submenu, paste special, the document annotations and
 * restoring the document from its file), and leaves the layout of the menu to the menu built on
 * it.
 */
public abstract class EditMenuBase extends MenuGroup {

	protected final MenuAction undoAction;
	protected final MenuAction redoAction;
	protected final MenuAction pasteAction;
	protected final MenuAction selectAllAction;
	/** The Select submenu: all, inverse, by molecule or shape, and by SMARTS query. */
	protected final MenuAction findAction;
	/** Paste Special, which pastes the clipboard contents in a chosen form. */
	protected final MenuAction replaceAction;
	/** The annotations (properties) of the document. */
	protected final MenuAction propertiesAction;
	private final Workspace workspace;

	protected EditMenuBase(final Workspace workspace) {
		// The menu group is created under the title "Edit".
		super(workspace, "Edit");
		undoAction = new UndoMenuAction(workspace);
		redoAction = new RedoMenuAction(workspace);
		pasteAction = new PasteMenuAction(workspace);
		selectAllAction = new SelectAllMenuAction(workspace);
		findAction = new SelectMenu(workspace);
		replaceAction = new PasteSpecialAction(workspace);
		propertiesAction = new AnnotationsAction(workspace);
		this.workspace = workspace;
	}

	/** The action the menu stands for when it is used as a whole. */
	public abstract MenuAction getDefaultAction();

	public final MenuAction getUndoItem() {
		return undoAction;
	}

	public final MenuAction getRedoItem() {
		return redoAction;
	}

	public final MenuAction getPasteItem() {
		return pasteAction;
	}

	public final MenuAction getPasteSpecialItem() {
		return replaceAction;
	}

	/** Restoring the document from its file: the File menu's Restore, which the undo code enables. */
	public final MenuAction getRevertItem() {
		// The item is looked up on every call through the window's status bar. It is never cached,
		// so the window and its File menu must exist when this is called.
		return workspace.getWindow().getStatusBar().getFileMenu().closeAction;
	}

	public final MenuAction getSelectionMenu() {
		return findAction;
	}
}
