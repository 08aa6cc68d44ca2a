/*
 * A Save As Image dialog whose prepare names the file after the format of the active filter. write
 * passes the export to ImageFileSaver with this chooser.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;

/**
 * A file dialog for saving images.
 */
public final class SaveAsImageFileAction extends FileDialogAction {
	public SaveAsImageFileAction(AppFrame f) {
		super(f);
		setCaption("Save As Image");
		setMultiSelect(false);
		setSelectionMode(JFileChooser.FILES_ONLY);
		ImageFileSaver.setupImageFilters(f, this);
	}

	@Override
	public final boolean write(FileExporter exporter) {
		return ImageFileSaver.saveImage(owner, exporter, this);
	}

	@Override
	public final boolean prepare() {
		ExtensionFileFilter fileFilter = (ExtensionFileFilter) getActiveFilter();
		// An extension that ImageFormat does not recognise falls back to PNG, so the preselected
		// name then gets PNG's default extension.
		ImageFormat format = ImageFormat.fromExtension(fileFilter.getExtensions()[0]);
		if (format == null)
			format = ImageFormat.PNG;
		// A preset file name takes priority over the active document's name.
		setSelectedPath(
				Paths.get(
					FileUtils.withExtension(
						fileName == null ? owner.getMainView().getDocumentManager().getActiveDocument().getName()
							: fileName, format.getFileType().getDefaultExtension(),
						format.getFileType())));
		return true;
	}
}
