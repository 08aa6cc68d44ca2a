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

	public final FileFilter getActiveFilter() {
		return getFileFilter();
	}

	@Override
	public int showOpenDialog(Component parent) {
		// updateComponentTreeUI rebuilds the UI delegates, so a chooser made before a look and
		// feel change does not open in the old style. The other show methods do the same for the
		// same reason.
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
