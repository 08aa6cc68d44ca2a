/*
 * A model-save variant built on FileDialogBase instead of the chooser base. prepare shows a filter
 * dialog, then names the file and narrows the listing to the chosen model format.
 */
package unnamed;

public final class SaveAsModelDialog extends FileDialogBase {
	public SaveAsModelDialog(AppFrame f) {
		super(f);
		setMultipleMode(false);
		SaveModelHelper.setupFilters(this);
	}

	@Override
	public final boolean write(FileExporter exporter) {
		return SaveModelHelper.saveModel(owner, exporter, this);
	}

	@Override
	public final boolean prepare() {
		filterDialog.setVisible(true);
		// If the accepted flag is set once the filter dialog returns, prepare stops with false
		// before any name or filter is applied.
		if (accepted)
			return false;
		ExtensionFileFilter fileFilter = getSelectedFilter();
		ModelFormat format = ModelFormat.fromExtension(fileFilter.getExtensions()[0]);
		if (format == null)
			format = ModelFormat.OBJ;
		setFile(FileUtils.withExtension(fileName == null ? owner.getMainView().getDocumentManager().getActiveDocument()
			.getName() : fileName, format.getFileType().getDefaultExtension(), format.getFileType()));
		// Lists directories plus only those files whose extension belongs to the chosen format.
		setFileFilter(new ModelFileFilter(format));
		return true;
	}
}
