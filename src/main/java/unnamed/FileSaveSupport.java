package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

public final class FileSaveSupport {

	/**
	 * Shows a save dialog and saves the 2D/3D model of a workspace
	 * 
	 * @param owner
	 *            the workspace
	 * @param exporter
	 *            the saver that can export to different formats
	 * @param filechooser
	 *            the file chooser to open the dialog in
	 * @return {@code true} if it was exported to a file
	 */
	public static boolean saveModel(final AppFrame owner, final FileExporter exporter, final FileChooser filechooser) {
		 // 0 means the user approved the dialog; any other code returns false without saving.
		 if (filechooser.showSaveDialog(owner.getWindow().getComponent()) == JFileChooser.APPROVE_OPTION) {
			 // set the location to match the selection
			 owner.getLayout().setLocation(filechooser.getPath());
			 Path path = filechooser.getSelectedPath();
			 FileFormat format = (FileFormat)AppInfo.instance.getLabel();
			 if (!(owner instanceof ProgramImpl)) {
				 final ExtensionFileFilter selectedFormat = filechooser.getSelectedFilter();
				 if (selectedFormat != null) {
					 // Only the first extension of the selected filter decides the format; without
					 // a filter the application default format is kept.
					 final String ext = selectedFormat.getExtensions()[0];
					 format = FileFormat.fromExtension(ext);
				 }
			 }
			 String filename = FileUtils.withExtension(path.toAbsolutePath().toString(), format.getInfo().getExtension(), format.getInfo());

			// ProgramImpl owners always save with the program format extension, overriding the
			// extension computed above, though the format object itself stays unchanged.
			if (owner instanceof ProgramImpl) {
				filename = FileUtils.withExtension(path.toAbsolutePath().toString(), FileFormat.PROGRAM_FORMAT_INFO.getExtension(), FileFormat.PROGRAM_FORMAT_INFO);
			}
			path = Paths.get(filename);
			boolean proceed = format.isAvailableFor(owner);
			// ask before overwriting an existing file
			if (proceed && Files.exists(path) && (filechooser instanceof JFileChooser)) {
				proceed = false;
				final MessageDialog overwriteDialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", path.getFileName().toString() + " already exists, would you like to overwrite it?"), owner.getWindow().getComponent(), null);
				overwriteDialog.configure();
				if (overwriteDialog.getResultCode() == DialogOption.YES) {
					// The recent file entry is added when the user agrees to overwrite, in
					// addition to the entries added after the save.
					RecentFiles.addRecentFile(filename);
					proceed = true;
				}
			}
			// save process
			if (proceed) {
				if (LicenseType.current().isUnrestricted()) {
					try {
						exporter.export(format, path);
					} catch (final Exception exception) {
						exception.printStackTrace();
						return false;
					}
				} else {
					final MessageDialog restrictedDialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), owner.getWindow().getComponent(), null);
					restrictedDialog.configure();
					// Restricted licences show a warning and return false without writing.
					return false;
				}

				if (owner instanceof Workspace) {
					((Workspace) owner).getViewerContext().getToolbar().updateTab(path.getFileName().toString(), filename, format);
				} else if (owner instanceof AppContext) {
					((AppContext) owner).getViewManager().getToolbar().updateTab(path.getFileName().toString(), filename, format);
				} else if (owner instanceof ProgramImpl) {
					((ProgramImpl) owner).getViews().getToolbar().updateTab(path.getFileName().toString(), filename, format);
				}
				owner.getWindow().getToolbar().getCurrentTab().setSaved(true);
				owner.reset();
				return true;
			}
		}	
		 return false;
	}
	
	/**
	 * Lists the formats available for saving 2-D and 3-D models in the supplied
	 * Filechooser. For a 3-D context only 3-D formats are listed.
	 * 
	 * @param fileChooser
	 *            the chooser to add the filters to
	 */
	public static void setupFilters(final AppFrame owner, final FileChooser fileChooser) {
		ExtensionFileFilter selected = null;
		if (owner instanceof ProgramImpl) {
			fileChooser.addChoosableFileFilter(selected = new ExtensionFileFilter(FileFormat.PROGRAM_FORMAT_INFO));
		} else {
			final boolean is3D = (owner instanceof AppContext);
			final FileFormat defaultFormat = is3D ? FileFormat.IC3 : FileFormat.ICL;
			// add all formats that are not excluded
			for (final FileFormat format : FileFormat.all()) {
				// A 3D owner lists only three-dimensional formats; excluded formats are skipped
				// for both.
				if ((!is3D || format.supportsExclusion()) && (!FileChooserExcludes.chemicalExcludes.contains(format))) {
					final ExtensionFileFilter filter = new ExtensionFileFilter(format.getInfo());
					if (format == defaultFormat) {
						selected = filter;
					}
					fileChooser.addChoosableFileFilter(filter);
				}
			}
		}
		// If the default format was excluded, the filter set here is null.
		fileChooser.setFileFilter(selected);
	}
}
