package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Stack;

/**
 * One document tab of a tabbed editor. It keeps the tab's title, file path, format, saved flag,
 * annotations, render options and undo stack; saveState takes a snapshot of the editor into the
 * tab and undo puts that snapshot back when the tab is selected again.
 */
public abstract class EditorTab {
	/** the name of a tab file ends with "_autosave." and the extension given at construction */
	private static final String AUTOSAVE_SUFFIX = "_autosave.";

	protected final Object host;
	protected String title;
	protected String filePath;
	/**
	 * A new tab starts out counting as saved.
	 */
	protected boolean saved = true;
	protected boolean autosaveEnabled = true;
	protected OptionSet document;
	protected ExportOptions changeHistory = new ExportOptions();
	protected Stack undoStack = new Stack();
	private final String extension;
	private Object userObject;

	protected EditorTab() {
		this(null, null, null);
	}

	protected EditorTab(Object host, String title, String extension) {
		this.host = host;
		this.title = title;
		this.extension = extension;
	}

	/** shows the tab's title and saved state in the editor's window */
	public abstract void restoreEditor();

	/** copies the editor's current state into this tab */
	protected abstract void applyEditState(boolean partial);

	/** puts this tab's stored state back into the editor */
	protected abstract void onUndo();

	/** writes this tab's autosave file */
	public abstract void applyEdit();

	public abstract EditorTab copyTab();

	public final void saveState(boolean partial) {
		applyEditState(partial);
	}

	/** restores the tab's stored state into the editor and shows its title */
	public final void undo() {
		// The stored state is put back before the title is shown, so the title reflects the
		// restored state.
		onUndo();
		restoreEditor();
	}

	public final String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** the file name the tab is shown under: the file's name, or the title when it has no file */
	public final String getFileName() {
		// With a file, only its last path component is shown, e.g. "a.scrb" for "/x/a.scrb".
		return filePath == null ? title : new File(filePath).getName();
	}

	public final String getFile() {
		return filePath;
	}

	/** sets the path of the file that the tab was opened from or saved to */
	public final void setDescription(String filePath) {
		this.filePath = filePath;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	public Object getUserObject() {
		return userObject;
	}

	public final boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public final ExportOptions getChangeHistory() {
		return changeHistory;
	}

	public final Stack getUndoStack() {
		return undoStack;
	}

	/** the autosave file of this tab, named after its title, in the autosave folder */
	public final String getAutosavePath() {
		// The name is title + "_autosave." + extension, e.g. "Untitled_autosave.scrb". Tabs that
		// share a title share the same file. The no-argument constructor leaves both null, which
		// gives "null_autosave.null".
		return AppPaths.autosavesDir.resolve(title + AUTOSAVE_SUFFIX + extension).toString();
	}

	public final void deleteAutosave() {
		try {
			// A missing file is not an error. Other I/O failures are printed, not thrown.
			Files.deleteIfExists(Path.of(getAutosavePath()));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/*
	 * The tab's file, format and name under the names the save dialogs read them by: the path of
	 * its file (null before it is first saved), the format it was read or saved in, and the title
	 * a new file is named after.
	 */
	public final String getPath() {
		return filePath;
	}

	public final String getFilePath() {
		return filePath;
	}

	public final String getDefaultName() {
		return title;
	}

	public final String getName() {
		return title;
	}

	/** The document this tab shows: the tab itself keeps its file name and saved state. */
	public final EditorTab getDocument() {
		return this;
	}
}
