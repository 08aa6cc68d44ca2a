package unnamed;

import java.awt.Container;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JComponent;

/**
 * Holds the current workspace panel and an enabled flag that can only be cleared here.
 */
public abstract class WindowContext {

	private WorkspaceLayout currentPanel;
	protected boolean enabled = true;
	
	public abstract TabbedDocumentPanel getToolbar();
	
	public abstract StatusBar getMenuBar();
	
	public abstract JComponent getComponent();
	
	public abstract MenuBarBase getStatusBar();
	
	public abstract ProgramFrame getCanvas();

	/**
	 * The main window of this context, which dialogs take as their parent.
	 */
	public final ProgramFrame getFrame() {
		return getCanvas();
	}
	
	public final void setCurrentPanel(ViewWorkspaceLayout in) {
		this.currentPanel = in;
	}
	
	public final WorkspaceLayout getCurrentPanel() {
		return currentPanel;
	}

	public final void disable() {
		this.enabled = false;
	}

	/**
	 * The last step of startup: the autosaves left by documents that were never saved (after a
	 * crash) are opened again, each as a changed document, and their old autosave files removed;
	 * the reopened documents are autosaved again while they stay unsaved.
	 */
	public final Runnable getStartup() {
		return this::restoreAutosaves;
	}

	private void restoreAutosaves() {
		if (!Files.isDirectory(AppPaths.autosavesDir) || getStatusBar() == null) {
			return;
		}
		try (DirectoryStream<Path> autosaves = Files.newDirectoryStream(AppPaths.autosavesDir, "*_autosave.*")) {
			for (Path autosave : autosaves) {
				if (autosave.toString().endsWith(".corrupted")) {
					continue;
				}
				// An autosave that cannot be read is reported, renamed and left out from now on.
				ImageEmbedOptions read = (ImageEmbedOptions) FileFormat.ICL.createDocument();
				try (InputSource input = new InputSource(autosave)) {
					read.read(input);
				} catch (Exception e) {
					new MessageDialog(MessageType.ERROR, new CorruptedAutosaveException(autosave), getFrame(), null).configure();
					Files.move(autosave, autosave.resolveSibling(autosave.getFileName() + ".corrupted"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
					continue;
				}
				// In a tab of its own under a new title, read as the document's content, not as a file the
				// user opened: the autosave, deleted below, is no recent file and names no tab.
				getToolbar().openTab(null, false);
				getStatusBar().getFileMenu().openFile(autosave.toString(), true);
				if (getToolbar() != null && getToolbar().getCurrentTab() != null) {
					// The document belongs to the file the autosave names (none if it was never saved).
					String file = read.getFilePath(), name = file == null ? null : Paths.get(file).getFileName().toString();
					getToolbar().updateTab(name, file, name == null ? null : FileFormat.fromExtension(FileUtils.getExtension(name)));
					getToolbar().getCurrentTab().setSaved(false);
				}
				Files.deleteIfExists(autosave);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tabbed panel of the open documents, under the names the save and open dialogs use;
	 * its current tab is the document they act on.
	 */
	public TabbedDocumentPanel getDocument() {
		return getToolbar();
	}

	public final TabbedDocumentPanel getDocumentManager() {
		return getToolbar();
	}

	/** The main window, as getFrame. */
	public final ProgramFrame getProgram() {
		return getFrame();
	}

	/** The tabbed panel of the open documents, as getToolbar. */
	public final TabbedDocumentPanel getDocumentSet() {
		return getToolbar();
	}

	/** The online account window while it is open, else null. */
	private AccountDialog accountDialog;

	public final AccountDialog getAccountDialog() {
		return this.accountDialog;
	}

	public final void setAccountDialog(AccountDialog dialog) {
		this.accountDialog = dialog;
	}

	/** The window that messages about this context are shown over (its canvas, the frame). */
	public final ProgramFrame getDialogParent() {
		return getCanvas();
	}

	/**
	 * The content pane of the main window, inside which the top bar places its own controls.
	 */
	public Container getContentPane() {
		return getFrame().getContentPane();
	}

	/** The menu bar, which fills the context menu for the current selection. */
	public final MenuBarBase getSelectionHandler() {
		return getStatusBar();
	}

	/** The File menu of this window, which holds the online account items (getOnlineTool, getSession). */
	public final FileMenuBase getToggleTool() {
		return getStatusBar().getFileMenu();
	}
}
