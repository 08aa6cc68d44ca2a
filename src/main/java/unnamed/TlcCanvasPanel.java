/*
 * Dialog widget for editing one TLC plate figure on a SpotEditor canvas, with a top toolbar of
 * document and editing actions and a side column of spot-shape dropdowns. Every toggle shares one
 * ButtonGroup, so picking any tool or spot shape deselects the rest. Showing the dialog builds a
 * default plate when the canvas is empty, and showing or resizing refits the figure to the canvas.
 * Listeners such as MoveSpotAction get the panel itself and work on its canvas field.
 * addSpotToDocument pastes the figure into the workspace, and createModel wraps it for transfer.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.vecmath.Point2f;

public final class TlcCanvasPanel extends WidgetDialog implements ComponentListener {
	/**
	 * Shares the button group with all tool and spot toggles but is not added to either toolbar
	 * here.
	 */
	final JToggleButton selectionToggle;
	/**
	 * Package access lets listeners such as MoveSpotAction and SpotChoiceAction set its cursor,
	 * spot type and figure highlight; the constructor also stores it as the inherited dataPanel.
	 */
	final SpotEditor canvas;
	final Workspace workspace;

	/**
	 * Built with the factory overload that takes no button group.
	 */
	private final SimpleIconButton addToDocumentButton, stylesButton, clearButton2;

	/**
	 * Tool toggles in the shared group, returned by the getters at the end.
	 */
	private final SimpleToggleButton moveButton, deleteButton, resizeButton;

	/**
	 * Eighteen spot-shape toggles: six shapes, each in filled (mode 0), empty (1) and diffuse (2)
	 * variants, as the tooltip prefixes show.
	 */
	private final SimpleToggleButton compactSpotButton, compactEmptySpotButton, compactDiffuseSpotButton,
			expandedSpotButton, expandedEmptySpotButton, expandedDiffuseSpotButton, trailingSpotButton,
			trailingEmptySpotButton, trailingDiffuseSpotButton, widenedSpotButton, widenedEmptySpotButton,
			widenedDiffuseSpotButton, crescentSpotButton, crescentEmptySpotButton, crescentDiffuseSpotButton,
			customSpotButton, customEmptySpotButton, customDiffuseSpotButton;

	/**
	 * One dropdown per shape holding its three variants; getSelectedIndex reads their selection to
	 * tell which shape family is active.
	 */
	private final DropdownToggleButton compactSpotDdl, expandedSpotDdl, trailingSpotDdl, widenedSpotDdl,
			crescentSpotDdl, customSpotDdl;

	/**
	 * Starts black, is edited through spotPanel and is returned by getSpotColor.
	 */
	private final ColorProperty spotColor = new ColorProperty(Color.BLACK, "spot_color", "");
	private final ColorButton spotPanel;

	public TlcCanvasPanel(final Workspace workspace) {
		super(workspace, 190, 300, "TLC Canvas", "tlc");
		this.workspace = workspace;
		// Registering itself lets componentShown and componentResized fit the plate to the canvas.
		addComponentListener(this);

		// The canvas doubles as dataPanel, which the layout at the end places in the grid.
		dataPanel = canvas = new SpotEditor(workspace, this);

		// One group for every toggle below, so only one tool or spot shape is selected at a time.
		final ButtonGroup grp = new ButtonGroup();
		selectionToggle = new JToggleButton();
		grp.add(selectionToggle);

		final JToolBar mainBar;
		(mainBar = new JToolBar()).setFloatable(false);
		mainBar.setBorder(BorderFactory.createEmptyBorder());

		addToDocumentButton = ButtonBarFactory.create(this.workspace, true, "Add to Document",
				"toolbars/insert", new ResetSpotListener(this), false);
		stylesButton = ButtonBarFactory.create(this.workspace, false, "TLC Styles", "toolbars/styles",
				new OpenPropertiesListener(this), false);
		// Move, resize and delete are toggles in the shared group, each wired to a listener that
		// receives this panel and each created with its action disabled.
		moveButton = ButtonBarFactory.create(this.workspace, false, "Move", "toolbars/move",
				new MoveSpotAction(this), false, false, grp);
		moveButton.setActionEnabled(false);
		resizeButton = ButtonBarFactory.create(this.workspace, false, "Resize Spots", "toolbars/resize",
				new ResizeHighlightListener(this), false, false, grp);
		resizeButton.setActionEnabled(false);
		deleteButton = ButtonBarFactory.create(this.workspace, false, "Delete", "toolbars/erase",
				new DefaultCursorListener(this), false, false, grp);
		deleteButton.setActionEnabled(false);
		clearButton2 = ButtonBarFactory.create(this.workspace, false, "Clear", "toolbars/clear",
				new ResetLanesListener(this), false);

		mainBar.add(addToDocumentButton);
		mainBar.add(stylesButton);
		mainBar.add(moveButton);
		mainBar.add(resizeButton);
		mainBar.add(deleteButton);
		mainBar.add(clearButton2);

		final JToolBar spotsBar;
		(spotsBar = new JToolBar()).setLayout(new GridLayout(7, 1));
		spotsBar.setFloatable(false);
		spotsBar.setBorder(BorderFactory.createEmptyBorder());

		// Modes 0, 1 and 2 give the filled, empty and diffuse variant of each shape; they set the
		// tooltip prefix and, for the crescent, the drawn style.
		compactSpotButton = createCompactSpot(grp, 0);
		compactEmptySpotButton = createCompactSpot(grp, 1);
		compactDiffuseSpotButton = createCompactSpot(grp, 2);
		expandedSpotButton = createExpandedSpot(grp, 0);
		expandedEmptySpotButton = createExpandedSpot(grp, 1);
		expandedDiffuseSpotButton = createExpandedSpot(grp, 2);
		trailingSpotButton = createTrailingSpot(grp, 0);
		trailingEmptySpotButton = createTrailingSpot(grp, 1);
		trailingDiffuseSpotButton = createTrailingSpot(grp, 2);
		widenedSpotButton = createWidenedSpot(grp, 0);
		widenedEmptySpotButton = createWidenedSpot(grp, 1);
		widenedDiffuseSpotButton = createWidenedSpot(grp, 2);
		crescentSpotButton = createCrescentSpot(grp, 0);
		crescentEmptySpotButton = createCrescentSpot(grp, 1);
		crescentDiffuseSpotButton = createCrescentSpot(grp, 2);
		customSpotButton = createCustomSpot(grp, 0);
		customEmptySpotButton = createCustomSpot(grp, 1);
		customDiffuseSpotButton = createCustomSpot(grp, 2);

		// Each dropdown gets the shared group plus the shape's filled button followed by all three
		// variants.
		compactSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				compactSpotButton, compactSpotButton, compactEmptySpotButton, compactDiffuseSpotButton);
		compactSpotDdl.setActionEnabled(false);

		expandedSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				expandedSpotButton, expandedSpotButton, expandedEmptySpotButton, expandedDiffuseSpotButton);
		expandedSpotDdl.setActionEnabled(false);

		trailingSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				trailingSpotButton, trailingSpotButton, trailingEmptySpotButton, trailingDiffuseSpotButton);
		trailingSpotDdl.setActionEnabled(false);

		widenedSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				widenedSpotButton, widenedSpotButton, widenedEmptySpotButton, widenedDiffuseSpotButton);
		widenedSpotDdl.setActionEnabled(false);

		crescentSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				crescentSpotButton, crescentSpotButton, crescentEmptySpotButton, crescentDiffuseSpotButton);
		crescentSpotDdl.setActionEnabled(false);

		customSpotDdl = new DropdownToggleButton(workspace, "", 3, 1, grp,
				customSpotButton, customSpotButton, customEmptySpotButton, customDiffuseSpotButton);
		customSpotDdl.setActionEnabled(false);

		// Only the colour button's first child component goes into the spots bar.
		spotPanel = new ColorButton(this, spotColor);
		spotsBar.add(spotPanel.getComponent(0));
		spotsBar.add(compactSpotDdl);
		spotsBar.add(expandedSpotDdl);
		spotsBar.add(trailingSpotDdl);
		spotsBar.add(widenedSpotDdl);
		spotsBar.add(crescentSpotDdl);
		spotsBar.add(customSpotDdl);

		// The main toolbar spans the rest of its row and, with weighty 0, gets no extra vertical
		// space.
		final GridConstraints con = new GridConstraints();
		con.weighty = 0.0;
		con.gridwidth = GridBagConstraints.REMAINDER;
		con.anchor = GridBagConstraints.LINE_START;
		contentPanel.add(mainBar, con);

		// The spots bar gets weightx 0 and no padding, so spare horizontal space goes to the
		// canvas cell, which fills both ways with weightx 1.
		final GridConstraints spotsCon = con.next();
		spotsCon.weightx = 0.0;
		spotsCon.ipadx = 0;
		contentPanel.add(spotsBar, spotsCon);

		final GridConstraints canvasCon = con.nextCell();
		canvasCon.fill = GridBagConstraints.BOTH;
		canvasCon.weightx = 1.0f;
		contentPanel.add(dataPanel, canvasCon);
	}

	@Override
	public final void componentHidden(final ComponentEvent e) {
	}

	@Override
	public final void componentMoved(final ComponentEvent e) {
	}

	@Override
	public final void componentResized(final ComponentEvent e) {
		// Keeps an existing figure stretched across the canvas from (10,1) to (width-10,
		// height-10); e.g. a 300x200 canvas gives (10,1) to (290,190). Before a figure exists
		// nothing happens.
		final Item obj;

		if ((obj = canvas.getFigure()) != null) {
			obj.setStart(new Point2f(10, 1));
			obj.setEnd(new Point2f(canvas.getWidth() - 10, canvas.getHeight() - 10));
			canvas.repaint();
		}
	}

	@Override
	public final void componentShown(final ComponentEvent e) {
		final Item obj;

		// On first show a default plate fitted to the canvas is created with one gradient spot as
		// its only lane; later shows just refit the existing figure as componentResized does. An
		// unsized canvas puts the end point at (-10,-10).
		if ((obj = canvas.getFigure()) == null) {
			final TlcPlate p = new TlcPlate(new Point2f(10, 1), new Point2f(canvas.getWidth() - 10, canvas.getHeight()
					- 10), 0.1f, 0.9f, 1);
			final Spot s = new Spot(2, 0.75f, 1, p);
			s.setGradient(true);
			p.addLane(s);
			canvas.setFigure(p);
			canvas.repaint();
		} else {
			obj.setStart(new Point2f(10, 1));
			obj.setEnd(new Point2f(canvas.getWidth() - 10, canvas.getHeight() - 10));
			canvas.repaint();
		}
	}

	/**
	 * Maps the selected dropdown to a shape index in toolbar order, compact 0 through custom 5;
	 * the first selected one wins, and -1 means no dropdown reports selected.
	 */
	public final int getSelectedIndex() {
		if (compactSpotDdl.isSelected()) {
			return 0;
		} else if (expandedSpotDdl.isSelected()) {
			return 1;
		} else if (trailingSpotDdl.isSelected()) {
			return 2;
		} else if (widenedSpotDdl.isSelected()) {
			return 3;
		} else if (crescentSpotDdl.isSelected()) {
			return 4;
		} else if (customSpotDdl.isSelected()) {
			return 5;
		} else {
			return -1;
		}
	}

	/**
	 * Each create method builds one variant button, prefixes its tooltip for modes 1 and 2,
	 * disables its action and attaches a shape-specific listener carrying the mode.
	 */
	private SpotIconSmallDiamond createCompactSpot(final ButtonGroup grp, final int mode) {
		final SpotIconSmallDiamond b = new SpotIconSmallDiamond(this, workspace, grp, mode);
		String text = "";

		// Any mode other than 1 or 2, including 0, leaves the prefix empty, e.g. mode 0 gives
		// "Compact Spot" and mode 2 gives "Diffuse Compact Spot".
		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Compact Spot");
		b.setActionEnabled(false);
		b.addActionListener(new SpotSelectListener(this, mode));
		return b;
	}

	private SpotIconDiamond createExpandedSpot(final ButtonGroup grp, final int mode) {
		final SpotIconDiamond b = new SpotIconDiamond(this, workspace, grp, mode);
		String text = "";

		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Expanded Spot");
		b.setActionEnabled(false);
		b.addActionListener(new ExpandedSpotSelectListener(this, mode));
		return b;
	}

	private SpotIconTall createTrailingSpot(final ButtonGroup grp, final int mode) {
		final SpotIconTall b = new SpotIconTall(this, workspace, grp, mode);
		String text = "";

		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Trailing Spot");
		b.setActionEnabled(false);
		b.addActionListener(new TrailingSpotSelectListener(this, mode));
		return b;
	}

	private SpotIconWide createWidenedSpot(final ButtonGroup grp, final int mode) {
		final SpotIconWide b = new SpotIconWide(this, workspace, grp, mode);
		String text = "";

		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Widened Spot");
		b.setActionEnabled(false);
		b.addActionListener(new WidenedSpotSelectListener(this, mode));
		return b;
	}

	/**
	 * The crescent variant is wired to SpotChoiceAction, which sets the canvas spot type to this
	 * mode and switches to the crosshair cursor.
	 */
	private CrescentSpotButton createCrescentSpot(final ButtonGroup grp, final int mode) {
		final CrescentSpotButton b = new CrescentSpotButton(this, workspace, grp, mode);
		String text = "";

		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Crescent Spot");
		b.setActionEnabled(false);
		b.addActionListener(new SpotChoiceAction(this, mode));
		return b;
	}

	private SpotIconRound createCustomSpot(final ButtonGroup grp, final int mode) {
		final SpotIconRound b = new SpotIconRound(this, workspace, grp, mode);
		String text = "";

		if (mode == 1) {
			text = "Empty ";
		} else if (mode == 2) {
			text = "Diffuse ";
		}

		b.setToolTipText(text + "Custom Spot");
		b.setActionEnabled(false);
		b.addActionListener(new CustomSpotSelectListener(this, mode));
		return b;
	}

	@Override
	public final void buildContents() {
		// Loads the document's item into the canvas only when the document holds exactly one item
		// and it is of TLC kind; otherwise the canvas keeps its current figure. The cast requires
		// that item's copyItem result to be a TlcPlate.
		if (workspace.getDocument().getItems().size() == 1
				&& workspace.getDocument().getItems().get(0).getKind() == GraphicType.TLC) {
			canvas.setFigure((TlcPlate) workspace.getDocument().getItems().get(0).copyItem());
		}
	}

	/**
	 * Hands a one-element list holding the figure's copy() result to the paste handler, with
	 * NullLists.nullListC as the first argument; an empty canvas does nothing.
	 */
	public final void addSpotToDocument() {
		if (canvas.getFigure() != null) {
			final ArrayList<Object> lst = new ArrayList<Object>(1);
			lst.add(canvas.getFigure().copy());
			workspace.getPasteHandler().load(NullLists.nullListC, lst);
		}
	}

	@Override
	public final void refresh() {
	}

	/**
	 * Wraps the canvas figure reference in a ClipboardTransfer with null for the two middle
	 * arguments; with no figure the list holds a single null.
	 */
	@Override
	public final ClipboardTransfer createModel() {
		final ArrayList<Item> toList = new ArrayList<Item>(1);
		toList.add(canvas.getFigure());
		return new ClipboardTransfer(workspace, null, null, toList);
	}

	/**
	 * Accessors for the three tool toggles and the spot colour, letting code outside the class
	 * reach them.
	 */
	public final SimpleToggleButton getMoveButton() {
		return moveButton;
	}

	public final SimpleToggleButton getDeleteButton() {
		return deleteButton;
	}

	public final SimpleToggleButton getResizeButton() {
		return resizeButton;
	}

	public final ColorProperty getSpotColor() {
		return spotColor;
	}
}
