package unnamed;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ToolsJobTest.click;
import static unnamed.ToolsJobTest.drag;
import static unnamed.ToolsJobTest.find;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Rings, chains, macrostructures (job 55) and arrows, orbitals, brackets (job 56), drawn with events on the sketch panel. */
class ToolsRingsArrowsTest {

	private static Workspace app;

	@BeforeEach
	void emptyDocument() throws Exception {
		// Both classes share the one window, emptied by the same method before each test.
		app = ToolsJobTest.empty();
	}

	/** Presses the side bar's palette button with the tooltip. */
	private static void tool(String tooltip) throws Exception {
		// Tooltips are matched exactly, HTML markup included.
		MainWindowFixture.onEdt(() -> find(AbstractToggleIconButton.class, t -> tooltip.equals(t.getTooltip())).doClick(0));
	}

	private static List atoms() {
		return app.getDocument().getAtoms();
	}

	private static List bonds() {
		return app.getDocument().getBonds();
	}

	private static long doubles() {
		return bonds().stream().filter(b -> ((DrawableBond) b).getOrder() == BondOrder.DOUBLE).count();
	}

	private static Object lastShape() {
		List shapes = app.getDocument().getShapes();
		return shapes.get(shapes.size() - 1);
	}

	private static int[] middle(DrawableBond b) {
		return new int[] { Math.round((b.getStart().getLocation().x + b.getEnd().getLocation().x) / 2), Math.round((b.getStart().getLocation().y + b.getEnd().getLocation().y) / 2) };
	}

	/** Presses and releases the letter keys on the sketch panel. */
	private static void type(String letters) throws Exception {
		for (char c : letters.toCharArray()) {
			MainWindowFixture.onEdt(() -> {
				JComponent panel = app.getViewerContext().getSketchPanel();
				// The key code is the letter itself (VK_A to VK_Z equal 'A' to 'Z'), the key
				// character its lower case.
				panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, c, Character.toLowerCase(c)));
				panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, c, Character.toLowerCase(c)));
			});
		}
	}

	/** The labels along the chain from the hydrogen cap to the other end. */
	private static String sequence() {
		StringBuilder chain = new StringBuilder();
		// The walk starts at the first hydrogen and throws if there is none.
		Atom at = (Atom) atoms().stream().filter(a -> ((Atom) a).getSymbol().equals("H")).findFirst().get(), previous = null;
		while (at != null) {
			chain.append(at.getSymbol()).append(' ');
			Atom next = null;
			for (Object n : at.getNeighbors()) {
				// The next atom is the last neighbour other than the one just left, compared by
				// identity, so at a branch only the last neighbour is followed.
				next = n != previous ? (Atom) n : next;
			}
			previous = at;
			at = next;
		}
		return chain.toString();
	}

	@Test
	void ringsChainsAndMacrostructuresAddTheirAtoms() throws Exception {
		boolean old = Preferences.drawingRequireStartingAtom.value;
		// With no starting atom required, a click on the empty page places a ring; the setting is
		// restored in the finally block.
		Preferences.drawingRequireStartingAtom.value = false;
		try {
			tool("Benzene");
			click(300, 300);
			assertEquals(6, atoms().size());
			assertEquals(6, bonds().size());
			assertEquals(3, doubles());
			// the next click, fused onto a bond, starts a new ring sharing the bond's two atoms
			int[] m = middle((DrawableBond) bonds().get(0));
			click(m[0], m[1]);
			// The fused ring adds four atoms, five bonds and two double bonds: 6 + 4 = 10, 6 + 5 =
			// 11, 3 + 2 = 5.
			assertEquals(10, atoms().size());
			assertEquals(11, bonds().size());
			assertEquals(5, doubles());
			tool("Cyclohexane");
			click(500, 300);
			// Cyclohexane adds six atoms and no double bonds.
			assertEquals(16, atoms().size());
			assertEquals(5, doubles());
		} finally {
			Preferences.drawingRequireStartingAtom.value = old;
		}
		emptyDocument();
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(200, 300);
		click(200, 400);
		tool("Carbon Chain");
		drag(200, 300, 330, 300);
		drag(200, 400, 330, 400);
		// Two separate chains from the two carbons: 18 atoms and 16 bonds, nine atoms and eight
		// bonds each.
		assertEquals(18, atoms().size());
		assertEquals(16, bonds().size());
		// a Fischer projection's backbone carbons cross four bonds
		emptyDocument();
		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(200, 300);
		tool("Fischer Projection Chain");
		drag(200, 300, 200, 400);
		assertTrue(atoms().stream().filter(a -> ((Atom) a).getNeighbors().size() == 4).count() >= 2);

		emptyDocument();
		tool("Prismane Builder");
		drag(200, 200, 240, 260);
		// a [3,12]prismane: three twelve-rings joined by twelve bonds between neighbouring rings
		assertEquals(36, atoms().size());
		// 36 = 3 × 12 atoms; 60 = 36 ring bonds plus 2 × 12 links.
		assertEquals(60, bonds().size());
		emptyDocument();
		tool("Nanotube Builder");
		drag(200, 200, 260, 300);
		assertTrue(atoms().size() > 20);

		emptyDocument();
		tool("<html>Cyclohexane Chair <i>1</i></html>");
		// Pressing this tool places the chair with no click.
		assertEquals(6, atoms().size());

		emptyDocument();
		tool("Three Letter Amino Acid Sequence Tool");
		click(150, 300);
		type("ACDEB");
		// B names no residue and adds nothing
		assertEquals("H Ala Cys Asp Glu OH ", sequence());
		// a residue clicked on is where the next one goes in
		Atom ala = (Atom) atoms().stream().filter(a -> ((Atom) a).getSymbol().equals("Ala")).findFirst().get();
		click(Math.round(ala.getLocation().x), Math.round(ala.getLocation().y));
		type("G");
		assertEquals("H Ala Gly Cys Asp Glu OH ", sequence());
		// The unknown code B was reported in a dialog, recorded by the fixture.
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(d -> d.contains("Unknown Residue Code")));
	}

	@Test
	void arrowsOrbitalsAndBracketsAreDrawnFromWhereTheDragBegins() throws Exception {
		tool("180\u00b0 Arced Arrow");
		drag(100, 400, 200, 400);
		ReactionArrow curly = (ReactionArrow) lastShape();
		// the head (on the arrow's start) is where the drag ended, the tail where it began
		assertEquals(200, curly.getStart().x, 0.5);
		assertEquals(100, curly.getEnd().x, 0.5);
		assertTrue(curly.getStartArrow() != null && curly.getEndArrow() == null);
		// A 180° arc is an angle of pi radians.
		assertEquals(Math.PI, curly.getArcAngle(), 1e-4);
		tool("Bold Arrow");
		drag(100, 450, 200, 450);
		ReactionArrow bold = (ReactionArrow) lastShape();
		assertTrue(bold.isDoubleLine() && !bold.getStartArrow().isFilled() && !bold.getStartArrow().isChevroned());
		tool("Retrosynthetic Arrow");
		drag(100, 500, 200, 500);
		ReactionArrow retro = (ReactionArrow) lastShape();
		assertTrue(retro.isDoubleLine() && retro.getStartArrow().isChevroned());

		tool("s Orbital");
		drag(300, 100, 340, 100);
		ShapeBase orbital = (ShapeBase) lastShape();
		assertEquals(OrbitalShapeType.ATOMIC_S, orbital.getShapeType());
		assertEquals(300, orbital.getStart().x, 0.5);
		// p chosen while the orbital tool is active: its preview paints during the drag
		tool("p Orbital");
		// The press and drag come without a preceding move, and the panel is painted while the
		// drag is still under way.
		ToolsJobTest.mouse(MouseEvent.MOUSE_PRESSED, 300, 150);
		ToolsJobTest.mouse(MouseEvent.MOUSE_DRAGGED, 340, 150);
		JComponent sketch = app.getViewerContext().getSketchPanel();
		assertDoesNotThrow(() -> MainWindowFixture.onEdt(() -> sketch.paint(new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).createGraphics())));
		ToolsJobTest.mouse(MouseEvent.MOUSE_RELEASED, 340, 150);

		MainWindowFixture.onEdt(() -> find(AtomLabelTool.class, t -> t.getLabel().equals("C") && !t.isSmall()).doClick(0));
		click(300, 300);
		tool("Benzene");
		drag(300, 300, 340, 300);
		// an electron pair pushed from a bond onto an atom; from empty space, nothing
		DrawableBond bond = (DrawableBond) bonds().get(0);
		Atom atom = (Atom) atoms().get(3);
		int[] m = middle(bond);
		tool("Electron Pair Pushing Arrow");
		int shapes = app.getDocument().getShapes().size();
		// A drag starting on empty space adds no arrow.
		drag(50, 50, Math.round(atom.getLocation().x), Math.round(atom.getLocation().y));
		assertEquals(shapes, app.getDocument().getShapes().size());
		drag(m[0], m[1], Math.round(atom.getLocation().x), Math.round(atom.getLocation().y));
		ElectronPusherArrow pusher = (ElectronPusherArrow) lastShape();
		assertEquals(bond, pusher.getSource());
		assertEquals(atom, pusher.getTarget());
		assertEquals(2, pusher.getMode());
		// with the Cambridge Swoop hint and no intermediate atom it swoops through the bond's start atom
		IntSetting swoop = DefaultRenderOptions.instance.renderPusherNucleophileHint.copy();
		swoop.value = 2;
		swoop.updateFrom(pusher);
		assertDoesNotThrow(() -> MainWindowFixture.onEdt(() -> sketch.paint(new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).createGraphics())));
		// an atom mapping dragged from one atom to another
		tool("Atom Mapping");
		Atom first = (Atom) atoms().get(0);
		drag(Math.round(first.getLocation().x), Math.round(first.getLocation().y), Math.round(atom.getLocation().x), Math.round(atom.getLocation().y));
		assertEquals(atom, ((AtomMapping) lastShape()).getSecondAtom());

		MainWindowFixture.onEdt(() -> find(MarqueeAction.class, t -> true).doClick(0));
		// The marquee selects the ring first; the brackets are then dragged over the same
		// rectangle.
		drag(250, 250, 420, 380);
		tool("Square Brackets");
		drag(250, 250, 420, 380);
		BracketShape brackets = (BracketShape) lastShape();
		for (Object a : atoms()) {
			java.awt.geom.Point2D p = new java.awt.geom.Point2D.Float(((Atom) a).getLocation().x, ((Atom) a).getLocation().y);
			// Every atom must lie strictly inside the brackets' corners.
			assertTrue(brackets.getStart().x < p.getX() && p.getX() < brackets.getEnd().x && brackets.getStart().y < p.getY() && p.getY() < brackets.getEnd().y);
		}
	}
}
