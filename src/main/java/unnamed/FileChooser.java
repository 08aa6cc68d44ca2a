package unnamed;

import java.awt.Component;
import java.nio.file.Path;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser abstraction that wraps the dialog and keeps track of the
 * chosen paths and filters.
 */
public interface FileChooser {

	/**
	 * Saves a model through the chooser
	 * 
	 * @param exporter
	 *            A file saver to access the file specified by the chooser
	 * @return {@code true} if the file was saved successfully
	 */
	public default boolean saveTo(final FileExporter exporter) {
		// Writes only when the chooser already holds a valid file; otherwise nothing is written
		// and false is returned.
		if (prepare()) {
			return write(exporter);
		}
		return false;
	}

	/**
	 * Prepares the chooser for saving: picks the filter and preselects the target file.
	 * 
	 * @return whether the chooser can save (false for open dialogs)
	 */
	public boolean prepare();
	
	/**
	 * Saves a model
	 * 
	 * @param exporter
	 *            A class to access the method to save a model
	 * @return true if the file was saved successfully
	 */
	public boolean write(final FileExporter exporter);
	
	/**
	 * Set the initially selected path.
	 * 
	 * @param path
	 *            the new path
	 */
	public void setInitialPath(final Path path);

	/**
	 * Returns the current path.
	 * 
	 * @return current path
	 */
	public Path getPath();

	/**
	 * Returns the selected path.
	 * 
	 * @return selected path
	 */
	public Path getSelectedPath();

	/**
	 * Sets the selected path.
	 * 
	 * @param path
	 *            the new selected path
	 */
	public void setSelectedPath(Path path);

	/**
	 * Returns the dialog result code; callers treat 0 as approval.
	 */
	public int showOpenDialog(Component parent);

	/**
	 * Returns the dialog result code; the save helpers proceed only when it is 0.
	 */
	public int showSaveDialog(Component parent);

	/**
	 * Returns the {@link ExtensionFileFilter} which was chosen in the dialog
	 * 
	 * @return the filter which was chosen
	 */
	public ExtensionFileFilter getSelectedFilter();

	/**
	 * Adds a filter to the chooser's internal list
	 */
	public void addChoosableFileFilter(final FileFilter filter);

	/**
	 * Sets the currently chosen filter
	 */
	public void setFileFilter(final FileFilter filter);

	/**
	 * Sets the file's name, as if it had been typed in the dialog.
	 * 
	 * @param name
	 *            the file name
	 */
	public void setFileName(final String name);
}
