package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Path;

import javax.swing.JFileChooser;

/**
 * Lets the user pick an Office file and starts extracting figures from it.
 *
 */
final class SelectFileAction implements ActionListener {

	/**
	 * The document that the dialog belongs to.
	 */
	private Workspace document;

	/**
	 * The parent dialog.
	 */
	private RecoverOfficeFileDialog dialog;

	/**
	 * Constructor sets up the main variables.
	 *
	 * @param recoverOfficeFileDialog the parent dialog
	 * @param workspace the document to which this dialog applies
	 */
	SelectFileAction(final RecoverOfficeFileDialog recoverOfficeFileDialog, final Workspace workspace) {
		this.dialog = recoverOfficeFileDialog;
		this.document = workspace;
	}

	/**
	 * Shows the open dialog and, if a file was chosen, resets the dialog's
	 * fields and starts the background worker that reads the file.
	 *
	 * @param e the action event information
	 */
	@Override
	public final void actionPerformed(final ActionEvent e) {
		int option;
		Path loadMe;
		document.getLayout();
		// The chooser is parented to the main frame or to this dialog depending on a system
		// setting.
		if ((option = ActionType.GENERIC.getChooser().showOpenDialog(PlatformFlags.embedded ? document.getViewerContext().getFrame() : dialog)) == JFileChooser.APPROVE_OPTION) {
			document.getLayout();
			if ((loadMe = ActionType.GENERIC.getChooser().getSelectedPath()) != null) {
				// The cursor is saved so the completion step can restore it after the wait cursor.
				dialog.savedCursor = dialog.getCursor();
				dialog.progressBar.setIndeterminate(true);
				dialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				dialog.fileNameLabel.setText(loadMe.getFileName().toString());
				// Labels and preview are cleared so nothing from a previous file shows while the
				// new one is read.
				dialog.fileTypeLabel.setText(" ");
				dialog.osLabel.setText(" ");
				dialog.preview.setContent(null, null);
				// Reading runs on a worker thread so the dialog stays responsive.
				final ExtractFileWorker worker = new ExtractFileWorker(dialog, loadMe);
				worker.execute();
			}
		}
	}
}
