package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;
import javax.vecmath.Point2f;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 22 to 26: undo and history, the clipboard, selecting, arranging and tables, from the main window. */
@org.junit.jupiter.api.Timeout(value = 120, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
class EditJobsTest {

	static Workspace app;
	static MenuBar bar;

	interface Step {
		void run() throws Exception;
	}

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
		bar = (MenuBar) app.getWindow().getFrame().getJMenuBar();
	}

	/** Clicks the item at the path of texts, from the menu bar or from the given menu. */
	static void click(Container from, String... path) throws Exception {
		MainWindowFixture.click(from, path);
	}

	static void click(String... path) throws Exception {
		click(bar, path);
	}

	/** Runs the step answering each dialog: the text put in its first field that takes text (unless null), then the button pressed. */
	static void answering(String text, String button, Step step) throws Exception {
		MainWindowFixture.dialogHandler = d -> {
			List<JTextComponent> fields = find(d, JTextComponent.class);
			fields.removeIf(f -> !f.isEditable());
			if (text != null && !fields.isEmpty()) {
				fields.get(0).setText(text);
			}
			for (AbstractButton b : find(d, AbstractButton.class)) {
				if (button.equals(b.getText())) {
					b.doClick(0);
					return;
				}
			}
			d.dispose();
		};
		try {
			step.run();
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
	}

	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	static void clipboard(String text) throws Exception {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		// as when the window comes back to the front after a copy elsewhere
		MainWindowFixture.onEdt(() -> app.getToggleTool().updateState());
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	/** A new document holding the molecules of the SMILES, pasted with Edit > Paste. */
	static void document(String smiles) throws Exception {
		click("File", "New");
		clipboard(smiles);
		click("Edit", "Paste");
		click("Content", "Deselect");
	}

	static String positions() {
		StringBuilder sb = new StringBuilder();
		for (DrawableAtom a : app.getDocument().getAtoms()) {
			sb.append(Math.round(a.getLocation().x)).append(',').append(Math.round(a.getLocation().y)).append(' ');
		}
		return sb.toString();
	}

	/** The context menu of the canvas, for the item under the tool. */
	static ContextMenu contextMenu(Object item) throws Exception {
		ContextMenu menu = new ContextMenu(app, null);
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().secondary = (DocumentModel) item;
			bar.populateMenu(menu);
		});
		return menu;
	}

	static int historyRows() throws Exception {
		HistoryPanel history = app.getStatusBar().getPrimaryPanel();
		int[] rows = new int[1];
		MainWindowFixture.onEdt(() -> {
			history.setVisible(true);
			history.refreshHistory();
			rows[0] = find(history, JList.class).get(0).getModel().getSize();
			history.setVisible(false);
		});
		return rows[0];
	}

	/** Job 22: Undo and Redo step through a rotation and a deletion; History lists them; Purge History empties it. */
	@Test
	void undoRedoHistoryAndPurge() throws Exception {
		document("CCO.Cc1ccccc1");
		String drawn = positions();
		click("Edit", "All");
		click("Content", "Rotate", "180\u00b0");
		String turned = positions();
		assertNotEquals(drawn, turned);
		click("Edit", "Delete");
		assertEquals(0, app.getDocument().getAtoms().size());
		// the History widget opened from the Window menu lists the steps made before it opened
		click("Window", "Widgets", "History");
		assertEquals(4, find(app.getStatusBar().getPrimaryPanel(), JList.class).get(0).getModel().getSize());
		assertEquals(4, historyRows());
		click("Edit", "Undo");
		assertEquals(turned, positions());
		click("Edit", "Undo");
		assertEquals(drawn, positions());
		click("Edit", "Redo");
		assertEquals(turned, positions());
		assertEquals(4, historyRows());
		// the context menu's Purge History asks first: No keeps the steps, Yes drops them
		answering(null, "No", () -> click(contextMenu(null), "Purge History"));
		assertEquals(3, app.getUndoManager().getUndoStack().size());
		answering(null, "Yes", () -> click(contextMenu(null), "Purge History"));
		// what stays is the base state the document starts from, with nothing to undo or redo
		assertEquals(List.of(1, 0), List.of(app.getUndoManager().getUndoStack().size(), app.getUndoManager().getRedoStack().size()));
		// an undo then keeps the base state
		MainWindowFixture.onEdt(() -> app.getUndoStackManager().undo());
		assertEquals(List.of(1, 0), List.of(app.getUndoManager().getUndoStack().size(), app.getUndoManager().getRedoStack().size()));
		assertEquals(1, historyRows());
		assertEquals(10, app.getDocument().getAtoms().size());
	}

	/** What Copy As does behind its trial gate (CopyAsAction), for the selection in the format. */
	static void copyAs(FileFormat f) throws Exception {
		MainWindowFixture.onEdt(() -> {
			try {
				StringWriter sw = new StringWriter();
				try (BufferedWriter writer = new BufferedWriter(sw)) {
					if (f == FileFormat.CWC_JS) {
						writer.write(((MoleculeSerializer) f.createFormat()).toJson(app.getRenderer().getSelectedMolecules(), app.getRenderer().getSelectedShapes()).toString());
					} else {
						f.createFormat().write(writer, "Copy As...", app.getRenderer().getSelectedMolecules(), app.getRenderer().getSelectedShapes(), new ExportOptions(), null);
					}
				}
				SystemClipboard.getInstance().copyDocumentOptions(app, sw.toString(), f, app.getRenderer().getSelectedAtoms(), app.getRenderer().getSelectedBonds());
				app.getToggleTool().updateState();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	/** Job 23: Cut, Copy, Paste, Paste and Match Style, Copy As each text format, Paste Text As Chemical, Paste Special, Copy Text. */
	@Test
	void clipboardCopiesAndPastes() throws Exception {
		document("CCO");
		click("Edit", "All");
		// the content bar's Cut is enabled with the selection, like the Edit menu's
		assertTrue(app.getSceneManager().getContentOptions().getLineTool().isEnabled());
		click("Edit", "Copy");
		// the OLE object descriptor (offered with the OLE object on Windows) gives its fixed bytes
		Object descriptor = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).getTransferData(ClipboardFlavors.OLE_DESCRIPTOR_FLAVOR);
		assertEquals(112, ((java.io.InputStream) descriptor).readAllBytes().length);
		click("Edit", "Paste");
		assertEquals(2, app.getDocument().getMolecules().size());
		click("Edit", "All");
		click("Edit", "Cut");
		assertEquals(0, app.getDocument().getAtoms().size());
		click("Edit", "Paste and Match Style");
		assertEquals(6, app.getDocument().getAtoms().size());
		// without a licence Copy As gives the trial warning and copies nothing
		int seen = MainWindowFixture.dialogs.size();
		click("Edit", "Copy As", "SMILES");
		assertTrue(MainWindowFixture.dialogs.get(seen).startsWith("Trial Restriction"));
		// behind the gate each format's text goes to the clipboard; the readable ones paste back as ethanol
		String[][] formats = {{"CML", null, "<cml"}, {"SMILES", "SMILES", "OCC"}, {"ICL", null, "<document"},
				{"INCHI", "InChI", "InChI=1S/C2H6O/c1-2-3/h3H,2H2,1H3"}, {"MOL", null, "V2000"}, {"SLN", "SLN", "CH2"}, {"CWC_JS", "ChemDoodle JSON", "\"l\":\"O\""}};
		for (String[] f : formats) {
			document("CCO");
			click("Edit", "All");
			copyAs(FileFormat.valueOf(f[0]));
			assertTrue(clipboard().contains(f[2]), f[0] + ": " + clipboard());
			if (f[1] != null) {
				click("Edit", "Paste Text As Chemical", f[1]);
				assertEquals(2, app.getDocument().getMolecules().size(), f[0]);
				assertEquals(6, app.getDocument().getAtoms().size(), f[0]);
			}
		}
		// a reaction SMILES pastes as a reaction: two reactants, the arrow, one product
		document("CCO.CC(=O)O>>CC(=O)OCC");
		ReactionArrow arrow = (ReactionArrow) app.getDocument().getItems().get(0);
		assertEquals(List.of(2, 1), List.of(arrow.getReactants().size(), arrow.getProducts().size()));
		assertTrue(arrow.getStart().distance(arrow.getEnd()) > 10, arrow.toString());
		// two molecules pasted as SMILES text lie side by side, not on top of each other
		click("File", "New");
		clipboard("CCO.c1ccccc1");
		click("Edit", "Paste Text As Chemical", "SMILES");
		assertTrue(!bounds(app.getDocument().getMolecules().get(0).getAtoms()).intersects(bounds(app.getDocument().getMolecules().get(1).getAtoms())));
		document("C");
		clipboard("C 0.0 0.0 0.0\nC 1.52 0.0 0.0\nO 2.1 1.3 0.0\n");
		click("Edit", "Paste Text As Chemical", "XYZ-Like Data");
		assertEquals(4, app.getDocument().getAtoms().size());
		clipboard("c1ccccc1");
		click("Edit", "Paste Text As Chemical", "Guess Chemical Format");
		assertEquals(10, app.getDocument().getAtoms().size());
		// text that is no chemical: the program's own warning, nothing added
		seen = MainWindowFixture.dialogs.size();
		clipboard("hello");
		click("Edit", "Paste Text As Chemical", "InChI");
		assertTrue(MainWindowFixture.dialogs.get(seen).startsWith("No Data"), MainWindowFixture.dialogs.toString());
		clipboard("hello,world");
		click("Edit", "Paste Text As Chemical", "Guess Chemical Format");
		assertTrue(MainWindowFixture.dialogs.get(seen + 1).startsWith("Unrecognized Clipboard Content"), MainWindowFixture.dialogs.toString());
		assertEquals(10, app.getDocument().getAtoms().size());
		clipboard("CCN");
		seen = MainWindowFixture.dialogs.size();
		answering(null, "Paste", () -> click("Edit", "Paste Special..."));
		assertTrue(MainWindowFixture.dialogs.get(seen).startsWith("Paste Special"));
		assertEquals(13, app.getDocument().getAtoms().size());
		// Copy Text, from the context menu of the nitrogen
		DrawableAtom n = app.getDocument().getAtoms().stream().filter(a -> a.getSymbol().equals("N")).findFirst().get();
		click(contextMenu(n), "Copy Text");
		assertEquals("NH2", clipboard());
		// with the Elemental Analysis widget open a paste into a new document gives no error
		MainWindowFixture.dialogHandler = d -> {
			if (!(d instanceof WidgetDialog)) {
				d.dispose();
			}
		};
		try {
			click("Window", "Widgets", "Elemental Analysis");
			MainWindowFixture.onEdt(() -> { });
			seen = MainWindowFixture.dialogs.size();
			document("CCO");
			click("Window", "Widgets", "Elemental Analysis");
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
		assertEquals(List.of(), MainWindowFixture.dialogs.subList(seen, MainWindowFixture.dialogs.size()));
	}

	/** Job 23: with Settings > Clipboard's metafile option on, a copy on Unix offers RTF holding the drawing as an enhanced metafile. */
	@Test
	void copyWithTheMetafileOptionGivesAnRtfPicture() throws Exception {
		document("CCO");
		click("Edit", "All");
		boolean metafile = Preferences.clipboardVectorMetafile.value;
		Preferences.clipboardVectorMetafile.value = true;
		try {
			click("Edit", "Copy");
		} finally {
			Preferences.clipboardVectorMetafile.value = metafile;
		}
		Object rtf = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).getTransferData(ClipboardFlavors.rtfText);
		String text = new String(((java.io.InputStream) rtf).readAllBytes(), "ISO-8859-1");
		// the EMF header record in hex: type 1, then the " EMF" signature at byte 40
		assertTrue(text.startsWith("{\\rtf1{\\pict\\emfblip") && text.contains("\n01000000") && text.contains("20454d46") && text.endsWith("}}"), text);
	}

	static int selected() {
		return app.getRenderer().getSelectedAtoms().size();
	}

	/** Job 24: Select All, Inverse, next molecule, SMARTS (no match keeps the selection), Deselect, Delete, Clear Current Document and Clear. */
	@Test
	void selectDeleteAndClear() throws Exception {
		document("Cc1ccccc1.CCO");
		click("Edit", "Select", "All");
		assertEquals(10, selected());
		click("Edit", "Select", "Inverse");
		assertEquals(0, selected());
		click("Edit", "Select", "Next Molecule");
		int first = selected();
		click("Edit", "Select", "Next Molecule");
		assertEquals(10, first + selected());
		answering("[OX2H]", "Accept", () -> click("Edit", "Select", "SMARTS..."));
		assertEquals(1, selected());
		assertEquals("O", ((Atom) app.getRenderer().getSelectedAtoms().get(0)).getSymbol());
		// a query without a match keeps the selection
		answering("[N]", "Accept", () -> click("Edit", "Select", "SMARTS..."));
		assertEquals(1, selected());
		answering("", "Accept", () -> click("Edit", "Select", "SMARTS..."));
		assertEquals(1, selected());
		click("Content", "Deselect");
		assertEquals(0, selected());
		click("Content", "Reselect");
		assertEquals(1, selected());
		click("Edit", "Delete");
		assertEquals(9, app.getDocument().getAtoms().size());
		// what is left is not drawn selected (the check whether a molecule fell apart marked each atom it reached)
		assertTrue(app.getDocument().getAtoms().stream().noneMatch(DrawableAtom::isSelected));
		// the content bar's Clear Current Document empties the page, undone in one step
		CleanupToolsPanel bar = app.getSceneManager().getContentOptions();
		MainWindowFixture.onEdt(() -> find(bar, ClearDocumentAction.class).get(0).doClick(0));
		assertEquals(0, app.getDocument().getAtoms().size());
		click("Edit", "Undo");
		assertEquals(9, app.getDocument().getAtoms().size());
		click("Edit", "Clear");
		assertEquals(0, app.getDocument().getAtoms().size());
		// butane's middle carbons picked by SMARTS and deleted leave two molecules; Undo gives back the one
		document("CCCC");
		answering("[CH2]", "Accept", () -> click("Edit", "Select", "SMARTS..."));
		click("Edit", "Delete");
		assertEquals(2, app.getDocument().getMolecules().size());
		click("Edit", "Undo");
		assertEquals(List.of(1, 4, 3), List.of(app.getDocument().getMolecules().size(), app.getDocument().getMolecules().get(0).getAtoms().size(), app.getDocument().getBonds().size()));
	}

	static double left(DrawableMolecule m) {
		return m.getAtoms().stream().mapToDouble(a -> a.getLocation().x).min().getAsDouble();
	}

	static double bondLength() {
		double sum = 0;
		for (DrawableBond b : app.getDocument().getBonds()) {
			sum += b.getStart().getLocation().distance(b.getEnd().getLocation());
		}
		return sum / app.getDocument().getBonds().size();
	}

	/** Fills the Scale dialog's width and height in percent and presses Scale; the warning it may give is recorded. */
	static void scale(String percent) throws Exception {
		MainWindowFixture.dialogHandler = d -> {
			if (d instanceof ScaleDialog) {
				ScaleDialog sd = (ScaleDialog) d;
				sd.widthUnitBox.setSelectedIndex(3);
				sd.widthField.setText(percent);
				sd.heightField.setText(percent);
				for (AbstractButton b : find(d, AbstractButton.class)) {
					if ("Scale".equals(b.getText())) {
						b.doClick(0);
					}
				}
			}
			d.dispose();
		};
		try {
			click("Content", "Scale...");
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
	}

	/** Job 25: Rotate, Flip, Scale (with its checks), Align, Stack All, Group, Frame, the Arrange menu of a bond, Flatten, Distribute and Center. */
	@Test
	void arrangeAlignScaleGroupAndFrame() throws Exception {
		document("CCO.c1ccccc1");
		// Edit > Paste puts the molecules in the middle of what the view shows, not at the page's corner
		Rectangle2D view = app.getViewerContext().getSketchPanel().getVisibleRect();
		double s = Preferences.scaleRender.value;
		assertTrue(new Rectangle2D.Double(view.getX() / s, view.getY() / s, view.getWidth() / s, view.getHeight() / s).contains(bounds(app.getDocument().getAtoms())), view + " " + bounds(app.getDocument().getAtoms()));
		String drawn = positions();
		// nothing selected: nothing turns
		click("Content", "Rotate", "180\u00b0");
		assertEquals(drawn, positions());
		click("Edit", "All");
		click("Content", "Rotate", "180\u00b0");
		String turned = positions();
		assertNotEquals(drawn, turned);
		click("Content", "Flip", "Horizontally");
		assertNotEquals(turned, positions());
		click("Content", "Flip", "Horizontally");
		assertEquals(turned, positions());
		double length = bondLength();
		scale("200");
		assertEquals(2 * length, bondLength(), 0.05 * length);
		int seen = MainWindowFixture.dialogs.size();
		scale("");
		scale("abc");
		List<String> warnings = MainWindowFixture.dialogs.subList(seen, MainWindowFixture.dialogs.size());
		assertTrue(warnings.get(1).contains("Please provide both a width and height."), warnings.toString());
		assertTrue(warnings.get(3).contains("Please enter nonzero values."), warnings.toString());
		assertEquals(2 * length, bondLength(), 0.05 * length);
		// percent picked again in the unit box keeps the typed values: 50 % halves the bonds
		MainWindowFixture.dialogHandler = d -> {
			try {
				if (d instanceof ScaleDialog) {
					ScaleDialog sd = (ScaleDialog) d;
					sd.widthUnitBox.setSelectedIndex(3);
					sd.widthField.setText("50");
					sd.heightField.setText("50");
					sd.widthUnitBox.setSelectedIndex(3);
					find(d, AbstractButton.class).stream().filter(b -> "Scale".equals(b.getText())).findFirst().get().doClick(0);
				}
			} finally {
				d.dispose();
			}
		};
		try {
			click("Content", "Scale...");
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
		assertEquals(length, bondLength(), 0.05 * length);
		click("Content", "Align", "Left Edges");
		List<DrawableMolecule> molecules = app.getDocument().getMolecules();
		assertEquals(left(molecules.get(0)), left(molecules.get(1)), 0.01);
		click("Content", "Stack All on Page");
		assertTrue(Math.abs(molecules.get(0).getCenter(false).y - molecules.get(1).getCenter(false).y) > 40);
		click("Edit", "All");
		click("Content", "Group");
		assertTrue(app.getDocument().getItems().get(0) instanceof GroupShape);
		click("Content", "Ungroup");
		assertTrue(app.getDocument().getItems().isEmpty());
		// a group both selected and under the pointer is ungrouped once: its two molecules come back once each
		click("Edit", "All");
		click("Content", "Group");
		MainWindowFixture.onEdt(() -> app.getDocument().getToolState().secondary = (DocumentModel) app.getDocument().getItems().get(0));
		click("Content", "Ungroup");
		MainWindowFixture.onEdt(() -> app.getDocument().getToolState().secondary = null);
		assertEquals(List.of(2, 0), List.of(app.getDocument().getMolecules().size(), app.getDocument().getItems().size()));
		click("Edit", "All");
		click("Content", "Frame", "Rectangle");
		assertEquals(1, app.getDocument().getItems().size());
		// Align Bond with the frame alone selected, no bond: nothing turns
		String framed = positions();
		MainWindowFixture.onEdt(() -> {
			app.getRenderer().setSelection(null, new ArrayList<>(app.getDocument().getItems()));
			new BondAlignAction(app, KeyEvent.VK_UP).execute();
		});
		assertEquals(framed, positions());
		// molecules pasted from SMILES lie flat, as the bond order (kept only among flat bonds) needs
		assertTrue(app.getDocument().getAtoms().stream().allMatch(a -> a.getLocation().z == 0));
		DrawableBond last = app.getDocument().getBonds().get(app.getDocument().getBonds().size() - 1);
		click(contextMenu(last), "Arrange", "Send to Bottom");
		assertEquals(0, app.getDocument().getBonds().indexOf(last));
		// Flatten lays atoms read with depth (XYZ) into the page
		clipboard("C 0.0 0.0 0.0\nO 1.2 0.0 0.9\n");
		click("Edit", "Paste Text As Chemical", "XYZ-Like Data");
		assertTrue(app.getDocument().getAtoms().stream().anyMatch(a -> a.getLocation().z != 0));
		click("Edit", "All");
		click("Content", "Flatten");
		assertTrue(app.getDocument().getAtoms().stream().allMatch(a -> a.getLocation().z == 0));
		// three molecules distributed across the page have equal gaps; Center puts the selection's middle on the page's
		document("CC.CCCC.CCC");
		click("Edit", "All");
		for (String way : new String[] {"Horizontally on Page", "Vertically on Page"}) {
			click("Content", "Distribute", way);
			double[] gaps = gaps(way.startsWith("V"));
			assertEquals(gaps[0], gaps[1], 0.5, way);
		}
		click("Content", "Center", "Selection on Page");
		Rectangle2D all = bounds(app.getDocument().getAtoms());
		assertEquals(DefaultRenderOptions.instance.pageWidth.value / 2.0, all.getCenterX(), 0.5);
		assertEquals(DefaultRenderOptions.instance.pageHeight.value / 2.0, all.getCenterY(), 0.5);
		// Join makes the selected molecules one molecule holding all their atoms
		document("CC.CCCC");
		click("Edit", "All");
		click("Content", "Join");
		assertEquals(List.of(1, 6), List.of(app.getDocument().getMolecules().size(), app.getDocument().getMolecules().get(0).getAtoms().size()));
		// the joined molecule's line notations hold both its parts, '.' (SMILES) or ',' (ROSDAL) between them
		copyAs(FileFormat.SMILES);
		assertEquals("CC.CCCC Copy As...", clipboard());
		copyAs(FileFormat.ROSDAL);
		assertEquals("1-2,3-4-5-6", clipboard());
		// Torsion Bond with an atom but no bond selected turns about the tool's bond
		document("CCCC");
		String straight = positions();
		MainWindowFixture.onEdt(() -> {
			app.getRenderer().setSelection(new ArrayList<>(app.getDocument().getAtoms().subList(0, 1)), null);
			app.getDocument().getToolState().secondary = app.getDocument().getBonds().get(1);
		});
		click("Content", "Torsion Bond");
		assertNotEquals(straight, positions());
	}

	static Rectangle2D bounds(List<? extends DrawableAtom> atoms) {
		Rectangle2D r = null;
		for (DrawableAtom a : atoms) {
			Rectangle2D p = new Rectangle2D.Double(a.getLocation().x, a.getLocation().y, 0, 0);
			r = r == null ? p : r.createUnion(p);
		}
		return r;
	}

	/** The two gaps between the three molecules, in their order along the axis. */
	static double[] gaps(boolean vertical) {
		List<Rectangle2D> boxes = new ArrayList<>();
		for (DrawableMolecule m : app.getDocument().getMolecules()) {
			boxes.add(bounds(m.getAtoms()));
		}
		boxes.sort(java.util.Comparator.comparingDouble(b -> vertical ? b.getMinY() : b.getMinX()));
		double[] gaps = new double[2];
		for (int i = 0; i < 2; i++) {
			gaps[i] = vertical ? boxes.get(i + 1).getMinY() - boxes.get(i).getMaxY() : boxes.get(i + 1).getMinX() - boxes.get(i).getMaxX();
		}
		return gaps;
	}

	static java.awt.event.MouseEvent mouse(int id, int x, int y) {
		return new java.awt.event.MouseEvent(app.getViewerContext().getComponent(), id, System.currentTimeMillis(), 0, x, y, 1, false);
	}

	/** Job 26: a drag with the Table Tool makes a 2 x 2 table; typing into a cell; the context menu inserts a row and a column and fits the table, undone in one step; Release Stoichiometry Form. */
	@Test
	void tableToolAndTableItems() throws Exception {
		click("File", "New");
		MainWindowFixture.onEdt(() -> {
			app.getSceneManager().getTemplateTool().doClick(0);
			// the events reach the tool as the sketch panel hands them on
			javax.swing.JComponent panel = app.getViewerContext().getComponent();
			panel.dispatchEvent(mouse(java.awt.event.MouseEvent.MOUSE_PRESSED, 100, 100));
			panel.dispatchEvent(mouse(java.awt.event.MouseEvent.MOUSE_DRAGGED, 200, 150));
			panel.dispatchEvent(mouse(java.awt.event.MouseEvent.MOUSE_DRAGGED, 300, 200));
			panel.dispatchEvent(mouse(java.awt.event.MouseEvent.MOUSE_RELEASED, 300, 200));
		});
		TableElement table = (TableElement) app.getDocument().getItems().get(0);
		assertEquals(List.of(2, 2), List.of(table.getRows(), table.getColumns()));
		// the text tools' Query Text tool opens an editor on the cell pressed; what is typed goes into that cell
		MainWindowFixture.onEdt(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				find(w, QueryTool.class).forEach(q -> q.doClick(0));
			}
			java.awt.geom.Rectangle2D.Float cell = table.cellBounds(0, 0);
			app.getViewerContext().getComponent().dispatchEvent(mouse(MouseEvent.MOUSE_PRESSED, (int) cell.getCenterX(), (int) cell.getCenterY()));
			JComponent pane = app.getScrollHandler().getActiveTextBox().textPane;
			for (char c : "Yield".toCharArray()) {
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
			}
			pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
		assertEquals("Yield", ((DrawableLabel) table.cellAt(0, 0).getDecorations().get(0)).getText());
		assertTrue(table.cellAt(1, 1).getDecorations().isEmpty());
		click(contextMenu(table), "Insert Row After");
		click(contextMenu(table), "Insert Column Before");
		assertEquals(List.of(3, 3), List.of(table.getRows(), table.getColumns()));
		Point2f inserted = table.getSize();
		click(contextMenu(table), "Fit Table to Contents");
		assertTrue(table.getSize().x < inserted.x && table.getSize().y < inserted.y, table.getSize().toString());
		click("Edit", "Undo");
		assertEquals(inserted, table.getSize());
		assertEquals(List.of(3, 3), List.of(table.getRows(), table.getColumns()));
		// a reaction's stoichiometry table lets go of its form through the table's Release Stoichiometry Form
		document("CCO");
		click("Edit", "All");
		click("Reaction", "Sprout");
		click("Edit", "All");
		click("Reaction", "Stoichiometry...");
		TableElement stoichiometry = (TableElement) app.getDocument().getItems().stream().filter(i -> i instanceof TableElement).findFirst().get();
		assertNotNull(stoichiometry.getGrid());
		click(contextMenu(stoichiometry), "Release Stoichiometry Form");
		assertEquals(null, stoichiometry.getGrid());
	}
}
