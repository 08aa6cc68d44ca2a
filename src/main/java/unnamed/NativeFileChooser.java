package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * A file chooser shown through the platform's own file dialog. It keeps the folder, the chosen
 * file and the filters between showings; the active filter limits the files the dialog lists and
 * tells the caller which format was meant. The platform dialog asks before overwriting a file.
 */
public abstract class NativeFileChooser {
	/** The selection mode that lists files; the other mode (1) chooses folders. */
	public static final int FILES = 0;

	private String caption;
	private boolean multiSelect;
	private int selectionMode = FILES;
	private File folder;
	private File chosenFile;
	private final ArrayList<FileFilter> filters = new ArrayList<FileFilter>();
	private FileFilter activeFilter;

	public final void setCaption(String caption) {
		this.caption = caption;
	}

	public final void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public final void setSelectionMode(int selectionMode) {
		this.selectionMode = selectionMode;
	}

	public final void setFolder(File folder) {
		this.folder = folder;
	}

	public final File getFolder() {
		return this.folder;
	}

	public final File getChosenFile() {
		return this.chosenFile;
	}

	public final void setChosenFile(File file) {
		this.chosenFile = file;
	}

	public final ArrayList<FileFilter> getFilters() {
		return this.filters;
	}

	public final void addChoosableFileFilter(FileFilter filter) {
		if (filter != null && !this.filters.contains(filter)) {
			this.filters.add(filter);
		}
	}

	public final void setFileFilter(FileFilter filter) {
		addChoosableFileFilter(filter);
		this.activeFilter = filter;
	}

	public final FileFilter getActiveFilter() {
		return this.activeFilter;
	}

	public int showOpenDialog(Component parent) {
		return show(parent, FileDialog.LOAD);
	}

	public int showSaveDialog(Component parent) {
		return show(parent, FileDialog.SAVE);
	}

	/**
	 * Shows the dialog and returns JFileChooser.APPROVE_OPTION (0) when a file was chosen, else
	 * JFileChooser.CANCEL_OPTION; the folder and file chosen are kept.
	 */
	private int show(Component parent, int mode) {
		Window window = parent == null ? null : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
		FileDialog dialog;
		if (window instanceof Frame) {
			dialog = new FileDialog((Frame) window, this.caption, mode);
		} else if (window instanceof Dialog) {
			dialog = new FileDialog((Dialog) window, this.caption, mode);
		} else {
			dialog = new FileDialog((Frame) null, this.caption, mode);
		}
		dialog.setMultipleMode(this.multiSelect && mode == FileDialog.LOAD);
		if (this.folder != null) {
			dialog.setDirectory(this.folder.getAbsolutePath());
		}
		if (this.chosenFile != null) {
			if (this.chosenFile.getParentFile() != null && this.folder == null) {
				dialog.setDirectory(this.chosenFile.getParentFile().getAbsolutePath());
			}
			dialog.setFile(this.chosenFile.getName());
		}
		final FileFilter filter = this.activeFilter;
		if (filter != null && this.selectionMode == FILES) {
			dialog.setFilenameFilter((dir, name) -> filter.accept(new File(dir, name)));
		}
		String folderProperty = System.getProperty("apple.awt.fileDialogForDirectories");
		if (this.selectionMode != FILES) {
			System.setProperty("apple.awt.fileDialogForDirectories", "true");
		}
		try {
			dialog.setVisible(true);
		} finally {
			if (this.selectionMode != FILES) {
				if (folderProperty == null) {
					System.clearProperty("apple.awt.fileDialogForDirectories");
				} else {
					System.setProperty("apple.awt.fileDialogForDirectories", folderProperty);
				}
			}
		}
		if (dialog.getFile() == null) {
			return JFileChooser.CANCEL_OPTION;
		}
		this.folder = new File(dialog.getDirectory());
		this.chosenFile = new File(dialog.getDirectory(), dialog.getFile());
		return JFileChooser.APPROVE_OPTION;
	}
}
