/*
 * Builds a dialog that searches a chosen chemical database, lists hits twenty at a time, previews
 * one hit's structures and copies them into the workspace. The constructor lays out the toolbar,
 * search field and source and option combos in contentPanel, and prepares contentPanel2 (preview,
 * result list, status, paging buttons), which expand adds and collapse removes. search fills
 * results and posts list and status updates through EventQueue.invokeLater. showResult fetches a
 * hit's details into dataset and posts EnableButtonsTask, which refits the preview through
 * fitToView. addToDocument and createModel both read dataset, so a hit must have been shown first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;
import javax.vecmath.Point3f;

/**
 * Dialog for searching chemical databases.
 *
 */
@SuppressWarnings("serial")
public final class MolGrabberFrame extends WidgetDialog implements ComponentListener {

private MolGrabberSearchField searchField;
final MolGrabberFrame self = this;
final SimpleIconButton searchButton;
final SimpleIconButton importButton;
final SimpleIconButton dataButton;
final JComboBox optionCombo;
final JComboBox sourceCombo;
final JList resultList;
final JLabel statusLabel;
final JProgressBar progressBar;
final TabButton prevButton;
final TabButton nextButton;
/**
 * Set by fitToView: 0.92 when the structures fit the preview, smaller when they are larger, so it
 * never exceeds 0.92.
 */
double zoomScale;

/**
 * Current page of hits; paging reads its query, option, start and end. Null before any search,
 * after a search with no hits and after collapse.
 */
protected CompoundList results;
/**
 * Details of the hit in the preview, set by showResult; while null, addToDocument does nothing and
 * fitToView returns at once.
 */
protected CompoundDetails dataset;

/**
 * Built by showResult only when pageMediator is set; while the hydrogen toggle is not selected it
 * gathers every previewed atom and bond.
 */
HighlightOverlay selectionStyle;
/** Whether choosing another source runs the current search again at once. */
boolean autoSearch;

private final SimpleToggleButton hydrogenButton;
/**
 * Holds the preview, result list, status label and paging buttons; it sits in contentPanel only
 * between expand and collapse.
 */
private final JPanel contentPanel2;

public MolGrabberFrame(Workspace document) {
	super(document, 300,  100, "MolGrabber", "molgrabber");
	expandedHeight = 380;
	addComponentListener(this);
	GridConstraints c = new GridConstraints();
	JPanel panel = new JPanel(new GridBagLayout());
	panel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
	importButton = ButtonBarFactory.createIconButton(document, true,
													 "Add to Document",
													 "toolbars/insert",
													 new MolGrabberAddToDocumentListener(this), true);
	searchButton = ButtonBarFactory.createIconButton(document, false,
													 "Search",
													 "toolbars/search",
													 new RefreshAction(this), false);
	hydrogenButton = ButtonBarFactory.createRadioButton(document, false,
														 "Show/Hide Hydrogens",
														 "toolbars/addH",
														 new ApplyAction(this), false, false, null);
	dataButton = ButtonBarFactory.createIconButton(document, false,
												   "Show Associated Data",
												   "toolbars/data",
												   new ShowDataAction(this, document), true);
	FixedToolBar toolbar = new FixedToolBar(0);
	toolbar.add(searchButton);
	toolbar.add(importButton);
	toolbar.add(hydrogenButton);
	toolbar.add(dataButton);
	toolbar.add(createClearButton());
	JPanel separator = new JPanel();
	separator.setPreferredSize(new Dimension(100, 1));
	toolbar.add(separator);
	progressBar = new JProgressBar();
	toolbar.add(progressBar);
	progressBar.setMaximumSize(new Dimension(50, 5));
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.weighty = 0.0;
	panel.add(toolbar, c);
	searchField = new MolGrabberSearchField(this,  true, "Enter search term");
	GridConstraints cell = c.nextRow();
	cell.gridwidth = GridBagConstraints.REMAINDER;
	cell.fill = GridBagConstraints.HORIZONTAL;
	panel.add(searchField, cell);
	// Every source listed here is offered; the saved database name picks the first selection, and
	// if no name matches, the combo keeps its first entry.
	ChemSource[] enabledSources = {
		new ChemExperSource(),
		new ChemSpiderSource(),
		new PubChemService()
	};
	sourceCombo = new JComboBox(enabledSources);
	sourceCombo.setMinimumSize(new Dimension(220, sourceCombo.getMinimumSize().height));
	for (ChemSource source : enabledSources) {
		if (source.getName().equals(ViewWorkspaceLayout.moleculeGrabberDatabase.value)) {
			sourceCombo.setSelectedItem(source);
			break;
			}
		}
	// Added only after the saved choice is applied, so restoring it does not reach
	// ComboSelectionListener.
	sourceCombo.addActionListener(new ComboSelectionListener(this));
	// Options are the keys of the selected source's example map; setSelectedIndex(0) needs at
	// least one key, or JComboBox throws IllegalArgumentException.
	optionCombo = new JComboBox(((ChemSource)sourceCombo.getSelectedItem()).getExamples().keySet().toArray());
	optionCombo.setMinimumSize(new Dimension(220, optionCombo.getMinimumSize().height));
	optionCombo.setSelectedIndex(0);
	JLabel label = ButtonBarFactory.createLabel("Source", "h4");
	cell = c.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	cell.weightx = 0.0f;
	panel.add(label, cell);
	cell = c.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	panel.add(sourceCombo, cell);
	cell = c.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	panel.add(optionCombo, cell);
	// From here the dialog's own constraints are used; the top panel takes one row of contentPanel
	// and no spare height.
	cell = constraints.nextRow();
	cell.fill = GridBagConstraints.BOTH;
	cell.weighty = 0.0;
	contentPanel.add(panel, cell);
	contentPanel2 = new JPanel(new GridBagLayout());
	constraints.reset();
	dataPanel = new CanvasPainter(this, this,  true,  false);
	// A preferred height of 1 leaves the vertical split to weighty: 0.6 of spare height goes to
	// the preview and 0.4 to the list below.
	dataPanel.setPreferredSize(new Dimension(width, 1));
	constraints.gridwidth = GridBagConstraints.REMAINDER;
	constraints.fill = GridBagConstraints.BOTH;
	constraints.weighty = 0.6f;
	contentPanel2.add(dataPanel, constraints);
	FigureList list = new FigureList();
	list.addKeyListener(new EnterKeyListener(this, list));
	list.addMouseListener(new ResultListMouseListener(this, list));
	list.setModel(buildResultListModel());
	resultList = list;
	SmoothScrollPane scroller = new SmoothScrollPane(list);
	scroller.setBorder(new EmptyBorder(0, 0, 0, 0));
	scroller.setPreferredSize(new Dimension(width,  1));
	cell = constraints.nextRow();
	cell.gridwidth = GridBagConstraints.REMAINDER;
	cell.fill = GridBagConstraints.BOTH;
	cell.weighty = 0.4f;
	contentPanel2.add(scroller, cell);
	statusLabel = new JLabel();
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_START;
	contentPanel2.add(statusLabel, cell.withPadding());
	statusLabel.setBorder(new EmptyBorder(0, 5, 0, 0));
	JLabel glue = new JLabel();
	cell = constraints.nextColumn();
	cell.fill = GridBagConstraints.BOTH;
	cell.weighty = 0.0;
	contentPanel2.add(glue, cell);
	JPanel glue2 = new JPanel(new GridBagLayout());
	GridConstraints buttonConstraints = new GridConstraints(0);
	// false builds the previous-page button and true the next-page one; their enabled state is set
	// later by PageStatusUpdater and the clearing paths.
	glue2.add(prevButton = new TabButton(this, false), buttonConstraints.withPadding());
	glue2.add(nextButton = new TabButton(this, true), buttonConstraints.nextColumn().withPadding());
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LAST_LINE_END;
	contentPanel2.add(glue2, cell.withPadding());
	}

/**
 * Scales only down, never up: with a 400x300 panel and 800x200 bounds, min(300/200, 400/800) is
 * 0.5, times 0.92 gives 0.46. When the bounds fit, the scale is 1.0 times 0.92.
 */
final void fitToView() {
	if (dataset == null || dataset.getStructures().isEmpty()) {
		return;
		}
	// Union of all the structures' bounds, so they are scaled and moved as one group.
	Rectangle2D bounds = BoundsUtil.unionBounds(dataset.getStructures(), null, true);
	zoomScale = 1.0;
	if (bounds.getHeight() > dataPanel.getHeight() || bounds.getWidth() > dataPanel.getWidth()) {
		zoomScale = Math.min(
			dataPanel.getHeight()/bounds.getHeight(),
			dataPanel.getWidth()/bounds.getWidth()
		);
		}
	// The 0.92 factor leaves a margin around the structures.
	zoomScale = zoomScale * 0.92;
	// Dividing by zoomScale gives the panel center in the structures' unscaled units: 400/0.46/2
	// is about 434.8 in the example above.
	double paneCenterX = dataPanel.getWidth()/zoomScale/2;
	double paneCenterY = dataPanel.getHeight()/zoomScale/2;
	float dx = (float)paneCenterX-(float)bounds.getCenterX();
	float dy = (float)paneCenterY-(float)bounds.getCenterY();
	// Every structure moves by the same dx, dy, which keeps them in their places relative to each
	// other.
	for (DrawableMolecule structure : dataset.getStructures()) {
		structure.moveBy(dx, dy);
		structure.refresh();
		}
	(new StructureSet(dataset.getStructures())).getNormalizer().normalize();
	}

@Override
public final void componentHidden(ComponentEvent event) {
	/* nop */
	}

@Override
public final void componentMoved(ComponentEvent event) {
	/* nop */
	}

/**
 * The preview's size has changed, so the scale and offsets are worked out again and the preview is
 * repainted.
 */
@Override
public final void componentResized(ComponentEvent event) {
	fitToView();
	dataPanel.repaint();
	}

@Override
public final void componentShown(ComponentEvent event) {
	/* nop */
	}

/**
 * Called from the constructor, where results is still null, so the list starts empty; otherwise it
 * holds one element per hit, in results order.
 */
private DefaultListModel buildResultListModel() {
	DefaultListModel model = new DefaultListModel();
	if (results == null) {
		return model;
		}
	for (CompoundSummary summary : results) {
		model.addElement(summary);
		}
	return model;
	}

@Override
public final void buildContents() {/* nop */}

@Override
public final void expand() {
	// Returning when already expanded keeps contentPanel2 from being added twice.
	if (expanded) {
		return;
		}
	GridConstraints c = new GridConstraints();
	// This first row cell is never used; it only advances c, so contentPanel2 lands one row lower.
	GridConstraints cell = c.nextRow();
	cell.fill = GridBagConstraints.BOTH;
	cell.weighty = 0.0;
	cell = c.nextRow();
	cell.fill = GridBagConstraints.BOTH;
	cell.weighty = 1.0f;
	contentPanel.add(contentPanel2, cell);
	super.expand();
	}

@Override
public final void collapse() {
	// Clears results and dataset first, so paging, import and export have nothing to work on while
	// collapsed.
	dataset = null;
	results = null;
	prevButton.setEnabled(false);
	nextButton.setEnabled(false);
	importButton.setEnabled(false);
	dataButton.setEnabled(false);
	resultList.setModel(new DefaultListModel());
	searchField.setText("");
	optionCombo.setSelectedIndex(0);
	dataPanel.repaint();
	// Removing contentPanel2 lets the next expand add it again.
	contentPanel.remove(contentPanel2);
	super.collapse();
	}

/**
 * Fetches the hit's details from the source selected now and does the fetch in the calling thread;
 * the button and preview updates go to the event queue.
 */
final void showResult(CompoundSummary summary) {
	try {
		dataset = ((ChemSource)sourceCombo.getSelectedItem()).fetch(summary);
		// With a pageMediator, the explicit hydrogen count of every hydrogen atom is set to 0 and
		// a fresh selectionStyle is built.
		if (pageMediator != null) {
			selectionStyle = new HighlightOverlay();
			selectionStyle.setAnimated(false);
			selectionStyle.setFillColor(Color.WHITE);
			for (DrawableMolecule structure : dataset.getStructures()) {
				for (DrawableAtom atom : structure.getAtoms()) {
					if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
						atom.setExplicitHydrogens(0);
						}
					}
				}
			}
		// While the toggle is not selected, HydrogenAssigner runs on each structure, and its atoms
		// and bonds join selectionStyle when that exists.
		if (!hydrogenButton.isSelected()) {
			for (DrawableMolecule structure : dataset.getStructures()) {
				HydrogenAssigner adder = new HydrogenAssigner(structure);
				adder.assign();
				if (selectionStyle != null) {
					selectionStyle.getAtoms().addAll(structure.getAtoms());
					selectionStyle.getBonds().addAll(structure.getBonds());
					}
				}
			}
		// Posted only when the fetch succeeds; on an error the buttons stay as they were and an
		// error dialog is shown instead.
		EventQueue.invokeLater(new EnableButtonsTask(this));
		}
	catch (InvalidInputException|ServiceConnectionFailureDialog|EmptyFileMessage error) {
		MessageDialog dialog = new MessageDialog(MessageType.ERROR,
												 error,
												 mediator.getWindow().getFrame(),
												 null);
		dialog.configure();
		}
	catch (IOException error) {
		MessageDialog dialog = new MessageDialog(MessageType.ERROR,
												 new UnexpectedErrorMessage(error),
												 mediator.getWindow().getFrame(),
												 null);
		dialog.configure();
		}
	}

public final void addToDocument() {
	// Without a dataset, or with one holding no structures, nothing is added.
	final boolean valid = dataset != null && !dataset.getStructures().isEmpty();
	if (!valid) {
		return;
		}
	if (widgetMediator != null) {
		// Copies, so each add gives new molecules and the preview's own stay out of the document.
		ArrayList<DrawableMolecule> copies = new ArrayList<DrawableMolecule>(dataset.getStructures().size());
		for (DrawableMolecule structure : dataset.getStructures()) {
			copies.add(structure.copy());
			}
		widgetMediator.getPasteHandler().load(copies, NullLists.nullListD);
		}
	else if (pageMediator != null) {
		List<DrawableMolecule> molecules = new ArrayList<DrawableMolecule>(dataset.getStructures().size());
		for (DrawableMolecule structure : dataset.getStructures()) {
			DrawableMolecule copy = structure.copy();
			for (DrawableAtom atom : copy.getAtoms()) {
				Point3f point = atom.getLocation();
				point.y = -point.y;
				}
			molecules.add(copy);
			}
		pageMediator.refresh();
		throw new NullPointerException();
		}
	}

protected final void runSearch() {
	// The bar turns indeterminate before the worker starts; the worker gets the bar itself.
	progressBar.setIndeterminate(true);
	(new ProgressWorker(this, progressBar)).execute();
	}

protected final void setExpanded(boolean value) {
	progressBar.setIndeterminate(true);
	(new ProgressWorker(this, value, progressBar)).execute();
	}

/**
 * With seekPrev or seekNext it pages through the last query; otherwise it runs a new search from
 * the field text and the option mapped from the chosen example. Each page asks for 20 hits.
 */
protected final void search(boolean seekPrev,
							boolean seekNext) {
	try {
		boolean update = false;
		// When paging, results must be non-null; its stored query and option are reused, so edits
		// to the field do not change the paged search.
		String query = (seekPrev || seekNext) ? results.getQuery() : searchField.getText();
		String option = (seekPrev || seekNext) ? results.getOption() : ((ChemSource)sourceCombo.getSelectedItem()).getExamples().get(optionCombo.getSelectedItem());
		// An empty query skips the source and takes the clearing path below.
		if (query.length() > 0) {
			update = true;
			int start = 0;
			// Paging example: with start 20 and end 40, next asks from 40 and previous from 20 -
			// 20 = 0.
			if (seekNext) {
				start = results.getEnd();
				}
			else if (seekPrev) {
				start = results.getStart() - 20;
				}
			// The source selected at this moment is queried, even when paging.
			results = ((ChemSource)sourceCombo.getSelectedItem()).search(query, option, start, 20);
			results.setQuery(query);
			results.setOption(option);
			// A page with no hits takes the same clearing path as an empty query.
			if (results.isEmpty()) {
				update = false;
				}
			else {
				// Status and paging buttons are updated only when the page holds hits.
				EventQueue.invokeLater(new PageStatusUpdater(this));
				}
			}
		if (update) {
			/* formulate a simplified list model that can be sent to the EDT */
			DefaultListModel model = new DefaultListModel();
			for (CompoundSummary item : results) {
				model.addElement(item);
				}
			EventQueue.invokeLater(new ResultsListUpdater(this, model));
			}
		else {
			// before is the empty page when the source found nothing, or the earlier page,
			// possibly null, when the query was empty.
			CompoundList before = results;
			results = null;
			dataset = null;
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
			dataPanel.repaint();
			importButton.setEnabled(false);
			EventQueue.invokeLater(new NoResultsUpdater(this, before));
			}
		}
	catch (ServiceConnectionFailureDialog error) {
		EventQueue.invokeLater(new ErrorReporter(this, error));
		}
	catch (Exception error) {
		EventQueue.invokeLater(new DatabaseErrorReporter(this));
		error.printStackTrace();
		}
	}

@Override
public final void refresh() {
	// Selects the first source whose name equals the saved database setting; if none matches, the
	// selection is left as it is.
	for (int i = 0; i < sourceCombo.getItemCount(); i++) {
		ChemSource source = (ChemSource)sourceCombo.getItemAt(i);
		if (source.getName().equals(ViewWorkspaceLayout.moleculeGrabberDatabase.value)) {
			sourceCombo.setSelectedIndex(i);
			break;
			}
		}
	}

@Override
public final ClipboardTransfer createModel() {
	// dataset must be non-null. Without a pageMediator the list holds the preview's own molecules,
	// not copies.
	List<DrawableMolecule> molecules = new ArrayList<DrawableMolecule>(dataset.getStructures());
	if (pageMediator != null) {
		molecules.clear();
		for (DrawableMolecule structure : dataset.getStructures()) {
			DrawableMolecule copy = structure.copy();
			for (DrawableAtom atom : copy.getAtoms()) {
				Point3f point = atom.getLocation();
				// Negating y flips each copy vertically; the originals are left unchanged.
				point.y = -point.y;
				}
			molecules.add(copy);
			}
		}
	ArrayList atoms = new ArrayList();
	ArrayList bonds = new ArrayList();
	// Atoms and bonds of all molecules are merged into two flat lists for the transfer.
	for (DrawableMolecule molecule : molecules) {
		atoms.addAll(molecule.getAtoms());
		bonds.addAll(molecule.getBonds());
		}
	return new ClipboardTransfer(widgetMediator, atoms, bonds, null);
	}
}
