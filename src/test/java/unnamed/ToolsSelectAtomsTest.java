package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ToolsJobTest.benzene;
import static unnamed.ToolsJobTest.click;
import static unnamed.ToolsJobTest.drag;
import static unnamed.ToolsJobTest.find;
import static unnamed.ToolsJobTest.mouse;
import static unnamed.ToolsJobTest.symbols;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComponent;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Selecting, transforming and measuring (job 53) and the atom and bond tools (job 54), by events on the sketch panel. */
class ToolsSelectAtomsTest {

	/**
	 * Reassigned before each test, so one test's document never reaches the next.
	 */
	private static Workspace app;

	@BeforeEach
	void emptyDocument() throws Exception {
		// A fresh empty document, so atom indexes start at 0 in each test.
		app = ToolsJobTest.empty();
	}

	/**
	 * Indexes follow the document's atom list and shift down when an atom is erased.
	 */
	private static Atom atom(int i) {
		return (Atom) app.getDocument().getAtoms().get(i);
	}

	/**
	 * Rounded to whole pixels so the events land on the atom.
	 */
	private static int x(int i) {
		return Math.round(atom(i).getLocation().x);
	}

	private static int y(int i) {
		return Math.round(atom(i).getLocation().y);
	}

	/** The text the painter draws, as read from the SVG it paints into. */
	private static String painted(Consumer<Graphics2D> painter) throws Exception {
		// getTextContent joins every text node, so the result is all the strings painted, run
		// together.
		SVGGraphics2D svg = new SVGGraphics2D(GenericDOMImplementation.getDOMImplementation().createDocument(null, "svg", null));
		MainWindowFixture.onEdt(() -> painter.accept(svg));
		return svg.getRoot().getTextContent();
	}

	/** Puts the real pointer on the component at (x, y), where the code reads the pointer from the screen. */
	private static void pointer(JComponent c, int x, int y) throws Exception {
		// The component must be showing on screen. The sleep lets the move reach the screen before
		// the code reads the pointer.
		Point at = c.getLocationOnScreen();
		new Robot().mouseMove(at.x + x, at.y + y);
		Thread.sleep(100);
	}

	@Test
	void selectRotateEraseZoomAndMeasure() throws Exception {
		benzene(300, 300);
		// lasso round the upper four atoms: (300,300), (380,300) and the two at y 265
		MainWindowFixture.onEdt(() -> find(LassoAction.class, t -> true).doClick(0));
		mouse(MouseEvent.MOUSE_MOVED, 250, 250);
		mouse(MouseEvent.MOUSE_PRESSED, 250, 250);
		// The path closes back at its start. The box spans x 250 to 400 and y 250 to 310, which
		// takes the atoms at y 265 and 300.
		for (int[] p : new int[][] { { 400, 250 }, { 400, 310 }, { 250, 310 }, { 250, 250 } }) {
			mouse(MouseEvent.MOUSE_DRAGGED, p[0], p[1]);
		}
		mouse(MouseEvent.MOUSE_RELEASED, 250, 250);
		assertEquals(4, app.getRenderer().getSelectedAtoms().size());
		// Rotate in 3D turns the selection about its centre in one undo step; the rest stays
		float x3 = atom(3).getLocation().x, x1 = atom(1).getLocation().x;
		// Counted before the turn, so exactly one new undo step can be checked.
		int steps = app.getUndoStackManager().getStack().size();
		MainWindowFixture.onEdt(() -> find(RotateIn3DAction.class, t -> true).doClick(0));
		drag(340, 300, 400, 300);
		assertTrue(atom(3).getLocation().x < x3 - 5, "turned about the vertical axis");
		assertEquals(x1, atom(1).getLocation().x, 0.01);
		assertEquals(steps + 1, app.getUndoStackManager().getStack().size());
		// Undone so the marquee turn below starts from the unturned ring.
		MainWindowFixture.onEdt(() -> app.getUndoStackManager().undo());
		assertEquals(x3, atom(3).getLocation().x, 0.01);
		// a drag in the band round a marquee selection turns it about its centre (320,300): a quarter turn, in one undo step
		MainWindowFixture.onEdt(() -> find(MarqueeAction.class, t -> true).doClick(0));
		drag(200, 150, 450, 450);
		steps = app.getUndoStackManager().getStack().size();
		// The start point (320,265) is 35 above the centre (320,300) and the end point (355,300)
		// is 35 to its right: a quarter turn. Atom 0 ends 20 above the centre, at (320,280).
		drag(320, 265, 355, 300);
		assertEquals(320, atom(0).getLocation().x, 0.01);
		assertEquals(280, atom(0).getLocation().y, 0.01);
		assertEquals(20, atom(0).getLocation().distance(atom(1).getLocation()), 0.01);
		assertEquals(steps + 1, app.getUndoStackManager().getStack().size());
		// A click on the empty page clears the selection, so Erase then takes the atom clicked.
		click(500, 150);
		// Erase (nothing selected): the atom clicked goes, with its bonds
		MainWindowFixture.onEdt(() -> find(EraseAction.class, t -> true).doClick(0));
		// 6 atoms become 5, and the two ring bonds of atom 3 go with it, leaving 4.
		click(x(3), y(3));
		assertEquals(5, app.getDocument().getAtoms().size());
		assertEquals(4, app.getDocument().getBonds().size());
		// the eraser dragged over three atoms of the chain left (5, 0, 1, now at 4, 0, 1) erases all three
		int[] over = { 4, 0, 1 };
		// Positions are read before the drag because indexes shift as atoms go.
		int[][] at = new int[3][];
		for (int i = 0; i < 3; i++) {
			at[i] = new int[] { x(over[i]), y(over[i]) };
		}
		mouse(MouseEvent.MOUSE_MOVED, at[0][0], at[0][1]);
		mouse(MouseEvent.MOUSE_PRESSED, at[0][0], at[0][1]);
		// Eight drag events, four along each leg. i / 4 picks the leg and (i % 4 + 1) / 4 the
		// quarter of it, so i = 5 is halfway along the second leg.
		for (int i = 0; i < 8; i++) {
			int[] a = at[i / 4], b = at[i / 4 + 1];
			mouse(MouseEvent.MOUSE_DRAGGED, a[0] + (b[0] - a[0]) * (i % 4 + 1) / 4, a[1] + (b[1] - a[1]) * (i % 4 + 1) / 4);
		}
		mouse(MouseEvent.MOUSE_RELEASED, at[2][0], at[2][1]);
		assertEquals(2, app.getDocument().getAtoms().size());
		assertEquals(0, app.getDocument().getBonds().size());
		// three undo steps give the unturned benzene back
		MainWindowFixture.onEdt(() -> {
			for (int i = 0; i < 3; i++) {
				app.getUndoStackManager().undo();
			}
		});
		assertEquals(6, app.getDocument().getBonds().size());
		// zoom in, out and to the window (document bar)
		MainWindowFixture.onEdt(() -> find(ZoomInAction.class, t -> true).doClick(0));
		// One zoom step from 1.0 gives 1.25.
		assertEquals(1.25, Preferences.scaleRender.value, 0.001);
		MainWindowFixture.onEdt(() -> find(ZoomOutAction.class, t -> true).doClick(0));
		assertEquals(1.0, Preferences.scaleRender.value, 0.001);
		MainWindowFixture.onEdt(() -> find(ZoomFitWindowAction.class, t -> true).doClick(0));
		assertNotEquals(1.0, Preferences.scaleRender.value, 0.001);
		// Fit to Width: the page's width fills the view but for the 30 px margin
		MainWindowFixture.onEdt(() -> find(ZoomFitWidthAction.class, t -> true).doClick(0));
		assertEquals(app.getDocumentView().getViewport().getVisibleRect().getWidth() - 30, DefaultRenderOptions.instance.pageWidth.value * Preferences.scaleRender.value, 0.01);
		MainWindowFixture.onEdt(() -> app.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(6));
		// the ruler dragged over 200 px (10 bond lengths of 1.5 A) reads 15 A
		MainWindowFixture.onEdt(() -> find(RulerTool.class, t -> true).doClick(0));
		// 200 px for 10 bond lengths is 20 px each, and 10 × 1.5 Å reads 15 Å.
		drag(100, 500, 300, 500);
		RulerShape ruler = (RulerShape) app.getDocument().getShapes().get(0);
		assertEquals(100, ruler.getStart().x, 0.01);
		// The equality holds only while the ruler paints nothing but its reading.
		String reading = painted(ruler::paint);
		assertEquals("15" + UnicodeCharacter.ANGSTROM_SIGN, reading);
		// zoomed in to 125%, a ruler begins where the pointer goes down on the zoomed page: 100 px is 80 page units
		MainWindowFixture.onEdt(() -> find(ZoomInAction.class, t -> true).doClick(0));
		MainWindowFixture.onEdt(() -> find(RulerTool.class, t -> true).doClick(0));
		drag(100, 900, 300, 900);
		MainWindowFixture.onEdt(() -> app.getSceneManager().getZoomControls().getZoomCombo().setSelectedIndex(6));
		// 100 px / 1.25 = 80 page units.
		assertEquals(80, ((RulerShape) app.getDocument().getShapes().get(1)).getStart().x, 0.01);
		// Select Shapes (lasso) round everything takes the ruler and no atom
		MainWindowFixture.onEdt(() -> find(LassoShapesAction.class, t -> true).doClick(0));
		mouse(MouseEvent.MOUSE_PRESSED, 50, 200);
		for (int[] p : new int[][] { { 450, 200 }, { 450, 550 }, { 50, 550 }, { 50, 200 } }) {
			mouse(MouseEvent.MOUSE_DRAGGED, p[0], p[1]);
		}
		mouse(MouseEvent.MOUSE_RELEASED, 50, 200);
		// The second ruler, drawn at y 900, lies below the lasso, so only the first is taken.
		assertEquals(List.of(ruler), app.getRenderer().getSelectedShapes());
		assertEquals(0, app.getRenderer().getSelectedAtoms().size());
		MainWindowFixture.onEdt(() -> app.getRenderer().deselectAll(true));
		// drawing a bond out of benzene (the measurements shown always) reads its 120 degrees to the ring bonds
		JComponent panel = app.getViewerContext().getSketchPanel();
		// The bond tool reads the real pointer, so it must stand at the drag's end.
		pointer(panel, 260, 300);
		Preferences.documentShowDrawingStatistics.value = 2;
		MainWindowFixture.onEdt(() -> app.getSceneManager().getChainTool().getSingleBond().doClick(0));
		try {
			mouse(MouseEvent.MOUSE_MOVED, 300, 300);
			mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
			mouse(MouseEvent.MOUSE_DRAGGED, 260, 300);
			// Checked mid-drag, while the measurement is shown.
			assertTrue(painted(g -> app.getMenus().paint(g, null)).contains("min join angle: 120\u00b0"));
			mouse(MouseEvent.MOUSE_RELEASED, 260, 300);
		} finally {
			// Preferences are static and outlast this test, so the value is set back even on
			// failure.
			Preferences.documentShowDrawingStatistics.value = 1;
		}
		// the loupe (Quick Colors > Detect Color) takes the colour under it and gives the tool back
		InputEventHandler before = app.getToolPanel().getCurrentTool();
		QuickColorPanel colors = app.getSceneManager().getFormattingOptions().getPalette();
		// Red, so the white taken by the loupe shows as a change.
		DefaultRenderOptions.instance.colorGeneral.value = Color.RED;
		Consumer<java.awt.Dialog> old = MainWindowFixture.dialogHandler;
		// The popup would otherwise be handled by the usual dialog handler; the old one is put
		// back in finally.
		MainWindowFixture.dialogHandler = d -> { }; // the swatch popup stays open
		try {
			MainWindowFixture.onEdt(() -> colors.dispatchEvent(new MouseEvent(colors, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 2, 2, 0, false)));
			// The release picks the swatch under the real pointer.
			pointer((JComponent) colors.swatches.get(colors.swatches.size() - 2), 4, 4);
			MainWindowFixture.onEdt(() -> colors.dispatchEvent(new MouseEvent(colors, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
		} finally {
			MainWindowFixture.dialogHandler = old;
		}
		assertTrue(app.getToolPanel().getCurrentTool() instanceof LoupeTool);
		mouse(MouseEvent.MOUSE_MOVED, 500, 600);
		// The release on the empty page takes its white and gives back the tool in use before.
		mouse(MouseEvent.MOUSE_RELEASED, 500, 600);
		assertSame(before, app.getToolPanel().getCurrentTool());
		assertEquals(Color.WHITE, DefaultRenderOptions.instance.colorGeneral.value);
		// Set back for later tests, since the option is static.
		DefaultRenderOptions.instance.colorGeneral.value = Color.BLACK;
	}

	/** The text typed into the label editor open on the canvas, ended with Enter. */
	private static void type(String text) throws Exception {
		// Each character goes in as KEY_TYPED, then Enter as KEY_PRESSED commits, all on one EDT
		// turn.
		MainWindowFixture.onEdt(() -> {
			JComponent pane = app.getScrollHandler().getActiveEditor().getTextPane();
			for (char c : text.toCharArray()) {
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
			}
			pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	@Test
	void bondOrdersWedgesLabelsNumbersAndCharges() throws Exception {
		benzene(300, 300);
		// a click on a bond (bond tool, single) cycles its order
		MainWindowFixture.onEdt(() -> app.getSceneManager().getChainTool().getSingleBond().doClick(0));
		DrawableBond bond = (DrawableBond) app.getDocument().getBonds().get(0);
		List<BondOrder> orders = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// The midpoint of atoms 0 and 1 hits bond 0. The order cycles single, double, triple,
			// single.
			click((x(0) + x(1)) / 2, (y(0) + y(1)) / 2);
			orders.add(bond.getOrder());
		}
		assertEquals(List.of(BondOrder.DOUBLE, BondOrder.TRIPLE, BondOrder.SINGLE), orders);
		// wedge and hash bond tools draw their bonds out of an atom
		for (BondOrder type : new BondOrder[] { BondOrder.PROTRUDING, BondOrder.RECESSED }) {
			// Buttons are found by tooltip, the order's label plus " Bond".
			MainWindowFixture.onEdt(() -> find(BondTypeTool.class, t -> t.getTooltip().equals(type.getLabel() + " Bond")).doClick(0));
			// Each tool starts on its own atom, so the two new bonds don't coincide.
			int from = type == BondOrder.PROTRUDING ? 3 : 4;
			drag(x(from), y(from), x(from) + 40, y(from) - 10);
			DrawableBond last = (DrawableBond) app.getDocument().getBonds().get(app.getDocument().getBonds().size() - 1);
			assertEquals(type, last.getOrder());
			assertSame(atom(from), last.getStart());
		}
		// N typed into the label of the atom under the query text tool
		MainWindowFixture.onEdt(() -> find(QueryTool.class, t -> true).doClick(0));
		click(x(0), y(0));
		type("N");
		assertEquals("N", ((Atom) app.getDocument().getAtoms().get(0)).getSymbol());
		// Attributes: numbering (1, 2, 3) numbers the atoms clicked in turn, Increase Charge charges one, Electron Pair adds a pair
		MainWindowFixture.onEdt(() -> find(IncrementalTool.class, t -> true).doClick(0));
		click(x(1), y(1));
		click(x(2), y(2));
		// Numbers run from 1 in click order.
		assertEquals("1", ((LabelAttribute) atom(1).getAttributes().get(0)).getText());
		assertEquals("2", ((LabelAttribute) atom(2).getAttributes().get(0)).getText());
		MainWindowFixture.onEdt(() -> find(ChargeTool.class, t -> t.getTooltip().equals("Increase Charge")).doClick(0));
		click(x(5), y(5));
		assertEquals(1, atom(5).getCharge(), 0.01);
		MainWindowFixture.onEdt(() -> find(AttributeTool.class, t -> t.getTooltip().equals("Add Electron Pair Attribute")).doClick(0));
		click(x(4), y(4));
		assertEquals(1, ((SymbolShape) ((DrawableAtom) atom(4)).getDrawables().get(0)).getType());
	}
}
