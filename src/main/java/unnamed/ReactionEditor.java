/*
 * Lets the user assign a reaction's reactants, products and conditions by dragging molecule tiles
 * between three ItemStrips. Reactants sit on the left, the arrow with its above and below text
 * panes in the middle, products on the right, and conditions across the bottom. The constructor
 * fills the conditions strip with candidate molecules, then the reactant and product strips from
 * the reaction's links, using each molecule's listed flag to avoid duplicates. dragImage and
 * draggedItem hold the drag state shared with ItemPanel and StripDropHandler. Accept applies an
 * undoable edit, while closing the window only ends the edit and clears the workspace state.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for assigning the reactants, products and conditions of a reaction
 * by dragging compounds between lists.
 */
public final class ReactionEditor extends ModalDialog implements WindowListener {

	final Workspace app;
	private final ReactionArrow reaction;
	final GlassPane glassPane;
	/**
	 * The same object as this, read by ItemPanel when it builds its DragSelector.
	 */
	final ReactionEditor self = this;
	final ItemStrip reactantsView;
	final ItemStrip productsView;
	final ItemStrip conditionsView;

	/**
	 * Image of the item being dragged, or null when no drag is active.
	 */
	BufferedImage dragImage;
	/**
	 * The tile being dragged; ItemPanel sets it on mouse press, and StripDropHandler clears it on
	 * a drop inside a strip.
	 */
	ItemPanel draggedItem;

	public ReactionEditor(Workspace app, ReactionArrow reaction) {
		super(app.getViewerContext().getFrame(), "Edit Reaction");
		this.app = app;
		this.reaction = reaction;
		setModal(false);
		glassPane = new GlassPane();
		setGlassPane(glassPane);

		boolean textPanes;
		// When initTextPanes returns true, a ReactionAction is pushed on the undo stack before any
		// editing.
		if (textPanes = reaction.initTextPanes()) {
			app.getUndoStackManager().push(new ReactionAction(app, reaction), true);
		}
		setCursor(Cursor.getDefaultCursor());
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JComponent content = getContentPanel();
		JPanel panes = new JPanel(new GridBagLayout());
		panes.setBorder(ButtonBarFactory.BORDER);
		GridConstraints cl = new GridConstraints();
		// Reactants
		reactantsView = new ItemStrip(this, ItemStrip.REACTANTS);
		SmoothScrollPane rsp = new SmoothScrollPane(reactantsView, true);
		rsp.setPreferredSize(new Dimension(115, 300));
		rsp.setHorizontalScrollBarPolicy(SmoothScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		rsp.setVerticalScrollBarPolicy(SmoothScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		panes.add(ButtonBarFactory.createHeader("Reactants", "h4"), cl);
		GridConstraints rc = cl.nextRow();
		rc.weightx = 1f;
		rc.weighty = 1f;
		rc.fill = GridBagConstraints.BOTH;
		panes.add(rsp, rc);
		// Reaction arrow
		JPanel cornerPane = new JPanel(new ButtonRowLayout());
		SmoothScrollPane routeScrl = new SmoothScrollPane(reaction.getAboveTextPane(), true);
		reaction.getAboveTextPane().setBounds(0, 0, 250, 100);
		routeScrl.setPreferredSize(new Dimension(250, 100));
		reaction.getAboveTextPane().setFocusable(true);
		SmoothScrollPane yieldScrl = new SmoothScrollPane(reaction.getBelowTextPane(), true);
		reaction.getBelowTextPane().setBounds(0, 0, 250, 100);
		yieldScrl.setPreferredSize(new Dimension(250, 100));
		reaction.getBelowTextPane().setFocusable(true);
		cornerPane.add(app.getSceneManager().getArrowComponent());
		cornerPane.add(routeScrl);
		cornerPane.add(new LinePreviewPanel());
		cornerPane.add(yieldScrl);
		cl.gridy--;
		GridConstraints cc = cl.nextColumn();
		// The arrow column gets one extra row of height, beside the header and list rows of the
		// reactant and product columns.
		cc.gridheight++;
		cc.weightx = 0.1f;
		cc.weighty = 1f;
		panes.add(cornerPane, cc);
		// Products
		this.productsView = new ItemStrip(this, ItemStrip.PRODUCTS);
		SmoothScrollPane psp = new SmoothScrollPane(productsView, true);
		psp.setPreferredSize(new Dimension(115, 300));
		psp.setHorizontalScrollBarPolicy(SmoothScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		psp.setVerticalScrollBarPolicy(SmoothScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		panes.add(ButtonBarFactory.createHeader("Products", "h4"), cl.nextColumn());
		GridConstraints pc = cl.nextRow().nextColumn().nextColumn();
		pc.weightx = 1f;
		pc.weighty = 1f;
		pc.fill = GridBagConstraints.BOTH;
		panes.add(psp, pc);
		// Conditions
		conditionsView = new ItemStrip(this, ItemStrip.CONDITIONS);
		SmoothScrollPane csp = new SmoothScrollPane(conditionsView, true);
		csp.setPreferredSize(new Dimension(540, 120));
		csp.setHorizontalScrollBarPolicy(SmoothScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		csp.setVerticalScrollBarPolicy(SmoothScrollPane.VERTICAL_SCROLLBAR_NEVER);
		GridConstraints ccond = cl.nextRow().extendSpan().extendSpan();
		ccond.weightx = 1f;
		ccond.weighty = 1f;
		ccond.fill = GridBagConstraints.BOTH;
		panes.add(csp, ccond);
		// Populate conditions list
		ArrayList<DrawableMolecule> conditions = new ArrayList<>();
		// With the renderer inactive or empty, every document molecule is a candidate. Otherwise
		// the candidates are the renderer's molecules plus the groups of the reaction's reactant
		// and product links still in the document, each added at most once.
		if (!app.getRenderer().isActive() || app.getRenderer().getMolecules().isEmpty()) {
			conditions.addAll(app.getDocument().getMolecules());
		} else {
			conditions.addAll(app.getRenderer().getMolecules());
			for (DrawableAtom link : reaction.getReactants()) {
				DrawableMolecule group = link.getGroup();
				if (group != null && app.getDocument().getAtoms().contains(link)) {
					if (!conditions.contains(group)) {
						link.getGroup().setListed(true);
						conditions.add(group);
					}
				}
			}
			for (DrawableAtom link : reaction.getProducts()) {
				DrawableMolecule group = link.getGroup();
				if (group != null && app.getDocument().getAtoms().contains(link)) {
					if (!conditions.contains(group)) {
						link.getGroup().setListed(true);
						conditions.add(group);
					}
				}
			}
		}
		// Every candidate gets a conditions tile and its listed flag is cleared, so the loops
		// below start from false. They then set the flag so a molecule reached through two links
		// gets only one tile: two reactant atoms in the same molecule yield one reactant tile.
		for (DrawableMolecule condition : conditions) {
			conditionsView.addCompound(condition);
			condition.setListed(false);
		}
		// Populate reactants list
		for (DrawableAtom link : reaction.getReactants()) {
			// Links whose atom is no longer in the document are skipped.
			if (app.getDocument().getAtoms().contains(link)) {
				DrawableMolecule group = link.getGroup();
				if (group != null && group.isListed() != true) {
					link.getGroup().setListed(true);
					reactantsView.addCompound(link.getGroup());
				}
			}
		}
		// Populate products list
		for (DrawableAtom link : reaction.getProducts()) {
			if (app.getDocument().getAtoms().contains(link)) {
				DrawableMolecule group = link.getGroup();
				// A molecule already listed as a reactant is not listed again as a product.
				if (group != null && group.isListed() != true) {
					link.getGroup().setListed(true);
					productsView.addCompound(link.getGroup());
				}
			}
		}
		// Greys out condition tiles whose molecule now appears as a reactant or product.
		this.conditionsView.refreshEnabled();
		// Add panes to dialog
		content.add(panes, BorderLayout.CENTER);

		// Buttons
		JButton cont = new JButton("Accept");
		getRootPane().setDefaultButton(cont);
		cont.addActionListener(new ReactionEditorAcceptListener(this, app, reaction));
		content.add(ButtonBarFactory.createButtonBar(new Component[]{cont}, null), BorderLayout.SOUTH);

		addWindowListener(this);
		setVisible(true);

		reactantsView.setOpaque(true);
		productsView.setOpaque(true);
		conditionsView.setOpaque(true);
		routeScrl.setOpaque(true);
		yieldScrl.setOpaque(true);
	}

	/**
	 * Returns the glass pane installed in the constructor.
	 */
	public final GlassPane configure() {
		return glassPane;
	}

	public final BufferedImage getDragImage() {
		return dragImage;
	}

	public final ItemStrip getReactantsView() {
		return reactantsView;
	}

	public final ItemStrip getProductsView() {
		return productsView;
	}

	public final ItemStrip getConditionsView() {
		return conditionsView;
	}

	@Override
	public final void windowActivated(WindowEvent e) {
	}

	@Override
	public final void windowClosed(WindowEvent e) {
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		// Runs only when the window is closed from its title bar, because dispose() in the Accept
		// handler does not fire windowClosing. No ReactionEdit is applied here, though any
		// ReactionAction pushed in the constructor stays on the undo stack. Hover highlights are
		// cleared from every document molecule.
		reaction.endEdit();
		for (DrawableMolecule molecule : app.getDocument().getMolecules()) {
			molecule.setHighlighted(false);
		}
		app.getScrollHandler().setCurrent(null);
		app.getRenderer().clear();
		app.reset();
	}

	@Override
	public final void windowDeactivated(WindowEvent e) {
	}

	@Override
	public final void windowDeiconified(WindowEvent e) {
	}

	@Override
	public final void windowIconified(WindowEvent e) {
	}

	@Override
	public final void windowOpened(WindowEvent e) {
	}

}
