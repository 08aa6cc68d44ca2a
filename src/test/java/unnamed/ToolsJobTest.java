package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The drawing tools of the side bar, driven by mouse events on the sketch panel of the main window. */
class ToolsJobTest {

	static Workspace app;

	@BeforeEach
	void emptyDocument() throws Exception {
		empty();
	}

	/** Opens the main window (once) and empties its document; the other tool tests begin with it too. */
	static Workspace empty() throws Exception {
		app = MainWindowFixture.open();
		MainWindowFixture.onEdt(() -> {
			// The document and the view are changed only on the event thread, as every event these
			// tests dispatch is.
			app.getDocument().clear();
			// nothing stays selected from the content an earlier test pasted into the view
			app.getRenderer().clear();
			app.reset();
		});
		return app;
	}

	/** Sends a mouse event of the given kind at the point to the sketch panel, on the event thread. */
	static void mouse(int id, int x, int y) throws Exception {
		MainWindowFixture.onEdt(() -> {
			JComponent panel = Workspace.getInstance5().getViewerContext().getSketchPanel();
			// Only drags carry the button-down mask, and only clicks a click count of 1; every
			// event names button 1.
			panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
					x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, MouseEvent.BUTTON1));
		});
	}

	/** A press, drags in steps and a release, as a user drags. */
	static void drag(int x1, int y1, int x2, int y2) throws Exception {
		// The pointer moves onto the point before the press, as a real pointer would.
		mouse(MouseEvent.MOUSE_MOVED, x1, y1);
		mouse(MouseEvent.MOUSE_PRESSED, x1, y1);
		// Five steps with integer division end exactly on the target: 200 to 240 gives 208, 216,
		// 224, 232, 240.
		for (int i = 1; i <= 5; i++) {
			mouse(MouseEvent.MOUSE_DRAGGED, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		mouse(MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	/** A press, release and click at one point. */
	static void click(int x, int y) throws Exception {
		mouse(MouseEvent.MOUSE_MOVED, x, y);
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** The first component of the type in the program's windows (the palettes' popups too) that matches. */
	static <T> T find(Class<T> type, Predicate<T> test) {
		// Hidden windows are searched as well, since visibility is never checked.
		List<Container> todo = new ArrayList<>(List.of(Window.getWindows()));
		while (!todo.isEmpty()) {
			// Taking from the front makes the search breadth-first, so the shallowest match wins.
			Container c = todo.remove(0);
			if (type.isInstance(c) && test.test(type.cast(c))) {
				return type.cast(c);
			}
			for (Component child : c.getComponents()) {
				if (child instanceof Container) {
					todo.add((Container) child);
				}
			}
		}
		// Throwing here rather than returning null makes a missing component fail the test at the
		// lookup.
		throw new AssertionError("no " + type.getSimpleName());
	}

	static String symbols() {
		StringBuilder sb = new StringBuilder();
		for (Object atom : app.getDocument().getAtoms()) {
			sb.append(((Atom) atom).getSymbol());
		}
		return sb.toString();
	}

	@Test
	void bondToolDrawsFromAnAtomAndAnElementReplacesItsEnd() throws Exception {
		// doClick(0) presses the button with no hold time.
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(200, 200);
		assertEquals("C", symbols());
		MainWindowFixture.onEdt(() -> app.getSceneManager().getChainTool().getSingleBond().doClick(0));
		click(300, 300);
		assertEquals(1, app.getDocument().getAtoms().size(), "a bond starts from an atom (drawing_require_starting_atom)");
		drag(200, 200, 240, 200);
		assertEquals(1, app.getDocument().getBonds().size());
		// undone and redone, the new end atom holds its bond again (CH3, not CH4)
		MainWindowFixture.onEdt(() -> {
			app.getUndoStackManager().undo();
			app.getUndoStackManager().redo();
		});
		assertEquals(3, ((Atom) app.getDocument().getAtoms().get(1)).getImplicitHydrogens());
		MainWindowFixture.onEdt(() -> app.getSceneManager().getSelectionBar().doClick(0));
		DrawableBond bond = (DrawableBond) app.getDocument().getBonds().get(0);
		// a 40 px drag gives the standard length while bond lengths are fixed (the default)
		assertEquals(DefaultRenderOptions.instance.bondsLength.value, GeomUtils.distance2(bond.getStart().getLocation().x, bond.getStart().getLocation().y, bond.getEnd().getLocation().x, bond.getEnd().getLocation().y), 0.01);
		// Mouse events take whole pixels, so the click lands within half a pixel of the end atom.
		int x = Math.round(bond.getEnd().getLocation().x), y = Math.round(bond.getEnd().getLocation().y);
		click(x, y);
		assertEquals("C", bond.getStart().getSymbol());
		assertEquals("O", bond.getEnd().getSymbol());
		assertEquals(BondOrder.SINGLE, bond.getOrder());
		// a bond drawn to an atom placed apart joins their molecules; undone, they part again
		click(300, 300);
		MainWindowFixture.onEdt(() -> app.getSceneManager().getChainTool().getSingleBond().doClick(0));
		drag(x, y, 300, 300);
		assertEquals(1, app.getDocument().getMolecules().size());
		MainWindowFixture.onEdt(() -> app.getUndoStackManager().undo());
		assertEquals(2, app.getDocument().getMolecules().size());
	}

	@Test
	void benzeneClickPlacesASixRingWithAlternatingBonds() throws Exception {
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(300, 300);
		MainWindowFixture.onEdt(() -> find(RingTool.class, t -> t.getRingType() == RingType.BENZENE).doClick(0));
		drag(300, 300, 340, 300);
		// The clicked carbon is one of the ring's six atoms; the drag adds the other five.
		assertEquals(6, app.getDocument().getAtoms().size());
		assertEquals(6, app.getDocument().getBonds().size());
		int doubles = 0;
		for (Object b : app.getDocument().getBonds()) {
			doubles += ((DrawableBond) b).getOrder() == BondOrder.DOUBLE ? 1 : 0;
		}
		assertEquals(3, doubles);
	}

	@Test
	void ringToolTakesShiftWithThePointerOffThePage() throws Exception {
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(300, 300);
		MainWindowFixture.onEdt(() -> find(RingTool.class, t -> t.getRingType() == RingType.BENZENE).doClick(0));
		mouse(MouseEvent.MOUSE_MOVED, 300, 300);
		mouse(MouseEvent.MOUSE_PRESSED, 300, 300);
		// Shift pressed and let go while the ring is under way and the pointer is off the window
		new java.awt.Robot().mouseMove(0, 0);
		MainWindowFixture.onEdt(() -> {
			JComponent panel = app.getViewerContext().getSketchPanel();
			// Shift goes down and up with no modifiers while the mouse button is still held.
			for (int id : new int[] { java.awt.event.KeyEvent.KEY_PRESSED, java.awt.event.KeyEvent.KEY_RELEASED }) {
				panel.dispatchEvent(new java.awt.event.KeyEvent(panel, id, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_SHIFT, java.awt.event.KeyEvent.CHAR_UNDEFINED));
			}
		});
		mouse(MouseEvent.MOUSE_DRAGGED, 340, 300);
		mouse(MouseEvent.MOUSE_RELEASED, 340, 300);
		assertEquals(6, app.getDocument().getAtoms().size());
	}

	/** A carbon placed with the element palette's C, and a benzene ring dragged out of it. */
	static void benzene(int x, int y) throws Exception {
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(x, y);
		MainWindowFixture.onEdt(() -> find(RingTool.class, t -> t.getRingType() == RingType.BENZENE).doClick(0));
		drag(x, y, x + 40, y);
	}

	@Test
	void marqueeSelectsAndADragMovesInOneUndoStep() throws Exception {
		benzene(300, 300);
		// Positions are copied out, so the move and its undo can be measured against them.
		List<float[]> before = new ArrayList<>();
		for (Object a : app.getDocument().getAtoms()) {
			before.add(new float[] { ((Atom) a).getLocation().x, ((Atom) a).getLocation().y });
		}
		MainWindowFixture.onEdt(() -> find(MarqueeAction.class, t -> true).doClick(0));
		drag(200, 150, 450, 450);
		assertEquals(6, app.getRenderer().getSelectedAtoms().size());
		int steps = app.getUndoStackManager().getStack().size();
		// Starting on a selected atom, this drag moves the selection by (30, 20) and is recorded
		// as a single undo step.
		drag(300, 300, 330, 320);
		assertEquals(steps + 1, app.getUndoStackManager().getStack().size());
		Atom first = (Atom) app.getDocument().getAtoms().get(0);
		assertEquals(before.get(0)[0] + 30, first.getLocation().x, 0.5);
		assertEquals(before.get(0)[1] + 20, first.getLocation().y, 0.5);
		MainWindowFixture.onEdt(() -> app.getUndoStackManager().undo());
		assertEquals(before.get(0)[0], first.getLocation().x, 0.5);
		// with nothing selected, a drag that starts on an atom moves its molecule
		click(100, 550);
		drag(300, 300, 300, 250);
		// The drag from y 300 to 250 lifts the molecule by 50.
		assertEquals(before.get(0)[1] - 50, first.getLocation().y, 0.5);
		MainWindowFixture.onEdt(() -> app.getUndoStackManager().undo());
		click(100, 550);
		drag(200, 150, 450, 450);
		assertEquals(6, app.getRenderer().getSelectedAtoms().size(), "a marquee after a click on the empty page");
		// a menu shortcut (Edit > Clear) typed with the pointer off the page
		new java.awt.Robot().mouseMove(0, 0);
		MainWindowFixture.onEdt(() -> {
			JComponent panel = app.getViewerContext().getSketchPanel();
			// Only the key press is sent; no release follows.
			panel.dispatchEvent(new java.awt.event.KeyEvent(panel, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), MenuAction.shortcutMask, java.awt.event.KeyEvent.VK_E, java.awt.event.KeyEvent.CHAR_UNDEFINED));
		});
		assertEquals(0, app.getDocument().getAtoms().size());
	}

	@Test
	void equilibriumArrowDragDrawsAnArrowWithAHalfHeadAtEachEnd() throws Exception {
		MainWindowFixture.onEdt(() -> find(EquilibriumArrowTool.class, t -> true).doClick(0));
		drag(100, 400, 200, 400);
		assertEquals(1, app.getDocument().getShapes().size());
		ReactionArrow arrow = (ReactionArrow) app.getDocument().getShapes().get(0);
		// each half head is on the upper side of its own direction: outside its line (y 397.5 and 402.5), none between them
		assertEquals(HeadStyle.HALF_TOP, arrow.getStartArrow().getHeadStyle());
		assertEquals(HeadStyle.HALF_TOP, arrow.getEndArrow().getHeadStyle());
		// The transparent image spans the arrow drawn from x 100 to 200 at y 400.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 500, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		MainWindowFixture.onEdt(() -> arrow.paint(image.createGraphics()));
		int[] inked = new int[500];
		for (int y = 390; y < 410; y++) {
			for (int x = 90; x < 210; x++) {
				// The unsigned shift leaves the alpha byte, 0 to 255; above 100 counts as ink.
				// Only rows 390 to 409 and columns 90 to 209 are counted.
				inked[y] += image.getRGB(x, y) >>> 24 > 100 ? 1 : 0;
			}
		}
		assertEquals(0, inked[400]);
		assertTrue(inked[395] > 0 && inked[405] > 0);
	}

	@Test
	void textToolTypesACaptionThatBoldMakesBold() throws Exception {
		MainWindowFixture.onEdt(() -> find(TextTool.class, t -> true).doClick(0));
		click(150, 500);
		MainWindowFixture.onEdt(() -> {
			JComponent pane = app.getScrollHandler().getActiveEditor().getTextPane();
			for (char c : "Caption".toCharArray()) {
				// Typed key events must carry VK_UNDEFINED as key code; the character holds the
				// letter.
				pane.dispatchEvent(new java.awt.event.KeyEvent(pane, java.awt.event.KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
						java.awt.event.KeyEvent.VK_UNDEFINED, c));
			}
			// Enter, sent as a key press, ends the editing, after which the caption is among the
			// shapes.
			pane.dispatchEvent(new java.awt.event.KeyEvent(pane, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					java.awt.event.KeyEvent.VK_ENTER, '\n'));
		});
		assertEquals(1, app.getDocument().getShapes().size());
		DrawableLabel caption = (DrawableLabel) app.getDocument().getShapes().get(0);
		assertEquals("Caption", caption.getText());
		MainWindowFixture.onEdt(() -> find(MarqueeAction.class, t -> true).doClick(0));
		drag(100, 450, 300, 550);
		// Only the Bold button inside the formatting options is taken, not another of the same
		// class.
		BoldAction bold = find(BoldAction.class, t -> SwingUtilities.isDescendingFrom(t, app.getSceneManager().getFormattingOptions()));
		MainWindowFixture.onEdt(() -> bold.doClick(0));
		try {
			assertTrue(caption.getFont().isBold());
		} finally {
			// Whether or not the assertion held, everything is deselected and Bold pressed again,
			// so the press does not carry into later tests.
			MainWindowFixture.onEdt(() -> {
				app.getRenderer().deselectAll(true);
				bold.doClick(0);
			});
		}
	}

	@Test
	void updateCharacterTrainingSetRewritesTheImages() throws Exception {
		java.nio.file.Path image = AppPaths.trainingDir.resolve("C").resolve("g0.png");
		// The image is deleted first, so its presence with content afterwards shows it was written
		// again; Files.size throws if it is missing.
		java.nio.file.Files.deleteIfExists(image);
		// The settings dialog opens (and is recorded) once; later displays of the same window send no opening event.
		if (java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof java.awt.Dialog && "Settings".equals(((java.awt.Dialog) w).getTitle()))) {
			MainWindowFixture.onEdt(() -> {
				// Menu index 1 is taken as the Edit menu; the item is matched by the start of its
				// text.
				javax.swing.JMenu edit = app.getWindow().getFrame().getJMenuBar().getMenu(1);
				for (Component item : edit.getMenuComponents()) {
					if (item instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) item).getText().startsWith("Settings")) {
						((javax.swing.JMenuItem) item).doClick(0);
						return;
					}
				}
			});
		}
		java.awt.Dialog settings = find(java.awt.Dialog.class, d -> "Settings".equals(d.getTitle()));
		// The previous handler is kept and restored in the finally block, even if a click throws.
		java.util.function.Consumer<java.awt.Dialog> old = MainWindowFixture.dialogHandler;
		// Every dialog shown meanwhile is disposed; one asking "Continue?" is answered Yes first.
		MainWindowFixture.dialogHandler = d -> {
			if (MainWindowFixture.textOf(d).contains("Continue?")) {
				find(javax.swing.JButton.class, b -> b.getText().equals("Yes") && SwingUtilities.isDescendingFrom(b, d)).doClick(0);
			}
			d.dispose();
		};
		try {
			MainWindowFixture.onEdt(() -> {
				// The Tools tab is pressed before its button, and both are looked for only inside
				// the settings dialog.
				find(javax.swing.AbstractButton.class, b -> "Tools".equals(b.getText()) && SwingUtilities.isDescendingFrom(b, settings)).doClick(0);
				find(javax.swing.JButton.class, b -> b.getText().equals("Update Character Training Set") && SwingUtilities.isDescendingFrom(b, settings)).doClick(0);
			});
		} finally {
			MainWindowFixture.dialogHandler = old;
		}
		assertTrue(java.nio.file.Files.size(image) > 0);
		// the recognition index is rebuilt from the images: one traced bitmap for each image of C
		try (java.util.stream.Stream<java.nio.file.Path> images = java.nio.file.Files.list(image.getParent())) {
			assertEquals(images.count(), ((CharSymbol) CharacterShapeMatcher.alphabet.getCharMap().get('C')).getLowerList().size());
		}
	}
}
