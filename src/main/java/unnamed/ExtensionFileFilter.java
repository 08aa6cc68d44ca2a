package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A chooser filter for one file type: it accepts folders and the files whose extension the
 * descriptor lists, and describes itself with the descriptor's description, the text the image
 * saver matches the chosen filter by. A filter made from a plain label lists no extension and
 * serves as a heading in the filter list.
 */
public class ExtensionFileFilter extends FileFilter {
	private final MimeTypeDescriptor descriptor;
	private final String description;

	/**
	 * With neither descriptor nor description, the filter accepts only folders and describes
	 * itself as null.
	 */
	public ExtensionFileFilter() {
		this.descriptor = null;
		this.description = null;
	}

	public ExtensionFileFilter(String description) {
		this.descriptor = null;
		this.description = description;
	}

	public ExtensionFileFilter(MimeTypeDescriptor descriptor) {
		this.descriptor = descriptor;
		this.description = descriptor.getDescription();
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory())
			return true;
		// Without a descriptor only folders pass, so a heading filter hides every file.
		return descriptor != null && descriptor.hasExtension(FileUtils.getExtension(file.getName()));
	}

	@Override
	public String getDescription() {
		return description;
	}

	public String[] getExtensions() {
		// Gives an empty array rather than null, so callers can loop without a check.
		return descriptor == null ? new String[0] : descriptor.getExtensions();
	}

	@Override
	public String toString() {
		return getDescription();
	}
}
