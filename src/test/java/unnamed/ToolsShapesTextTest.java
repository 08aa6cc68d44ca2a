package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ToolsJobTest.click;
import static unnamed.ToolsJobTest.drag;
import static unnamed.ToolsJobTest.find;
import static unnamed.ToolsJobTest.mouse;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The side bar's shapes and pens, the formatting and label bars' text styles and colours, driven on the sketch panel. */
class ToolsShapesTextTest {

	private static Workspace app;

	@BeforeEach
	void emptyDocument() throws Exception {
		app = ToolsJobTest.empty();
	}

	/** The last shape on the page after the button was clicked and the gesture made. */
	private static Object draw(Class<? extends AbstractToggleIconButton> tool, String tip, Gesture gesture) throws Exception {
		MainWindowFixture.onEdt(() -> find(tool, t -> tip == null || tip.equals(t.getTooltip())).doClick(0));
		gesture.run();
		List<?> shapes = app.getDocument().getShapes();
		return shapes.get(shapes.size() - 1);
	}

	interface Gesture {
		void run() throws Exception;
	}

	/** Types the text into the open text editor and, when asked, presses Enter to commit it. */
	private static void type(String text, boolean commit) throws Exception {
		MainWindowFixture.onEdt(() -> {
			JComponent pane = app.getScrollHandler().getActiveEditor().getTextPane();
			for (char c : text.toCharArray()) {
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
			}
			if (commit) {
				pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
			}
		});
	}

	@Test
	void shapesPensTextStylesAndColours() throws Exception {
		// the shape buttons' dashes, shading and shadow go onto the shapes they draw
		assertTrue(((RectangleShape) draw(ShapeStyleTool.class, "Dashed Rectangle", () -> drag(100, 100, 200, 160))).isHashed());
		assertTrue(((Oval) draw(ShapeStyleTool.class, "Shaded Oval", () -> drag(100, 200, 200, 260))).isGradient());
		assertTrue(((Oval) draw(ShapeStyleTool.class, "Shadowed Oval", () -> drag(100, 300, 200, 360))).isShadow());
		assertEquals(GraphicType.LINE, ((Item) draw(LineStyleTool.class, "Line", () -> drag(300, 100, 400, 100))).getKind());
		FreehandPath pen = (FreehandPath) draw(PenTool.class, null, () -> {
			mouse(MouseEvent.MOUSE_MOVED, 300, 200);
			mouse(MouseEvent.MOUSE_PRESSED, 300, 200);
			for (int i = 1; i <= 20; i++) {
				mouse(MouseEvent.MOUSE_DRAGGED, 300 + i * 5, (int) (200 + 30 * Math.sin(i / 3.0)));
			}
			mouse(MouseEvent.MOUSE_RELEASED, 400, 200);
		});
		assertTrue(pen.getPoints().size() > 2 && pen.isSmooth());
		// a polyline's clicks place its points; a double click ends it
		FreehandPath polyline = (FreehandPath) draw(PolylineTool.class, null, () -> {
			click(500, 100);
			click(600, 100);
			click(600, 200);
			MainWindowFixture.onEdt(() -> {
				JComponent panel = app.getViewerContext().getSketchPanel();
				panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 600, 200, 2, false, MouseEvent.BUTTON1));
			});
		});
		assertEquals(3, polyline.getPoints().size());
		BezierCurve curve = (BezierCurve) draw(BezierCurveTool.class, null, () -> {
			drag(500, 300, 530, 270);
			drag(600, 300, 630, 330);
			click(700, 300);
		});
		assertEquals(9, curve.getPoints().size());
		// painted with an end arrow, the curve keeps its points (its last anchor lies on its control)
		curve.setEndArrow(new Arrow());
		Object control = new javax.vecmath.Point2f((javax.vecmath.Point2f) curve.getPoints().get(6));
		MainWindowFixture.onEdt(() -> curve.paint(new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics()));
		assertEquals(control, curve.getPoints().get(6));
		int shapes = app.getDocument().getShapes().size();

		// "H2O" typed with Interpret Chemically on becomes an atom label with a subscript 2
		MainWindowFixture.onEdt(() -> find(TextTool.class, t -> true).doClick(0));
		click(150, 500);
		MainWindowFixture.onEdt(() -> app.getSceneManager().getToolbar().getLockToggle().doClick(0));
		type("H2O", true);
		assertEquals(shapes, app.getDocument().getShapes().size());
		StringBuilder parts = new StringBuilder();
		for (Object part : ((DrawableAtom) app.getDocument().getAtoms().get(0)).getHighlight().getParts()) {
			parts.append(((TextLabel) part).getStyle().isSubscript() ? "_" : "").append(((TextLabel) part).getText());
		}
		assertEquals("H_2O", parts.toString());
		// a caption, selected in its editor, made italic and centred with the label bar
		MainWindowFixture.onEdt(() -> find(TextTool.class, t -> true).doClick(0));
		click(150, 600);
		type("Note", false);
		MainWindowFixture.onEdt(() -> {
			app.getScrollHandler().getActiveEditor().getTextPane().selectAll();
			app.getSceneManager().getToolbar().getItalicButton().doClick(0);
			app.getSceneManager().getToolbar().getAlignCenterButton().doClick(0);
		});
		type("", true);
		DrawableLabel note = (DrawableLabel) app.getDocument().getShapes().get(shapes);
		assertEquals("Note", note.getText());
		assertTrue(((CharacterStyle) note.getTextLayout().getStyle().getRuns().get(0)).isItalic());
		assertEquals(StyleConstants.ALIGN_CENTER, note.getTextLayout().getStyle().getIndex());
		// the label edited again opens its editor on that label, not on a new blank one
		MainWindowFixture.onEdt(() -> app.getScrollHandler().editItem(note));
		assertEquals(note, app.getScrollHandler().getActiveEditor().getHost());
		type("", true);

		// Red picked from the quick colours' popup colours the selected rectangle
		Item rectangle = (Item) app.getDocument().getShapes().get(0);
		MainWindowFixture.onEdt(() -> find(MarqueeAction.class, t -> true).doClick(0));
		drag(90, 90, 210, 170);
		QuickColorPanel quick = app.getSceneManager().getFormattingOptions().getPalette();
		Color general = DefaultRenderOptions.instance.colorGeneral.value;
		java.util.function.Consumer<java.awt.Dialog> handler = MainWindowFixture.dialogHandler;
		// the popup is a dialog of its own, which stays open
		MainWindowFixture.dialogHandler = d -> {
			if (!"Choose Color".equals(d.getTitle())) {
				handler.accept(d);
			}
		};
		try {
			MainWindowFixture.onEdt(() -> {
				quick.dispatchEvent(new MouseEvent(quick, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
				quick.dispatchEvent(new MouseEvent(quick, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, 5, 8, 0, false, MouseEvent.BUTTON1));
			});
			ColorSwatchButton red = (ColorSwatchButton) quick.swatches.get(9);
			Point at = red.getLocationOnScreen();
			new java.awt.Robot().mouseMove(at.x + red.getWidth() / 2, at.y + red.getHeight() / 2);
			MainWindowFixture.onEdt(() -> quick.dispatchEvent(new MouseEvent(quick, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 8, 1, false, MouseEvent.BUTTON1)));
			assertEquals(Color.RED, rectangle.getBorderColor());
		} finally {
			MainWindowFixture.dialogHandler = handler;
			new java.awt.Robot().mouseMove(0, 0);
			DefaultRenderOptions.instance.colorGeneral.value = general;
			MainWindowFixture.onEdt(() -> app.getRenderer().deselectAll(true));
		}
		// the advanced colours tool opens its dialog
		int dialogs = MainWindowFixture.dialogs.size();
		MainWindowFixture.onEdt(() -> find(AdvancedColorsTool.class, t -> true).doClick(0));
		for (int i = 0; i < 50 && MainWindowFixture.dialogs.size() == dialogs; i++) {
			Thread.sleep(100);
		}
		assertTrue(MainWindowFixture.dialogs.subList(dialogs, MainWindowFixture.dialogs.size()).stream().anyMatch(d -> d.startsWith("Advanced Colors:")));
	}
}
