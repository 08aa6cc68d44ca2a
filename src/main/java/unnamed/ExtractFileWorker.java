package unnamed;

import java.awt.EventQueue;
import java.nio.file.Path;

import javax.swing.SwingWorker;

/**
 * Worker class represents the background process that reads an Office file.
 *
 */
final class ExtractFileWorker extends SwingWorker {

	/**
	 * A reader object that can access the format's raw data.
	 */
	DocumentReader reader;

	/**
	 * The owning recover Office file dialog.
	 */
	final RecoverOfficeFileDialog dialog;

	/**
	 * The file being read.
	 */
	private final Path file;

	/**
	 * Constructor initializes the dialog and file.
	 *
	 * @param recoverOfficeFileDialog the dialog
	 * @param loadMe the file to load
	 */
	public ExtractFileWorker(final RecoverOfficeFileDialog recoverOfficeFileDialog, final Path loadMe) {
		super();
		this.dialog = recoverOfficeFileDialog;
		this.file = loadMe;
	}

	/**
	 * Reads the file and extracts its figures into the dialog.
	 *
	 * @return status after reading
	 */
	private String readFile() {
		reader = DocumentReader.createReader(file);
		try {
			// Results are replaced by this file's results; if parsing throws, none are kept.
			dialog.results = reader.parse(file);
			if (dialog.results.isEmpty()) {
				// An empty result or a read error is reported through the preview's empty message.
				EventQueue.invokeLater(() -> {
					dialog.preview.setEmptyMessage("No chemical data found.");
					dialog.preview.setContent(null, null);
				});
			}
		} catch (final Exception e) {
			dialog.results = null;
			EventQueue.invokeLater(() -> {
				dialog.preview.setEmptyMessage("Error reading file.");
				dialog.preview.setContent(null, null);
			});
		}
		// The status is always the same; failures are shown through the preview instead.
		return "Finished";
	}

	/**
	 * Updates the dialog on the event thread once reading is finished.
	 */
	@Override
	protected final void done() {
		// The follow-up work is queued on the event thread since it updates Swing components.
		EventQueue.invokeLater(new ExtractDoneRunnable(this));
	}

	/**
	 * Reads the file as a background process.
	 *
	 * @return message detailing completion status
	 */
	@Override
	protected final Object doInBackground() {
		return readFile();
	}
}
