package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Swing chooser under the file dialog actions, giving the chooser's settings the names the
 * actions use. Like FileChooserBase, each show method refreshes the look and feel before opening.
 */
@SuppressWarnings("serial")
public abstract class SwingFileChooser extends JFileChooser {

	public final void setCaption(String caption) {
		setDialogTitle(caption);
	}

	public final void setMultiSelect(boolean multiple) {
		setMultiSelectionEnabled(multiple);
	}

	/** One of JFileChooser's FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES. */
	public final void setSelectionMode(int mode) {
		setFileSelectionMode(mode);
	}

	public final FileFilter[] getFilters() {
		return getChoosableFileFilters();
	}

	public final FileFilter getActiveFilter() {
		return getFileFilter();
	}

	public final void setFolder(File folder) {
		setCurrentDirectory(folder);
	}

	public final File getFolder() {
		return getCurrentDirectory();
	}

	public final File getChosenFile() {
		return getSelectedFile();
	}

	public final void setChosenFile(File file) {
		setSelectedFile(file);
	}

	@Override
	public int showOpenDialog(Component parent) {
		SwingUtilities.updateComponentTreeUI(this);
		return super.showOpenDialog(parent);
	}

	@Override
	public int showSaveDialog(Component parent) {
		SwingUtilities.updateComponentTreeUI(this);
		return super.showSaveDialog(parent);
	}

	@Override
	public int showDialog(Component parent, String approveButtonText) {
		SwingUtilities.updateComponentTreeUI(this);
		return super.showDialog(parent, approveButtonText);
	}
}
