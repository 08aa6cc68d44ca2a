/*
 * Adapts the chooser base to the FileChooser interface by converting Path values to File values
 * and back. It keeps the owning frame and an optional preset file name, which subclasses use in
 * their prepare and write steps.
 */
package unnamed;

import java.nio.file.Path;

public abstract class FileDialogAction extends SwingFileChooser implements FileChooser {
	@Override
	public final void setInitialPath(Path path) {
		setCurrentDirectory(path.toFile());
	}

	@Override
	public final Path getPath() {
		return super.getCurrentDirectory().toPath();
	}

	@Override
	public final Path getSelectedPath() {
		return super.getSelectedFile().toPath();
	}

	@Override
	public final void setSelectedPath(Path path) {
		setSelectedFile(path.toFile());
	}

	/**
	 * Each installed filter must be an ExtensionFileFilter, or this cast throws.
	 */
	@Override
	public final ExtensionFileFilter getSelectedFilter() {
		return (ExtensionFileFilter) getActiveFilter();
	}

	/**
	 * Only stores the name; subclasses read it in prepare to preselect a file.
	 */
	@Override
	public final void setFileName(String fileName) {
		this.fileName = fileName;
	}

	protected final AppFrame owner;
	protected String fileName;

	public FileDialogAction(AppFrame owner) {
		this.owner = owner;
	}
}
