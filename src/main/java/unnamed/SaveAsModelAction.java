/*
 * A Save As Model dialog whose prepare names the file after the model format of the active filter.
 * write passes the export to SaveModelHelper with this chooser.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;

public final class SaveAsModelAction extends FileDialogAction {
	public SaveAsModelAction(AppFrame f) {
		super(f);
		setCaption("Save As Model");
		setMultiSelect(false);
		setSelectionMode(JFileChooser.FILES_ONLY);
		SaveModelHelper.setupFilters(this);
	}

	@Override
	public final boolean write(FileExporter exporter) {
		return SaveModelHelper.saveModel(owner, exporter, this);
	}

	@Override
	public final boolean prepare() {
		ExtensionFileFilter fileFilter = (ExtensionFileFilter) getActiveFilter();
		// An extension that ModelFormat does not recognise falls back to OBJ, so the name then
		// gets OBJ's default extension.
		ModelFormat format = ModelFormat.fromExtension(fileFilter.getExtensions()[0]);
		if (format == null)
			format = ModelFormat.OBJ;
		setSelectedPath(
				Paths.get(
					FileUtils.withExtension(
							fileName == null ? owner.getMainView().getDocumentManager().getActiveDocument()
									.getName() : fileName, format.getFileType().getDefaultExtension(),
							format.getFileType())));
		return true;
	}
}
