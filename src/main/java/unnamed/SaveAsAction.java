/*
 * Saves the current document to a path picked in the SAVE chooser, which calls back into export
 * with the chosen FileFormat. Binary formats go through writeBinary and the others through
 * writeText as UTF-8, each including the current tab's change history. After writing, the path is
 * added to the recent files list and the File menu is rebuilt. SaveMenuAction reuses saveAs and
 * export and relies on export throwing when writing fails.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

public final class SaveAsAction extends MenuAction implements FileExporter {
	/** the workspace that the menu action was made for, under the name this class reads it by */
	private final Workspace creator = workspace;

	public SaveAsAction(Workspace creator) {
		super(creator, "Save As...");
	}

	@Override
	public final void execute() {
		saveAs();
	}

	@Override
	public final void configure(JMenuItem mi) {
	}

	@Override
	public final void configure(JMenuItem mi, int size) {
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, modifiers+KeyEvent.SHIFT_DOWN_MASK);
	}

	/**
	 * The chooser's saveTo result is returned, and SaveMenuAction passes it on as its own outcome.
	 */
	protected final boolean saveAs() {
		creator.getLayout();
		return ActionType.SAVE.getChooser().saveTo(this);
	}

	@Override
	public final void export(Object exportExtra, Path path) {
		try(BufferedOutputStream out = new BufferedOutputStream(Files.newOutputStream(path))){
			FileFormat format = (FileFormat) exportExtra;
			// ModeConstants.ONE selects the binary writer; any other mode writes text.
			if(format.getMode()==ModeConstants.ONE){
				creator.getFileIo().writeBinary(format, out, path.getFileName().toString(), ((OleDocument)creator.getViewerContext().getTabbedPanel().getCurrentTab()).getChangeHistory());
			} else {
				// Closing this writer flushes its buffered characters into out before the outer
				// block closes the stream.
				try(BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"))) {
					creator.getFileIo().writeText(format, bw, path.getFileName().toString(), ((OleDocument)creator.getViewerContext().getTabbedPanel().getCurrentTab()).getChangeHistory());
				}
			}
			RecentFiles.addRecentFile(path.toAbsolutePath().toString());
			creator.getViewerContext().getActions().getFileMenu().rebuild();
			new RecentFiles();
			RecentFiles.saveRecentFiles();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			new MessageDialog(MessageType.WARNING, new FileNotFoundMessage(), creator.getViewerContext().getParentWindow(), null).display();
			// Once shown, the failure is passed on, so the caller does not mark the tab saved.
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			e.printStackTrace();
			new MessageDialog(MessageType.ERROR, new IoErrorMessage(e), creator.getViewerContext().getParentWindow(), null).display();
			throw new RuntimeException(e);
		}
	}
	
}
