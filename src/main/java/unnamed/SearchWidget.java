/*
 * Search widget: molecules dropped on its preview become query structures, the user picks a root
 * folder and match options, and hits are kept in resultGroups and shown one at a time in the
 * result view. buildContents turns the renderer's selection into origin-centered queries, expands
 * the widget and fits the preview scale; runSearch starts the fade and a SearchWorker. The panels
 * and listeners share the package fields structures, resultGroups, selection, the two scales and
 * pressed. collapse clears all of that and removes the result panel.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.filechooser.FileSystemView;

public final class SearchWidget extends WidgetDialog implements ComponentListener {
	/**
	 * When showBounds is set the drop preview paints the stop sign; collapse clears showResults.
	 */
	protected static boolean showBounds = false, showResults = true;
	/**
	 * Set while a search may go on; clearing it (stop sign, result limit, out of memory) ends the
	 * worker's walk.
	 */
	static boolean active;
	/**
	 * Dropped query structures, refilled by buildContents; empty means no search is defined, which
	 * RepeatSearchListener and both panels check before using them.
	 */
	final ArrayList structures;
	/**
	 * One ArrayList of DrawableMolecule hits per group; ResultKeyListener takes a list row index
	 * as x, so rows and groups must stay in the same order.
	 */
	final ArrayList resultGroups;
	/**
	 * x picks the group and y the hit in it; the arrow handlers keep y between 0 and group size
	 * minus 1, and Enter or collapse reset it to 0.
	 */
	final Point selection;
	/**
	 * Draw scales for the result view and the drop preview; both come out at most 0.92, leaving a
	 * margin around the drawing.
	 */
	double resultScale, previewScale;
	private final JPanel resultPanel;
	/**
	 * Search root, read from the default search path setting; OpenResultListener appends list
	 * entries to its absolute path.
	 */
	Path folder;
	final JList resultList;
	private final SimpleIconButton openButton;
	private final SimpleIconButton addButton;
	final SvgShape stopSign;
	private final JRadioButton substructureButton;
	private final JRadioButton entireButton;
	private final JRadioButton orButton;
	private final JRadioButton andButton;
	private final JLabel countLabel, statusLabel;
	private final JLabel pathLabel;
	private final DropPreviewPanel dropPreview;
	private final FadeAnimator state;
	/**
	 * Multiplies the stop sign's fit scale; a double field starts at 0, so the sign draws at zero
	 * size until setZoom is called.
	 */
	double zoom;
	/**
	 * True while a mouse button is held on the result view; ResultViewPanel then darkens the arrow
	 * under the pointer.
	 */
	boolean pressed;

	public SearchWidget(Workspace workspace) {
		super(workspace, 300, 200, "Search", "search");
		this.structures = new ArrayList();
		this.resultGroups = new ArrayList();
		this.selection = new Point();
		this.stopSign = SvgFormat.parseSvg("/materials/images/widgets/search/stop_sign.svg");
		this.state = new FadeAnimator(this);
		this.expandedHeight = 400;
		// Listening to its own resizes lets componentResized refit the shown hit.
		this.addComponentListener(this);
		GridConstraints constraints = new GridConstraints();
		JPanel searchPanel = new JPanel(new GridBagLayout());
		searchPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		FixedToolBar toolBar = new FixedToolBar(0);
		toolBar.add(ButtonBarFactory.createIconButton(workspace, false, "Repeat Search", "toolbars/search", new RepeatSearchListener(this), false));
		toolBar.add(this.openButton = ButtonBarFactory.createIconButton(workspace, false, "Open", "toolbars/open", new OpenResultListener(this, workspace), true));
		toolBar.add(this.addButton = ButtonBarFactory.createIconButton(workspace, true, "Add to Document", "toolbars/insert", new SearchAddToDocumentListener(this), true));
		toolBar.add(ButtonBarFactory.createIconButton(workspace, false, "Settings", "toolbars/settings", new SettingsOpenListener(workspace), false));
		toolBar.add(this.createClearButton());
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		GridConstraints cell;
		(cell = constraints.copy()).anchor = GridBagConstraints.LINE_START;
		searchPanel.add(toolBar, cell);

		this.dropPreview = new DropPreviewPanel(this, this, false, true);
		this.dropPreview.addMouseListener(new DropPreviewMouseListener());
		(cell = constraints.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
		cell.fill = GridBagConstraints.BOTH;
		searchPanel.add(this.dropPreview, cell);
		JButton folderButton = new JButton("Folder");
		(cell = constraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		cell.weightx = 0.0D;
		cell.weighty = 0.0D;
		searchPanel.add(folderButton, cell);
		this.folder = Paths.get(ViewWorkspaceLayout.defaultSearchPath.value);
		JFileChooser chooser = new JFileChooser();

		// The stored root may be missing; a failure to point the chooser there, Error included, is
		// printed with both paths and swallowed, so construction goes on.
		try {
			chooser.setCurrentDirectory(this.folder.toFile());
		} catch (Exception e) {
			System.err.println("Failed to define Search widget default path: " + this.folder.toString());
			System.err.println(this.folder.toAbsolutePath().toString());
			e.printStackTrace();
		} catch (Error e) {
			System.err.println("Failed to define Search widget default path: " + this.folder.toString());
			System.err.println(this.folder.toAbsolutePath().toString());
			e.printStackTrace();
		}

		chooser.setDialogTitle("Select Search Root");
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		this.pathLabel = new JLabel();
		(cell = constraints.nextColumn()).anchor = GridBagConstraints.LINE_START;
		cell.gridwidth = GridBagConstraints.REMAINDER;
		cell.weighty = 0.0D;
		searchPanel.add(this.pathLabel, cell);
		folderButton.addActionListener(new FolderChooseListener(this, chooser));
		JLabel matchLabel = ButtonBarFactory.createLabel("Match", "h4");
		(cell = constraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		cell.weightx = 0.0D;
		cell.weighty = 0.0D;
		searchPanel.add(matchLabel, cell);
		this.entireButton = new JRadioButton("Entire");
		this.substructureButton = new JRadioButton("Substructure");
		ButtonGroup matchGroup;
		(matchGroup = new ButtonGroup()).add(this.entireButton);
		matchGroup.add(this.substructureButton);
		(cell = constraints.nextColumn()).weightx = 0.0D;
		cell.weighty = 0.0D;
		cell.anchor = GridBagConstraints.LINE_START;
		searchPanel.add(this.entireButton, cell);
		(cell = constraints.nextColumn()).weightx = 0.0D;
		cell.weighty = 0.0D;
		cell.anchor = GridBagConstraints.LINE_START;
		searchPanel.add(this.substructureButton, cell);
		this.substructureButton.setSelected(true);
		JLabel multipleLabel = ButtonBarFactory.createLabel("Multiple", "h4");
		(cell = constraints.nextRow()).anchor = GridBagConstraints.LINE_END;
		cell.weightx = 0.0D;
		cell.weighty = 0.0D;
		searchPanel.add(multipleLabel, cell);
		this.andButton = new JRadioButton("AND");
		this.orButton = new JRadioButton("OR");
		ButtonGroup multipleGroup;
		(multipleGroup = new ButtonGroup()).add(this.andButton);
		multipleGroup.add(this.orButton);
		(cell = constraints.nextColumn()).weightx = 0.0D;
		cell.weighty = 0.0D;
		cell.anchor = GridBagConstraints.LINE_START;
		searchPanel.add(this.andButton, cell);
		(cell = constraints.nextColumn()).weightx = 0.0D;
		cell.weighty = 0.0D;
		cell.anchor = GridBagConstraints.LINE_START;
		searchPanel.add(this.orButton, cell);
		this.orButton.setSelected(true);
		(cell = constraints.reset().nextRow()).fill = GridBagConstraints.BOTH;
		// Search controls get weight 0.2 against the 0.8 of the result panel that expand adds
		// below them.
		cell.weighty = 0.2F;
		this.contentPanel.add(searchPanel, cell);
		// Built now, but placed in the content panel only by expand and taken out again by
		// collapse.
		this.resultPanel = new JPanel(new GridBagLayout());
		this.dataPanel = new ResultViewPanel(this, this, true, false);
		this.dataPanel.addMouseListener(new ResultMouseListener(this));
		(cell = constraints.reset()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.5F;
		this.resultPanel.add(this.dataPanel, cell);
		FigureList list;
		(list = new FigureList()).addKeyListener(new ResultKeyListener(this, list));
		list.addMouseListener(new SearchResultListMouseListener(this, list));
		list.setModel(new DefaultListModel());
		this.resultList = list;
		// A preferred height of 1 keeps the list from claiming height by its content; its 0.5
		// weight shares the space with the result view instead.
		SmoothScrollPane scrollPane;
		(scrollPane = new SmoothScrollPane(list)).setPreferredSize(new Dimension(this.width, 1));
		(cell = constraints.nextRow()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.5F;
		this.resultPanel.add(scrollPane, cell);
		this.statusLabel = new JLabel("Seach not started");
		this.statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		// Three counters, all 0 at start, the first in green and the second in blue.
		this.countLabel = new JLabel("<html><nobr><span color=green>0" + "</span>/<span color=blue>0</span>/0</nobr></html>");
		(cell = constraints.nextRow()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.0D;
		this.resultPanel.add(this.statusLabel, cell);
		(cell = constraints.nextRow()).weighty = 0.0D;
		this.resultPanel.add(this.countLabel, cell);
	}

	/**
	 * Falls back to the home directory when the stored folder does not exist and writes that back
	 * to the setting, so later reads agree.
	 */
	public final void updateFolderLabel() {
		this.folder = Paths.get(ViewWorkspaceLayout.defaultSearchPath.value);
		if (!Files.exists(this.folder)) {
			this.folder = FileSystemView.getFileSystemView().getHomeDirectory().toPath();
			ViewWorkspaceLayout.defaultSearchPath.value = this.folder.toAbsolutePath().toString();
		}

		String text;
		// Paths over 35 characters keep their last 36 behind an ellipsis: a 50-character path
		// becomes "..." plus characters 14 to 49, 39 in all.
		if ((text = this.folder.toAbsolutePath().toString()).length() > 35) {
			text = "..." + text.substring(text.length() - 36);
		}

		this.pathLabel.setText(text);
	}

	// Triangle pointing left, at the left edge of the result view
	final GeneralPath leftArrow() {
		// Built fresh from the current panel height on each call, so painting and hit tests follow
		// resizes: tip at x 10, base at x 30 spanning 25 pixels above and below the middle.
		GeneralPath path;
		(path = new GeneralPath()).moveTo(10.0F, this.dataPanel.getHeight() / 2.0F);
		path.lineTo(30.0F, this.dataPanel.getHeight() / 2.0F - 25.0F);
		path.lineTo(30.0F, this.dataPanel.getHeight() / 2.0F + 25.0F);
		path.closePath();
		return path;
	}

	// Triangle pointing right, at the right edge of the result view
	final GeneralPath rightArrow() {
		// Mirror of leftArrow measured from the right edge: tip 10 pixels in, base 30 pixels in.
		GeneralPath path;
		(path = new GeneralPath()).moveTo(this.dataPanel.getWidth() - 10, this.dataPanel.getHeight() / 2.0F);
		path.lineTo(this.dataPanel.getWidth() - 10 - 20.0F, this.dataPanel.getHeight() / 2.0F - 25.0F);
		path.lineTo(this.dataPanel.getWidth() - 10 - 20.0F, this.dataPanel.getHeight() / 2.0F + 25.0F);
		path.closePath();
		return path;
	}

	/**
	 * Scale stays 1 unless the hit's bounds exceed the panel, otherwise it is the smaller height
	 * or width ratio, then times 0.92: bounds 400 wide and 200 high in a 300 by 300 panel give
	 * min(1.5, 0.75) = 0.75, then 0.69. With no results it does nothing.
	 */
	final void updateScale() {
		if (!this.resultGroups.isEmpty()) {
			ArrayList selected;
			(selected = new ArrayList(1)).add((DrawableMolecule) ((ArrayList) this.resultGroups.get(this.selection.x)).get(this.selection.y));
			(new StructureSet(((DrawableMolecule) selected.get(0)).getAtoms(), ((DrawableMolecule) selected.get(0)).getBonds())).getNormalizer().normalize();
			Rectangle2D bounds = BoundsUtil.unionBounds(selected, null, true);
			this.resultScale = 1.0D;
			if (bounds.getHeight() > this.dataPanel.getHeight() || bounds.getWidth() > this.dataPanel.getWidth()) {
				this.resultScale = Math.min(this.dataPanel.getHeight() / bounds.getHeight(), this.dataPanel.getWidth() / bounds.getWidth());
			}

			this.resultScale *= 0.92D;
		}
	}

	@Override
	public final void componentHidden(ComponentEvent event) {
	}

	@Override
	public final void componentMoved(ComponentEvent event) {
	}

	/**
	 * A new size changes the panel dimensions the scale was fitted to.
	 */
	@Override
	public final void componentResized(ComponentEvent event) {
		this.updateScale();
		this.dataPanel.repaint();
	}

	@Override
	public final void componentShown(ComponentEvent event) {
	}

	/**
	 * Runs only while the renderer has selected atoms: replaces the queries with fragments
	 * collected from the selected molecules, normalizes them together, expands the widget, then
	 * centers the queries and fits the preview scale by the rule of updateScale.
	 */
	@Override
	public final void buildContents() {
		if (!this.widgetMediator.getRenderer().getSelectedAtoms().isEmpty()) {
			this.structures.clear();
			FragmentCopier matcher;
			(matcher = new PushResolverImpl()).collect(this.widgetMediator.getRenderer().getSelectedMolecules(), NullLists.nullListD);
			this.structures.addAll(matcher.getFragments());
			ArrayList atoms = new ArrayList();
			ArrayList bonds = new ArrayList();
			Iterator iterator = this.structures.iterator();

			while (iterator.hasNext()) {
				DrawableMolecule structure = (DrawableMolecule) iterator.next();
				atoms.addAll(structure.getAtoms());
				bonds.addAll(structure.getBonds());
			}

			(new StructureSet(atoms, bonds)).getNormalizer().normalize();
			this.expand();
			if (!this.structures.isEmpty()) {
				Rectangle2D bounds = BoundsUtil.unionBounds(this.structures, null, true);
				Iterator structureIterator = this.structures.iterator();

				// Center the dropped structures around the origin
				while (structureIterator.hasNext()) {
					// Each structure shifts by minus the bounds center and 4 more units up, so the
					// group sits about the origin that DropPreviewPanel moves to the panel middle.
					Molecule structure = (DrawableMolecule) structureIterator.next();
					((DrawableMolecule) structure).moveBy(-(float) bounds.getCenterX(), -(float) bounds.getCenterY() - 4.0F);
					(new StructureSet(structure.getAtoms(), structure.getBonds())).getNormalizer().normalize();
				}

				this.previewScale = 1.0D;
				if (bounds.getHeight() > this.dropPreview.getHeight() || bounds.getWidth() > this.dropPreview.getWidth()) {
					this.previewScale = Math.min(this.dropPreview.getHeight() / bounds.getHeight(), this.dropPreview.getWidth() / bounds.getWidth());
				}

				this.previewScale *= 0.92D;
			}

			this.dropPreview.repaint();
		}

	}

	@Override
	public final void expand() {
		GridConstraints constraints = new GridConstraints();
		GridConstraints cell;
		(cell = constraints.nextRow().nextRow()).fill = GridBagConstraints.BOTH;
		cell.weighty = 0.8F;
		// buildContents calls this each time; Container.add first removes a component from any
		// parent, so repeated calls do not duplicate the panel.
		this.contentPanel.add(this.resultPanel, cell);
		super.expand();
	}

	/**
	 * Clears queries, results, list rows and selection before the repaint, so ResultViewPanel's
	 * guard finds no query and paints nothing, then removes the result panel and disables Open and
	 * Add.
	 */
	@Override
	public final void collapse() {
		showResults = false;
		((DefaultListModel) this.resultList.getModel()).clear();
		this.structures.clear();
		this.resultGroups.clear();
		this.selection.setLocation(0, 0);
		this.dataPanel.repaint();
		this.contentPanel.remove(this.resultPanel);
		this.addButton.setEnabled(false);
		this.openButton.setEnabled(false);
		super.collapse();
	}

	/**
	 * Pastes the object copy() returns for the shown hit, with each atom in the default atom text
	 * color and each bond in the default bond color; with no results it does nothing.
	 */
	public final void addToDocument() {
		if (!this.resultGroups.isEmpty()) {
			ArrayList added = new ArrayList(1);
			Molecule copy = ((DrawableMolecule) ((ArrayList) this.resultGroups.get(this.selection.x)).get(this.selection.y)).copy();

			for (DrawableAtom atom : (ArrayList<DrawableAtom>) copy.getAtoms()) {
				atom.setColor(DefaultRenderOptions.instance.colorAtomText.value);
			}

			for (DrawableBond bond : (ArrayList<DrawableBond>) copy.getBonds()) {
				bond.setColor(DefaultRenderOptions.instance.colorBond.value);
			}

			added.add(copy);
			this.widgetMediator.getPasteHandler().load(added, NullLists.nullListD);
		}
	}

	final void runSearch() {
		// The fade runs while the worker searches; the worker's done task stops it.
		this.state.start();
		(new SearchWorker(this.widgetMediator, this)).execute();
	}

	public final DraggablePanel getDropPreview() {
		return this.dropPreview;
	}

	@Override
	public final void refresh() {
	}

	protected final ArrayList getStructures() {
		return this.structures;
	}

	protected final ArrayList getResultGroups() {
		return this.resultGroups;
	}

	protected final Point getSelection() {
		return this.selection;
	}

	protected final Path getFolder() {
		return this.folder;
	}

	protected final JLabel getCountLabel() {
		return this.countLabel;
	}

	protected final JLabel getStatusLabel() {
		return this.statusLabel;
	}

	protected final JRadioButton getOrButton() {
		return this.orButton;
	}

	protected final JRadioButton getAndButton() {
		return this.andButton;
	}

	protected final JRadioButton getEntireButton() {
		return this.entireButton;
	}

	protected final SimpleIconButton getOpenButton() {
		return this.openButton;
	}

	protected final SimpleIconButton getAddButton() {
		return this.addButton;
	}

	protected final JList getResultList() {
		return this.resultList;
	}

	protected final FadeAnimator getState() {
		return this.state;
	}

	protected final void setZoom(double zoom) {
		this.zoom = zoom;
	}

	/**
	 * Drag payload from the shown hit's atoms and bonds; with no result groups the list get throws
	 * IndexOutOfBoundsException, so this only works while a hit is shown.
	 */
	@Override
	public final ClipboardTransfer createModel() {
		Molecule result = (DrawableMolecule) ((ArrayList) this.resultGroups.get(this.selection.x)).get(this.selection.y);
		return new ClipboardTransfer(this.widgetMediator, result.getAtoms(), result.getBonds(), null);
	}

	/** The dropped query structures. */
	final ArrayList<DrawableMolecule> getQueries() {
		return this.structures;
	}

	final JLabel getPathLabel() {
		return this.pathLabel;
	}
}
