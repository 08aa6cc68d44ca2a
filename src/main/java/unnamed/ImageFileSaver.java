/*
 * Shows a save dialog that exports a drawing to an image file, and fills a chooser with the image
 * formats it offers. saveImage works out the format from the selected filter, falling back to PNG.
 * It then appends that format's extension and asks before overwriting when the chooser is a
 * JFileChooser. The path goes to the exporter only under an unrestricted license, and export
 * errors are shown in error dialogs. setupImageFilters adds the bitmap formats, then a vector
 * group for owners that are not AppContext, and picks the default filter.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.swing.JFileChooser;

public final class ImageFileSaver {

	/**
	 * Displays a filechooser dialog to save an image file.
	 * 
	 * @param owner
	 *            the frame that owns the dialog
	 * @param drawDraft
	 *            the exporter that writes the image
	 * @param fileChooser
	 *            the file chooser to open the dialog in
	 * @return false if the dialog was cancelled or saving is restricted
	 */
	public static boolean saveImage(final AppFrame owner, final FileExporter drawDraft, final FileChooser fileChooser) {
		 if (fileChooser.showSaveDialog(owner.getWindow().getComponent()) == JFileChooser.APPROVE_OPTION) {
			 // set the location to match the selection
			 owner.getLayout().setLocation(fileChooser.getPath());
			 // Formats are matched by description text, and the last match in ImageFormat.all()
			 // wins. If no filter is selected or none matches, PNG is used.
			 Path path = fileChooser.getSelectedPath();
			 final ExtensionFileFilter selectedFormat = fileChooser.getSelectedFilter();
			 ImageFormat format = ImageFormat.PNG;
			 if (selectedFormat != null) {
				 for (final ImageFormat f : ImageFormat.all()) {
					 if (f.getInfo().getDescription().equals(selectedFormat.getDescription())) {
						 format = f;
					 }
				 }
			 }
			 // The path is rebuilt with the chosen format's extension, so the existence check
			 // below tests the name that will really be written.
			 path = Paths.get(FileUtils.withExtension(path.toAbsolutePath().toString(), format.getInfo().getExtension(), format.getInfo()));

			boolean isValidName = true;

			// ask before overwriting an existing file
			if (isValidName && Files.exists(path) && (fileChooser instanceof JFileChooser)) {
				// A non-YES answer leaves isValidName false, so nothing is exported, yet the
				// method still returns true.
				isValidName = false;
				final MessageDialog overwriteDialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", path.getFileName().toString() + " already exists, would you like to overwrite it?"), owner.getWindow().getComponent(), null);
				overwriteDialog.configure();
				if (overwriteDialog.getResultCode() == DialogOption.YES) {
					isValidName = true;
				}
			}

			if (isValidName) {
				try {
					// Save the image
					if (LicenseType.current().isUnrestricted()) {
						drawDraft.export(format, path);
					} else {
						final MessageDialog restrictedDialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), owner.getWindow().getComponent(), null);
						restrictedDialog.configure();
						// Under a restricted license a warning is shown and nothing is written.
						return false;
					}
				} catch (final IOException exception) {
					// The catch-all Exception handler comes last so that IOException and
					// ExportException get their own messages.
					exception.printStackTrace();
					new MessageDialog(MessageType.ERROR, new IoErrorMessage(exception), owner.getWindow().getComponent(), null).configure();
				} catch (final ExportException exception) {
					exception.printStackTrace();
					new MessageDialog(MessageType.ERROR, exception, owner.getWindow().getComponent(), null).configure();
				} catch (final Exception exception) {
					exception.printStackTrace();
					new MessageDialog(MessageType.ERROR, new UnexpectedErrorMessage(exception), owner.getWindow().getComponent(), null).configure();
				}
			}
			// Whenever the dialog was approved, true is returned, even if the export was skipped
			// or threw.
			return true;
		}	return false;
	}

	/**
	 * Adds the drawing formats to the filechooser's choices
	 * @param fileChooser 
	 *            the chooser to add the filters to
	 */
	public static void setupImageFilters(final AppFrame owner, final FileChooser fileChooser) {
		// Owners that are AppContext get neither the category headings nor the vector formats.
		final boolean is3D = (owner instanceof AppContext);
		boolean done = false;
		ExtensionFileFilter result = null;

		// Add bitmap category
		if (!is3D) {
			fileChooser.addChoosableFileFilter(new ExtensionFileFilter("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<small><i>Bitmap Formats</i></small></html>"));
		}
		final ArrayList<ImageFormat> formats = new ArrayList<ImageFormat>();
		formats.add(ImageFormat.GIF);
		// JPG and RAW are listed only when they report themselves as available.
		if (ImageFormat.JPG.isAvailable()) {
			formats.add(ImageFormat.JPG);
		}
		formats.add(ImageFormat.BMP);
		formats.add(ImageFormat.PNG);
		if (ImageFormat.RAW.isAvailable()) {
			formats.add(ImageFormat.RAW);
		}
		formats.add(ImageFormat.TIFF);
		formats.add(ImageFormat.PPM);
		formats.add(ImageFormat.WBMP);
		for (final ImageFormat format : formats) {
			if (!FileChooserExcludes.imageExcludes.contains(format)) {
				final ExtensionFileFilter filter = new ExtensionFileFilter(format.getInfo());
				// The first non-excluded bitmap becomes the default, but PNG replaces it when PNG
				// is not excluded. With GIF and PNG allowed, GIF is chosen first and then PNG.
				if ((result == null) || (format == ImageFormat.PNG)) {
					result = filter;
				}
				fileChooser.addChoosableFileFilter(filter);
				done = true;
			}
		}

		// Add vector category
		if (!is3D) {
			fileChooser.addChoosableFileFilter(new ExtensionFileFilter("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<small><i>Vector Formats</i></small></html>"));
			final ArrayList<ImageFormat> vectorFormats = new ArrayList<ImageFormat>();
			vectorFormats.add(ImageFormat.PDF);
			vectorFormats.add(ImageFormat.EPS);
			vectorFormats.add(ImageFormat.PICT);
			vectorFormats.add(ImageFormat.ODG);
			vectorFormats.add(ImageFormat.SVG);
			vectorFormats.add(ImageFormat.EMF);
			for (final ImageFormat format : vectorFormats) {
				if (!FileChooserExcludes.imageExcludes.contains(format)) {
					final ExtensionFileFilter filter = new ExtensionFileFilter(format.getInfo());
					// A vector format becomes the default only when no bitmap filter was added.
					if (result == null) {
						result = filter;
					}
					fileChooser.addChoosableFileFilter(new ExtensionFileFilter(format.getInfo()));
					done = true;
				}
			}
		}

		// Fail-safe to force the PNG file format
		if (!done) {
			// When every format is excluded, PNG is added anyway so the chooser always has one
			// usable filter.
			result = new ExtensionFileFilter(ImageFormat.PNG.getInfo());
			fileChooser.addChoosableFileFilter(result);
		}

		if (result != null) {
			fileChooser.setFileFilter(result);
		}
	}
}
