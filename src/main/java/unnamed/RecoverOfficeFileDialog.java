/*
 * Lets the user pick an Office file, browse the figures extracted from it, and insert copies into
 * the document. Select File runs SelectFileAction, which resets the labels and preview, saves the
 * cursor and starts an ExtractFileWorker. That worker sets results in the background, and
 * ExtractDoneRunnable then fills the type and OS labels, rebuilds the list through buildModel,
 * shows the first result and restores the cursor. Selecting in the list with the mouse or keyboard
 * calls showResult, and the insert button copies the selected result into the document. Those
 * classes read and write the package-visible fields here directly, so these fields are the state
 * they share.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

public final class RecoverOfficeFileDialog extends ModalDialog {

	final Workspace document;

	final FigureList figureList;

	final FigurePreviewPanel preview;

	final JLabel fileNameLabel;

	final JLabel fileTypeLabel;

	final JLabel osLabel;

	/**
	 * Enabled only by buildModel, and only when results holds at least one entry.
	 */
	private final JButton insertButton;

	/**
	 * Set to indeterminate by SelectFileAction while a file is read, and back to determinate by
	 * ExtractDoneRunnable.
	 */
	final JProgressBar progressBar;

	/**
	 * Holds the cursor from before the wait cursor was shown, so that ExtractDoneRunnable can
	 * restore it.
	 */
	Cursor savedCursor;

	/**
	 * The extracted figures from an MS Office document.
	 */
	ArrayList results;

	/**
	 * Constructor sets up the layout of the dialog.
	 *
	 * @param workspace the document to insert figures into
	 */
	public RecoverOfficeFileDialog(final Workspace workspace) {
		super(workspace.getViewerContext().getFrame(), "Recover from MS Office File");
		this.document = workspace;
		// Without modality, the setVisible call at the end of the constructor returns instead of
		// blocking.
		setModal(false);
		final JComponent pane = getContentPanel();
		JPanel labeledFields = new JPanel(new GridBagLayout());
		labeledFields.setBorder(new EmptyBorder(0, 0, 0, 10));
		GridConstraints constraints = new GridConstraints();
		final JButton selectFile = new JButton("Select File");
		selectFile.addActionListener(new SelectFileAction(this, workspace));
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 0.0;
		labeledFields.add(selectFile, constraints);
		progressBar = new JProgressBar();
		GridConstraints cell = constraints.nextCell();
		cell.fill = GridBagConstraints.HORIZONTAL;
		cell.weighty = 0.0;
		cell.weightx = 100.0;
		labeledFields.add(progressBar, cell);
		JLabel label = ButtonBarFactory.createLabel("Filename", "h4");
		cell = constraints.nextRow();
		cell.anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		labeledFields.add(label, cell);
		// The filename label scrolls sideways inside a fixed 250 by 40 pane, so a long name does
		// not widen the left column.
		SmoothScrollPane filenamePane = new SmoothScrollPane(fileNameLabel = new JLabel(" "), true);
		filenamePane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		filenamePane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		filenamePane.setPreferredSize(new Dimension(250, 40));
		filenamePane.setMinimumSize(new Dimension(250, 40));
		cell = constraints.nextRow();
		cell.anchor = GridBagConstraints.LINE_START;
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.fill = GridBagConstraints.BOTH;
		cell.weighty = 0.0;
		labeledFields.add(filenamePane, cell);
		label = ButtonBarFactory.createLabel("Filetype", "h4");
		cell = constraints.nextRow();
		cell.anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		labeledFields.add(label, cell);
		fileTypeLabel = new JLabel(" ");
		cell = constraints.nextRow();
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		labeledFields.add(fileTypeLabel, cell);
		label = ButtonBarFactory.createLabel("Operating System", "h4");
		cell = constraints.nextRow();
		cell.anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		labeledFields.add(label, cell);
		osLabel = new JLabel(" ");
		cell = constraints.nextRow();
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		labeledFields.add(osLabel, cell);
		labeledFields.add(Box.createVerticalStrut(10), constraints.nextRow());
		label = ButtonBarFactory.createLabel("Extracted Figures", "h4");
		cell = constraints.nextRow();
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.weighty = 0.0;
		labeledFields.add(label, cell);
		figureList = new FigureList();
		figureList.addMouseListener(new FigureMouseListener(this));
		figureList.addKeyListener(new ListKeyListener(this));
		SmoothScrollPane listPane = new SmoothScrollPane(figureList, true);
		listPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		listPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		cell = constraints.nextRow();
		cell.gridheight = GridBagConstraints.REMAINDER;
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.fill = GridBagConstraints.BOTH;
		// Only the list row takes extra vertical space; the rows above it keep a weight of zero.
		cell.weighty = 100.0;
		labeledFields.add(listPane, cell);
		JPanel rightPanel = new JPanel(new GridBagLayout());
		constraints.reset();
		insertButton = new JButton("Insert into Document");
		insertButton.addActionListener(new InsertFigureAction(this, workspace));
		rightPanel.add(insertButton, constraints);
		preview = new FigurePreviewPanel();
		preview.setPreferredSize(new Dimension(300, 300));
		cell = constraints.nextRow();
		cell.fill = GridBagConstraints.BOTH;
		cell.gridheight = GridBagConstraints.REMAINDER;
		cell.weighty = 100.0;
		rightPanel.add(preview, cell);
		pane.setBorder(ButtonBarFactory.border);
		pane.add(labeledFields, BorderLayout.WEST);
		pane.add(rightPanel, BorderLayout.CENTER);
		pane.add(ButtonBarFactory.createButtonBar(new Component[] {ButtonBarFactory.createButton(this, "Close", true) }, null), BorderLayout.SOUTH);
		// The model is built here while results is still null, so the list starts empty and the
		// insert button starts disabled.
		figureList.setModel(buildModel());
		setVisible(true);
	}

	/**
	 * Shows the selected result in the preview panel.
	 *
	 * @param index the result to display
	 */
	protected final void showResult(final int index) {
		// Requires a non-null results list and an index inside it; callers pass the list's
		// selected index.
		final Triple result = (Triple) results.get(index);
		preview.setContent((ArrayList) result.getFirst(), (ArrayList) result.getSecond());
	}

	/**
	 * Builds the list model from the extracted results and enables the insert
	 * button when there are any.
	 *
	 * @return the constructed list model for insertion in the list box
	 */
	final DefaultListModel buildModel() {
		// Disabled both before any file is read and after a failed read, which leaves results
		// null.
		insertButton.setEnabled(results != null && !results.isEmpty());
		final DefaultListModel listModel = new DefaultListModel();
		if (results != null) {
			for (int index = 0; index < results.size(); index++) {
				final Triple result = (Triple) results.get(index);
				// Each entry is numbered from one, so the result at index 0 reads "1: " followed
				// by a summary of the triple's second and first lists and the name of its file
				// format.
				listModel.addElement(index + 1 + ": "
						+ ChangeAction.summarize(null, null, (ArrayList) result.getSecond(), (ArrayList) result.getFirst(), null) + " (" + ((FileFormat) result.getThird()).getDescriptor().getName() + ")");
			}
		}
		return listModel;
	}
}
