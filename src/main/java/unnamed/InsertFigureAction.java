package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Lets the user insert a figure.
 *
 */
final class InsertFigureAction implements ActionListener {

	/**
	 * The document that receives the figure.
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
	InsertFigureAction(final RecoverOfficeFileDialog recoverOfficeFileDialog, final Workspace workspace) {
		this.dialog = recoverOfficeFileDialog;
		this.document = workspace;
	}

	/**
	 * Handler for inserting a figure.
	 * @param e the action event information
	 */
	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Uses the list's selected index directly as the result index; the list order matches the
		// results order.
		final Triple result = (Triple) dialog.results.get(dialog.figureList.getSelectedIndex());
		// Copies are inserted: the result stays in the list and the preview, and may be inserted again.
		final ArrayList molecules = new ArrayList();
		for (final Object molecule : (ArrayList) result.getFirst())
			molecules.add(((DrawableMolecule) molecule).copy());
		final ArrayList items = new ArrayList();
		for (final Object item : (ArrayList) result.getSecond())
			items.add(((Item) item).copyItem());
		document.getPasteHandler().load(molecules, items);
	}
}
