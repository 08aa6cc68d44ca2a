package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.MouseEvent;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuElement;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 47 to 49 and 51: element data, references, symbols and clip art, from the main window. */
class ReferenceDataTest {
	private Workspace app;
	/** The non-modal windows the actions open, kept open for the test; modal ones are closed. */
	private final List<Dialog> opened = new ArrayList<>();

	@BeforeEach
	void open() throws Exception {
		app = MainWindowFixture.open();
		MainWindowFixture.dialogHandler = d -> {
			if (d.isModal())
				d.dispose();
			else
				opened.add(d);
		};
	}

	@AfterEach
	void close() throws Exception {
		MainWindowFixture.dialogHandler = Dialog::dispose;
		MainWindowFixture.onEdt(() -> opened.forEach(Dialog::dispose));
	}

	static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()))
				return (JMenuItem) e;
			JMenuItem found = item(e, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Clicks the main window's menu item of that text (each menu built as a user opens it). */
	void click(String text) throws Exception {
		MainWindowFixture.onEdt(() -> {
			for (int i = 0; i < app.getWindow().getFrame().getJMenuBar().getMenuCount(); i++) {
				app.getWindow().getFrame().getJMenuBar().getMenu(i).doClick(0);
				app.getWindow().getFrame().getJMenuBar().getMenu(i).setPopupMenuVisible(false);
			}
			item(app.getWindow().getFrame().getJMenuBar(), text).doClick(0);
		});
	}

	Dialog window(String title) {
		return opened.stream().filter(d -> title.equals(d.getTitle())).reduce((a, b) -> b).orElseThrow();
	}

	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	static AbstractButton button(Container c, String text) {
		return all(c, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
	}

	/** The texts a component draws, painted into an SVG document. */
	static String drawnText(Component c) {
		SVGGraphics2D g = new SVGGraphics2D(GenericDOMImplementation.getDOMImplementation().createDocument("http://www.w3.org/2000/svg", "svg", null));
		c.paint(g);
		StringWriter out = new StringWriter();
		try {
			g.stream(out, false);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return out.toString();
	}

	@Test
	void periodicTableShowsCarbonsDataAndTheIsotopeTableItsAbundances() throws Exception {
		click("Interactive Periodic Table");
		String[] shown = new String[1];
		MainWindowFixture.onEdt(() -> {
			ChemPainter table = (ChemPainter) window("Periodic Table");
			ElementCell carbon = all(table, ElementCell.class).stream().filter(c -> c.element == Element2.CARBON).findFirst().orElseThrow();
			carbon.dispatchEvent(new MouseEvent(carbon, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			shown[0] = drawnText(ChemPainter.tablePanel);
		});
		assertTrue(shown[0].contains(">Carbon<"), shown[0]);
		assertTrue(shown[0].contains("Atomic Mass: 12.01"), shown[0]);
		assertTrue(shown[0].contains("Pauling Electronegativity: 2.55"), shown[0]);

		click("Isotopes");
		List<String> carbon = new ArrayList<>();
		MainWindowFixture.onEdt(() -> {
			JTable table = all(window("Isotopes"), JTable.class).get(0);
			for (int row = 0; row < table.getRowCount(); row++)
				if ("C".equals(table.getValueAt(row, 0)) && !"".equals(table.getValueAt(row, 3)))
					carbon.add(table.getValueAt(row, 1) + " " + table.getValueAt(row, 3));
		});
		assertEquals(List.of("12 0.9893", "13 0.0107"), carbon);
	}
}
