package unnamed;

/**
 * Wraps up the file loading process after the preview is completed.
 *
 */
final class ExtractDoneRunnable implements Runnable {

	/**
	 * The worker whose progress is being monitored.
	 */
	private ExtractFileWorker worker;

	/**
	 * Constructor initializes the worker.
	 *
	 * @param extractFileWorker the worker that extracts the file
	 */
	ExtractDoneRunnable(final ExtractFileWorker extractFileWorker) {
		this.worker = extractFileWorker;
	}

	/**
	 * Cleans up the progress bar after the extraction is finished.
	 */
	@Override
	public final void run() {
		// A null document type or platform is shown as unknown; zip based readers are labelled
		// xml, others binary.
		worker.dialog.fileTypeLabel.setText(worker.reader.getDocType() == null ? "unknown" : worker.reader.getDocType().getFormat().getLabel() + " ("
				+ (worker.reader instanceof OfficeZipReader ? "xml" : "binary") + ")");
		worker.dialog.osLabel.setText(worker.reader.getPlatform() == null ? "unknown" : worker.reader.getPlatform());
		final FileActionManager fileActions = worker.dialog.document.getLayout();
		worker.dialog.document.getLayout();
		// The chooser's current folder is stored as the next start location.
		fileActions.setLocation(ActionType.GENERIC.getChooser().getPath());
		worker.dialog.figureList.setModel(worker.dialog.buildModel());
		// When results exist the first is selected and previewed; otherwise the preview is
		// repainted to show its empty message.
		if (worker.dialog.results != null && !worker.dialog.results.isEmpty()) {
			worker.dialog.figureList.setSelectedIndex(0);
			worker.dialog.showResult(0);
		} else {
			worker.dialog.preview.repaint();
		}
		// The progress bar and cursor are reset last, after every other update.
		worker.dialog.progressBar.setIndeterminate(false);
		worker.dialog.setCursor(worker.dialog.savedCursor);
	}
}
