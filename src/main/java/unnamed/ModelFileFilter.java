package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories, and files by extension only, for the single format given at construction.
 */
final class ModelFileFilter extends FileFilter {
	/* ========================= PUBLIC =========================== */
	@Override
	public final boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String ext = FileUtils.getExtension(file.getName());
		if (format.getFileType().hasExtension(ext)) {
			return true;
		}
		return false;
	}

	@Override
	public final String getDescription() {
		return format.getFileType().getDescription();
	}

	/* ======================= NON-PUBLIC ========================= */
	private ModelFormat format;

	ModelFileFilter(ModelFormat format) {
		this.format = format;
	}
}
