/*
 * A Save As dialog that takes its default filter and file name from the active document. The
 * constructor builds a single-file chooser with the save filters from FileSaveSupport. prepare
 * picks the filter and the preselected path, and write passes the export to
 * FileSaveSupport.saveModel with this chooser.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public final class SaveAsFileAction extends FileDialogAction {
	public SaveAsFileAction(AppFrame f) {
		super(f);
		setCaption("Save As");
		setMultiSelect(false);
		setSelectionMode(JFileChooser.FILES_ONLY);
		FileSaveSupport.setupFilters(f, this);
	}

	@Override
	public final boolean write(FileExporter exporter) {
		return FileSaveSupport.saveModel(owner, exporter, this);
	}

	@Override
	public final boolean prepare() {
		FileFormat fileType = (FileFormat) owner.getMainView().getDocumentManager().getActiveDocument().getUserObject();

		if (fileType != null) {
			ExtensionFileFilter selectFilter = null;
			FileFilter filter;
			// Selects the first filter whose first extension the document's format accepts. Each
			// choosable filter is cast to ExtensionFileFilter and needs at least one extension. If
			// nothing matches, the current filter stays.
			for (FileFilter candidate : getChoosableFileFilters()) {
				filter = candidate;
				if (fileType.getDescriptor().hasExtension(((ExtensionFileFilter) filter).getExtensions()[0])) {
					selectFilter = (ExtensionFileFilter) filter;
					break;
				}
			}
			if (selectFilter != null) {
				setFileFilter(selectFilter);
			}
		} else {
			FileFormat.fromExtension(((ExtensionFileFilter) getActiveFilter()).getExtensions()[0]);
		}
		// A document that has never been saved has no file path, so its name seeds the file name;
		// otherwise the saved path is reused. Both have their extension stripped.
		if (owner.getMainView().getDocumentManager().getActiveDocument().getFilePath() == null) {
			setSelectedPath(Paths.get(FileUtils.stripExtension(owner.getMainView()
				.getDocumentManager().getActiveDocument().getName())));
		} else {
			setSelectedPath(Paths.get(FileUtils.stripExtension(owner.getMainView()
				.getDocumentManager().getActiveDocument().getFilePath())));
		}
		return true;
	}
}
