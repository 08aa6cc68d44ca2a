/*
 * Opens a chemical file, chosen in the OPEN chooser or passed in directly, into the tabbed viewer.
 * execute calls open on an approved choice and then stores the chooser's path as the last
 * location. open checks that the file exists and is not empty, selects an existing tab for the
 * same absolute path, and reads the leading lines to help detect the format. It then opens a tab,
 * applies the model through the workspace's file IO and records a LoadCommand. A wait cursor is
 * shown and restored before each return.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

public final class OpenFileAction extends MenuAction {
	/** the workspace that the menu action was made for, under the name this class reads it by */
	private final Workspace creator = workspace;

	public OpenFileAction(Workspace creator) {
		super(creator, "Open...");
	}

	@Override
	public final void execute() {
		creator.getLayout();
		if(ActionType.OPEN.getChooser().showOpenDialog(creator.getViewerContext().getComponent())==JFileChooser.APPROVE_OPTION) {
			creator.getLayout();
			Path file = ActionType.OPEN.getChooser().getSelectedPath();
			if(file!=null){
				open(file, false, true);
				FileActionManager fileActions = creator.getLayout();
				creator.getLayout();
				// The remembered location is updated only after a non-null selection has been
				// passed to open.
				fileActions.setLocation(ActionType.OPEN.getChooser().getPath());
			}
		}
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
		return KeyStroke.getKeyStroke(KeyEvent.VK_O, modifiers);
	}
	
	/**
	 * bytes=true skips the duplicate-tab check, the new tab and the recent-files update, and
	 * instead trims the undo history; saved=true marks the current tab saved once loading
	 * succeeds.
	 */
	public final void open(Path file, boolean bytes, boolean saved){
		Cursor oldCursor = creator.getViewerContext().getComponent().getCursor();
		creator.getViewerContext().getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if(!Files.exists(file)){
			new MessageDialog(MessageType.ERROR, new MissingFileMessage(file.toAbsolutePath().toString()), creator.getViewerContext().getParentWindow(), null).display();
			creator.getViewerContext().getComponent().setCursor(oldCursor);
			return;
		}
		try {
			// An IOException from the size check is only printed; loading continues, and a later
			// read failure reports the error instead.
			if(Files.size(file)==0){
				new MessageDialog(MessageType.ERROR, new EmptyFileMessage(file.getFileName().toString()), creator.getViewerContext().getParentWindow(), null).display();
				creator.getViewerContext().getComponent().setCursor(oldCursor);
				return;
			}
		} catch (IOException e3) {
			e3.printStackTrace();
		}
		// A tab already matching this absolute path is selected instead of loading the file a
		// second time.
		if(creator.getViewerContext().getTabbedPanel().hasTabNamed(file.toAbsolutePath().toString()) && !bytes) {
			creator.getViewerContext().getTabbedPanel().selectTabNamed(file.toAbsolutePath().toString());
			creator.getViewerContext().getComponent().setCursor(oldCursor);
			return;
		}
		String first;
		boolean openedFile = false;
		// The file is opened twice: this pass only captures the text returned by readLines(5) for
		// content detection, and the second stream feeds the parser from the start.
		try(InputSource fReader = new InputSource(file)) {
			TokenReader st = new TokenReader(fReader.getReader());
			first = st.readLines(5);
		} catch (Exception e1) {
			creator.getViewerContext().getComponent().setCursor(oldCursor);
			new MessageDialog(MessageType.ERROR, new LoadFailure(), creator.getViewerContext().getParentWindow(), null).display();
			e1.printStackTrace();
			creator.getViewerContext().getComponent().setCursor(oldCursor);
			return;
		}
		try(InputSource fReader = new InputSource(file)) {
			// The extension decides the format; content detection is used when the extension is
			// unknown, and for a CIF extension a detected format, when there is one, replaces it.
			FileFormat format = FileFormat.fromExtension(FileUtils.getExtension(file.getFileName().toString()));
			if(format==null){
				format = FileFormat.detect(first);
			} else if(format==FileFormat.CIF){
				FileFormat newFormat = FileFormat.detect(first);
				if(newFormat!=null){
					format = newFormat;
				}
			}
			if(format!=null) {
				openedFile = true;
				if(!bytes) {
					// skipNotify is false only while the new tab is opened and is true afterwards.
					OleDocument.skipNotify = false;
					creator.getViewerContext().getTabbedPanel().openTab(file.getFileName().toString(), false);
					OleDocument.skipNotify = true;
				}
				creator.getFileIo().applyModel(format, fReader);
			} else {
				new MessageDialog(MessageType.ERROR, new UnknownFormatMessage(file.toAbsolutePath().toString()), creator.getViewerContext().getParentWindow(), null).display();
			}

			if(openedFile) {
				if(bytes) {
					// reset the undo manager
					while(creator.getUndoManager().getUndoStack().size()>1) {
						creator.getUndoManager().getUndoStack().pop();
					}
					creator.getUndoManager().reset();
					creator.getUndoManager().getRedoStack().clear();
				} else {
					RecentFiles.addRecentFile(file.toAbsolutePath().toString());
					creator.getViewerContext().getActions().getFileMenu().rebuild();
					new RecentFiles();
					RecentFiles.saveRecentFiles();
					creator.getViewerContext().getTabbedPanel().updateTab(null, file.toAbsolutePath().toString(), format);
	
				}
				// A LoadCommand is recorded whether or not bytes is set, and the view is reset
				// after it.
				LoadCommand c = new LoadCommand(creator, file.getFileName().toString());
				creator.getUndoManager().add(c, true);
				
				creator.reset();
				
				if(saved) {
					// mark the opened document as saved
					((OleDocument) creator.getViewerContext().getTabbedPanel().getCurrentTab()).setSaved(true);
				}
			}
		} catch(Exception e) {
			// Any failure while parsing closes the current tab (or all tabs) and reports a load
			// failure; the cursor is restored again after the block either way.
			e.printStackTrace();
			creator.getViewerContext().getTabbedPanel().closeCurrentTabOrAll();
			creator.getViewerContext().getComponent().setCursor(oldCursor);
			new MessageDialog(MessageType.ERROR, new LoadFailure(), creator.getViewerContext().getParentWindow(), null).display();
		}
		creator.getViewerContext().getComponent().setCursor(oldCursor);
	}
	

	/** Opens the file: the same as open, under the name the File menu calls it by. */
	public final void openFile(Path file, boolean bytes, boolean saved) {
		open(file, bytes, saved);
	}
}
