package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.MouseEvent;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.MenuElement;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 47 to 52: element data, references, symbols, templates, clip art and the structure search, from the main window. */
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

	/** Clicks the item at the end of that path of the main window's menus (each built as a user opens it). */
	void click(String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			for (int i = 0; i < app.getWindow().getFrame().getJMenuBar().getMenuCount(); i++) {
				JMenu m = app.getWindow().getFrame().getJMenuBar().getMenu(i);
				if (path[0].equals(m.getText())) {
					m.doClick(0);
					m.setPopupMenuVisible(false);
					MenuElement at = m;
					for (int k = 1; k < path.length; k++)
						at = item(at, path[k]);
					((JMenuItem) at).doClick(0);
				}
			}
		});
	}

	/** Opens the widget from Window > Widgets (closed first if another test left it open). */
	void openWidget(String title) throws Exception {
		MainWindowFixture.onEdt(() -> {
			for (Object widget : app.getSidebar().getWidgets())
				if (title.equals(((WidgetDialog) widget).getTitle()) && ((WidgetDialog) widget).isShowing())
					((WidgetDialog) widget).hideWidget();
		});
		click("Window", title);
	}

	/** The window of that title opened last; call it on the event thread after the action's own call. */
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
		click("View", "Interactive Periodic Table");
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
		// Electrons on: a cell lists its electrons per shell (K, L, M, N as the sample cell says)
		MainWindowFixture.onEdt(() -> {
			ChemPainter table = (ChemPainter) window("Periodic Table");
			table.electronsToggle.doClick(0);
			shown[0] = drawnText(all(table, ElementCell.class).stream().filter(c -> c.element == Element2.POTASSIUM).findFirst().orElseThrow()).replaceAll("<[^>]*>", " ").trim().replaceAll("\\s+", " ");
			table.electronsToggle.doClick(0);
		});
		assertTrue(shown[0].startsWith("19 2 8 8 1 K"), shown[0]);

		click("View", "Isotopes");
		List<String> carbon = new ArrayList<>();
		MainWindowFixture.onEdt(() -> {
			JTable table = all(window("Isotopes"), JTable.class).get(0);
			for (int row = 0; row < table.getRowCount(); row++)
				if ("C".equals(table.getValueAt(row, 0)) && !"".equals(table.getValueAt(row, 3)))
					carbon.add(table.getValueAt(row, 1) + " " + table.getValueAt(row, 3));
		});
		assertEquals(List.of("12 0.9893", "13 0.0107"), carbon);
	}

	@Test
	void referencesOfTheDataDialogsAndTheViewMenuListTheSources() throws Exception {
		click("View", "Elemental Data");
		MainWindowFixture.dialogs.clear();
		MainWindowFixture.onEdt(() -> button(window("Elemental Data,  An Orbitec Library"), "References").doClick(0));
		click("View", "References");
		MainWindowFixture.dialogs.removeIf(shown -> !shown.startsWith("References: "));
		assertEquals(2, MainWindowFixture.dialogs.size());
		for (String dialog : MainWindowFixture.dialogs) {
			String shown = dialog.replaceAll("\\s+", " ");
			assertTrue(shown.contains("CRC Handbook of Chemistry and Physics"), shown);
			assertTrue(shown.contains("The AME2003 atomic mass evaluation"), shown);
		}
	}

	@Test
	void elementalDataListsTheLiquidDensities() throws Exception {
		click("View", "Elemental Data");
		Object[] shown = new Object[1];
		// row 11 is sodium, column 16 "Density (Liquid at MP)" (it was empty for every element)
		MainWindowFixture.onEdt(() -> shown[0] = all(window("Elemental Data,  An Orbitec Library"), JTable.class).get(0).getValueAt(10, 16));
		assertTrue(String.valueOf(shown[0]).startsWith("0.927 "), String.valueOf(shown[0]));
	}

	@Test
	void symbolsWidgetInsertsAlphaIntoATextLabelAndTheUnicodeSelectionSkipsControlCharacters() throws Exception {
		openWidget("Symbols");
		MainWindowFixture.onEdt(() -> button(window("Symbols"), "Unicode Character Selection").doClick(0));
		MainWindowFixture.onEdt(() -> {
			// the text tool's click on the page opens a label editor there
			app.getScrollHandler().beginLabelEdit(100, 100);
			all(window("Unicode Character Selection"), CharacterButton.class).get(0).doClick(0);
			all(window("Symbols"), CharacterButton.class).stream().filter(b -> "Lower Case Alpha".equals(b.getToolTipText())).findFirst().orElseThrow().doClick(0);
			app.getScrollHandler().endEdit(true);
		});
		List<Object> items = new ArrayList<>(app.getDocument().getAnnotations());
		items.addAll(app.getDocument().getGraphics());
		assertTrue(items.stream().anyMatch(o -> o instanceof DrawableLabel && "\u03b1".equals(((DrawableLabel) o).getText())), items.toString());
	}

	@Test
	void artDialogOpensFromTheSideBarWithItsCategories() throws Exception {
		for (int i = 0; i < 100 && BioartCatalog.astronomy.isEmpty(); i++)
			Thread.sleep(100);
		List<String> tabs = new ArrayList<>();
		MainWindowFixture.onEdt(() -> {
			all(app.getWindow().getFrame(), ClipartTool.class).get(0).doClick(0);
		});
		MainWindowFixture.onEdt(() -> {
			JTabbedPane categories = all(window("Acme Art"), JTabbedPane.class).get(0);
			for (int i = 0; i < categories.getTabCount(); i++)
				tabs.add(categories.getTitleAt(i));
			categories.setSelectedIndex(5);
			assertEquals(LabEquipmentCatalog.flasks.size(), all(window("Acme Art"), ClipartTile.class).size());
		});
		assertEquals(19, tabs.size());
		assertEquals("Flasks", tabs.get(5));
		assertTrue(LabEquipmentCatalog.flasks.size() > 1);
	}

	/** Shows the set of that description in the Templates widget and drops its shown template on the page. */
	void dropFromTemplates(String set) throws Exception {
		MainWindowFixture.onEdt(() -> {
			TemplateManager widget = (TemplateManager) window("Templates");
			JComboBox box = all(widget, JComboBox.class).get(0);
			for (int i = 0; i < box.getItemCount(); i++)
				if (set.equals(box.getItemAt(i).toString()))
					box.setSelectedIndex(i);
			assertEquals(set, box.getSelectedItem().toString());
			// what a drop of the widget's drag on the page runs
			ClipboardFlavors.paste(app, widget.createModel(), ClipboardFlavors.CHEMDOODLE_OBJECTS);
		});
	}

	@Test
	void ringChairFromThePaletteAndTheTemplatesWidgetAndBenzeneSavedBehindTheTrialGate(@TempDir Path dir) throws Exception {
		click("Edit", "Clear");
		// the ring tool's palette of the side bar, a window of the main window
		MainWindowFixture.onEdt(() -> Arrays.stream(app.getWindow().getFrame().getOwnedWindows()).flatMap(w -> all(w, NamedStructureTool.class).stream()).findFirst().orElseThrow().doClick(0));
		assertEquals(1, app.getDocument().getMolecules().size());
		assertEquals(6, ((DrawableMolecule) app.getDocument().getMolecules().get(0)).getBonds().size());
		// the built-in set is listed with no set file in the settings folder
		openWidget("Templates");
		dropFromTemplates("Ring Conformers");
		assertEquals(2, app.getDocument().getMolecules().size());
		assertEquals(6, ((DrawableMolecule) app.getDocument().getMolecules().get(1)).getBonds().size());

		click("Edit", "Clear");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("c1ccccc1"), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		click("Edit", "All");
		MainWindowFixture.dialogs.clear();
		String[] saved = new String[2];
		MainWindowFixture.onEdt(() -> {
			SelectionOverlay selected = app.getRenderer();
			saved[0] = Template.exportTemplate(app, selected.getSelectedAtoms(), selected.getSelectedBonds(), selected.getSelectedShapes(), "Benzene");
			int trial = LicenseVerifier.electronConfiguration;
			try {
				// behind the gate: as after an activation
				LicenseVerifier.electronConfiguration = 1064178325;
				saved[1] = Template.exportTemplate(app, selected.getSelectedAtoms(), selected.getSelectedBonds(), selected.getSelectedShapes(), "Benzene");
			} finally {
				LicenseVerifier.electronConfiguration = trial;
			}
		});
		assertEquals(null, saved[0]);
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(shown -> shown.startsWith("Trial Restriction")), MainWindowFixture.dialogs.toString());
		TemplateSet mine = new TemplateSet(null, TemplateSet.TEST_PREFIX + dir.resolve("mine.cdt"), false);
		mine.addTemplate("Benzene", saved[1]);
		TemplateSet imported = new TemplateSet(null, TemplateSet.TEST_PREFIX + dir.resolve("mine.cdt"), false);
		assertEquals(List.of("Benzene"), List.of(imported.getTemplateNames()));
		assertEquals(6, ((Template) imported.getTemplates().get(0)).getContent().split("<atom ").length - 1);
	}

	/** A V2000 molfile of the atoms (symbol x y) and bonds (from to order, 1-based). */
	static String mol(String name, String[] atoms, int[][] bonds) {
		StringBuilder sb = new StringBuilder(name + "\n  hand\n\n");
		sb.append(String.format("%3d%3d  0  0  0  0  0  0  0  0999 V2000%n", atoms.length, bonds.length));
		for (String atom : atoms) {
			String[] a = atom.split(" ");
			sb.append(String.format("%10.4f%10.4f%10.4f %-3s 0  0  0  0  0  0  0  0  0  0  0  0%n", Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0.0, a[0]));
		}
		for (int[] b : bonds)
			sb.append(String.format("%3d%3d%3d  0%n", b[0], b[1], b[2]));
		return sb.append("M  END\n").toString();
	}

	static String ring(String name, boolean aromatic, String... substituent) {
		List<String> atoms = new ArrayList<>();
		List<int[]> bonds = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			atoms.add("C " + Math.cos(i * Math.PI / 3) + " " + Math.sin(i * Math.PI / 3));
			bonds.add(new int[] { i + 1, (i + 1) % 6 + 1, aromatic && i % 2 == 0 ? 2 : 1 });
		}
		for (String s : substituent) {
			atoms.add(s + " 2 0");
			bonds.add(new int[] { 1, atoms.size(), 1 });
		}
		return mol(name, atoms.toArray(new String[0]), bonds.toArray(new int[0][]));
	}

	@Test
	void searchWidgetFindsTheFilesHoldingBenzeneAndAsksForAQueryFirst(@TempDir Path dir) throws Exception {
		String ethanol = mol("ethanol", new String[] { "C 0 0", "C 0.866 0.5", "O 1.732 0" }, new int[][] { { 1, 2, 1 }, { 2, 3, 1 } });
		Files.writeString(dir.resolve("benzene.mol"), ring("benzene", true));
		Files.writeString(dir.resolve("ethanol.mol"), ethanol);
		Files.writeString(dir.resolve("cyclohexane.mol"), ring("cyclohexane", false));
		Files.writeString(dir.resolve("mixed.sdf"), ethanol + "$$$$\n" + ring("toluene", true, "C") + "$$$$\n");
		openWidget("Search");
		MainWindowFixture.dialogs.clear();
		MainWindowFixture.onEdt(() -> all(window("Search"), AbstractButton.class).stream().filter(b -> "Repeat Search".equals(b.getToolTipText())).findFirst().orElseThrow().doClick(0));
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(shown -> shown.startsWith("No Search Defined")), MainWindowFixture.dialogs.toString());

		MainWindowFixture.dialogHandler = d -> {
			JFileChooser chooser = all(d, JFileChooser.class).get(0);
			chooser.setSelectedFile(dir.toFile());
			chooser.approveSelection();
		};
		MainWindowFixture.onEdt(() -> button(window("Search"), "Folder").doClick(0));
		MainWindowFixture.dialogHandler = Dialog::dispose;
		click("Edit", "Clear");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("c1ccccc1"), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		click("Edit", "All");
		MainWindowFixture.onEdt(() -> {
			SearchWidget search = (SearchWidget) window("Search");
			// what dropping the selection on the widget runs
			search.buildContents();
			all(search, AbstractButton.class).stream().filter(b -> "Repeat Search".equals(b.getToolTipText())).findFirst().orElseThrow().doClick(0);
		});
		for (int i = 0; i < 300 && (SearchWidget.showBounds || ((SearchWidget) window("Search")).resultList.getModel().getSize() < 2); i++)
			Thread.sleep(100);
		List<String> found = new ArrayList<>();
		MainWindowFixture.onEdt(() -> {
			javax.swing.ListModel results = ((SearchWidget) window("Search")).resultList.getModel();
			for (int i = 0; i < results.getSize(); i++)
				found.add(String.valueOf(results.getElementAt(i)).replace('\\', '/'));
		});
		found.sort(null);
		assertEquals(List.of("/benzene.mol", "/mixed.sdf"), found);
	}
}
