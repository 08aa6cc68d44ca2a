package unnamed;

import java.awt.Desktop;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Base menu bar shared by the concrete menu bars; on macOS it also installs the desktop handlers
 * and the open-file handler.
 */
public abstract class MenuBarBase extends JMenuBar {

	/** Files opened from the desktop are waiting in line to be opened by the app. */
	public static ArrayList pendingFiles;

	final AppFrame frame;

	protected boolean helpEnabled;

	protected JMenu helpMenu;

	private PurchaseMenu trialMenu;

	private boolean sizeFlag;

	static {
		pendingFiles = new ArrayList();
	}

	public MenuBarBase(final AppFrame state) {
		frame = state;

		final MenuBarBase menuBar = this;

		if (PlatformFlags.mac) {
			new DesktopHandlers(frame).installHandlers();

			Desktop desktop;
			// The open-file handler is set only when the desktop API exists and supports
			// APP_OPEN_FILE, so on other setups desktop file opens are not received here.
			if (Desktop.isDesktopSupported()
					&& (desktop = Desktop.getDesktop()).isSupported(java.awt.Desktop.Action.APP_OPEN_FILE)) {
				desktop.setOpenFileHandler(new FileOpenHandler(menuBar));
			}
		}
	}

	/**
	 * Opens the files queued before the window was up, each with the OLE id it carries; from then
	 * on the desktop's files open directly.
	 */
	public final void openPendingFiles() {
		helpEnabled = true;
		final ArrayList<String> args = new ArrayList<>();
		for (final Object o : pendingFiles) {
			final RecentFile file = (RecentFile) o;
			args.add(file.getPath());
			// OLE ids are handed on only where OLE exists (the Windows build).
			if (file.getIndex() != -1 && PlatformFlags.oleBuild) {
				args.add("-ole");
				args.add(Integer.toString(file.getIndex()));
			}
		}
		pendingFiles.clear();
		Application.instance.openFiles(args.toArray(new String[0]));
	}

	/**
	 * Enables or disables items that depend on how many documents are open; with zero or one
	 * document they are disabled.
	 */
	public final void updateWindowItems() {
		// These items are only enabled when more than one document is open.
		final boolean multipleDocs = frame.getWindow().getDocumentSet().getTabs().size() > 1;
		getWindowMenu().getZoomItem().setEnabled(multipleDocs);
		getWindowMenu().getTileItem().setEnabled(multipleDocs);
		getFileMenu().getSaveItem().setEnabled(multipleDocs);
		getFileMenu().getSaveAsItem().setEnabled(multipleDocs);
	}

	public abstract FileMenuBase getFileMenu();
	
	public abstract EditMenuBase getEditMenu();

	public abstract WindowMenuBase getWindowMenu();

	public abstract HelpMenu getHelpItems();
	
	public abstract void onDocumentChanged(final ContextMenu contextMenu);

	/**
	 * Add the trial menu if the trial license is about to expire.
	 */
	public final void addTrialMenu() {
		if (LicenseType.current() != LicenseType.TRIAL) {
			return;
		}
		// Days left equal the expiry in milliseconds minus now, divided by 86400000 (milliseconds
		// per day); for example 15 days left shows the menu, and an expiry already past gives a
		// negative value, which also shows it. A non-numeric expiry throws NumberFormatException.
		if ((Long.parseLong(LicenseVerifier.expiry) - Calendar.getInstance().getTimeInMillis()) / 86400000f < 30) {
			trialMenu = new PurchaseMenu(frame);
			add(trialMenu);
		}
	}

	/**
	 * Remove the trial menu if unrestricted.
	 */
	public final void removeTrialMenu() {
		// The trial menu is removed only once the license is unrestricted; validate runs either
		// way so the bar lays out again.
		if (LicenseType.current().isUnrestricted() && trialMenu != null) {
			remove(trialMenu);
			trialMenu = null;
		}
		validate();
	}

	/**
	 * Update the help menu according to readiness.
	 */
	public final void updateHelpMenu() {
		if (!helpEnabled) {
			return;
		}
		if (frame.getStorage().hasName()) {
			if (helpMenu == null) {
				helpMenu = createHelpMenu();
				add(helpMenu);
			}
		} else if (helpMenu != null) {
			remove(helpMenu);
			helpMenu = null;
		}
		validate();
	}

	protected abstract MenuGroup createHelpMenu();

	@Override
	public Dimension getPreferredSize() {
		return super.getPreferredSize();
	}

	@Override
	public JMenu getHelpMenu() {
		return getHelpItems();
	}

	/** The workspace these menus belong to, as the restore action asks for its document. */
	public final Workspace getEditor() {
		return (Workspace) frame;
	}

	/**
	 * Fills the context menu with the Edit menu's actions on the selection (undo, redo, purge
	 * history, paste, paste special and the Select submenu), as their second, accelerator-free variant, then the
	 * actions on the item under the tool.
	 */
	public final void populateMenu(final ContextMenu menu) {
		final EditMenuBase edit = getEditMenu();
		if (edit == null) {
			return;
		}
		menu.add(edit.getUndoItem().createComponent(1));
		menu.add(edit.getRedoItem().createComponent(1));
		menu.add(new PurgeHistoryAction(frame).createComponent(1));
		menu.addSeparator();
		menu.add(edit.getPasteItem().createComponent(1));
		menu.add(edit.getPasteSpecialItem().createComponent(1));
		menu.addSeparator();
		menu.add(edit.getSelectionMenu().createComponent(1));
		addItemActions(menu);
	}

	/** Adds the actions on the item under the tool that the menus build but do not list. */
	protected void addItemActions(final ContextMenu menu) {
	}
}
