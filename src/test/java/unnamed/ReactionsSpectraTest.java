package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.vecmath.Point2f;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 42 to 46: reactions, fragmentation, NMR and mass prediction, JCAMP-DX spectra and TLC
 * plates, from the main window.
 */
@org.junit.jupiter.api.Timeout(value = 120, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
class ReactionsSpectraTest {

	private static Workspace app;

	@TempDir
	static Path dir;

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
	}

	/** Clicks the menu item reached by the texts from the menu bar down, on the event thread. */
	private static void click(String... path) throws Exception {
		MainWindowFixture.click(app.getWindow().getFrame().getJMenuBar(), path);
	}

	/** The spectrum Spectrum > Generate > item makes of the SMILES pasted on a cleared page and selected. */
	private static Spectrum generate(String smiles, String item) throws Exception {
		click("Edit", "Clear");
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection(smiles), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		click("Edit", "Select", "All");
		click("Spectrum", "Generate", item);
		return items(Spectrum.class).get(items(Spectrum.class).size() - 1);
	}

	/** Mass Parent Peak of the SMILES pasted on a cleared page and selected: its points, highest first. */
	private static List<Point2f> massParentPeak(String smiles) throws Exception {
		List<Point2f> peaks = new ArrayList<>(generate(smiles, "Mass Parent Peak").getPoints());
		peaks.sort((a, b) -> Float.compare(b.y, a.y));
		return peaks;
	}

	/** Runs the clicks with the dialogs handed to the handler, then puts the fixture's back. */
	private static void withDialogs(Consumer<Dialog> handler, String... path) throws Exception {
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = handler;
		try {
			click(path);
			// a window that is not modal opens after the click returns
			MainWindowFixture.onEdt(() -> { });
			MainWindowFixture.onEdt(() -> { });
		} finally {
			MainWindowFixture.dialogHandler = before;
		}
	}

	/**
	 * Opens a test resource copied into a folder of its own with the program's own open, in a new
	 * tab (a file already open would have its tab selected).
	 */
	private static void openFile(String name) throws Exception {
		Path file = Files.createTempDirectory(dir, "open").resolve(name);
		Files.copy(ReactionsSpectraTest.class.getResourceAsStream("/spectra/" + name), file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(file, false, false));
	}

	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, found);
			}
		}
		return found;
	}

	private static <T> List<T> items(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Object item : app.getDocument().getItems()) {
			if (type.isInstance(item)) {
				found.add(type.cast(item));
			}
		}
		return found;
	}

	private static String lastDialog() {
		return MainWindowFixture.dialogs.get(MainWindowFixture.dialogs.size() - 1);
	}

	/** Job 42: Reaction > Balance Reaction... with nothing drawn asks for an equation. */
	@Test
	void balanceReactionBalancesATypedEquation() throws Exception {
		String[] typed = new String[1];
		Consumer<Dialog> typeAndBalance = d -> {
			try {
				if ("Enter Equation to Balance".equals(d.getTitle())) {
					find(d, JTextComponent.class, new ArrayList<>()).get(0).setText(typed[0]);
					for (JButton b : find(d, JButton.class, new ArrayList<>())) {
						if ("Balance Equation".equals(b.getText())) {
							b.doClick(0);
						}
					}
				}
			} finally {
				d.dispose();
			}
		};
		// no reaction selected by an earlier test
		MainWindowFixture.onEdt(() -> app.getRenderer().clearSelection(true));
		typed[0] = "Al + HCl = AlCl3 + H2";
		withDialogs(typeAndBalance, "Reaction", "Balance Reaction...");
		boolean found = false;
		for (DrawableLabel label : items(DrawableLabel.class)) {
			found |= label.getText() != null && label.getText().replaceAll("<[^>]*>", "").contains("2Al + 6HCl = 2AlCl3 + 3H2");
		}
		assertTrue(found, "balanced equation on the page");

		typed[0] = "";
		withDialogs(typeAndBalance, "Reaction", "Balance Reaction...");
		assertTrue(lastDialog().startsWith("Equation is Blank"), lastDialog());

		typed[0] = "H2 = O2";
		withDialogs(typeAndBalance, "Reaction", "Balance Reaction...");
		assertTrue(lastDialog().startsWith("Equation cannot be Balanced") && lastDialog().contains("H is missing"), lastDialog());

		// the oxidation states it reads: thiosulfate's sulfur is +2 (it was +1), sodium cyanide is read (it threw)
		IonFormulaParser ions = new IonFormulaParser();
		assertEquals(2, ions.parseFormula("S2O3-2", SmilesParser.parseSmiles(new DrawableAtom("S2O3"))).get(Element2.SULFUR));
		assertEquals(1, ions.parseFormula("NaCN", SmilesParser.parseSmiles(new DrawableAtom("NaCN"))).get(Element2.SODIUM));
	}

	/** Job 42: an RXN file of ethanol + acetic acid, cleaned and given its stoichiometry table. */
	@Test
	void cleanAndStoichiometryOfAnRxnFile() throws Exception {
		openFile("esterification.rxn");
		click("Edit", "Select", "All");
		click("Reaction", "Clean");
		// the canvas paints each label at the place Clean moved its atom to
		MainWindowFixture.onEdt(() -> app.getViewerContext().getComponent().paint(new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics()));
		for (DrawableAtom atom : app.getDocument().getAtoms()) {
			assertTrue(!atom.isLabelVisible() || ((java.awt.geom.Rectangle2D) atom.getHighlight().getBounds().get(0)).contains(atom.getPosition2f().x, atom.getPosition2f().y), atom.getSymbol() + " " + atom.getPosition2f() + " " + atom.getHighlight().getBounds());
		}
		ReactionArrow arrow = items(ReactionArrow.class).get(0);
		for (DrawableAtom reactant : arrow.getReactants()) {
			assertTrue(reactant.getGroup().getCenter(true).x < Math.min(arrow.getStart().x, arrow.getEnd().x), reactant.getGroup().getCenter(true) + " " + arrow);
		}
		for (DrawableAtom product : arrow.getProducts()) {
			assertTrue(product.getGroup().getCenter(true).x > Math.max(arrow.getStart().x, arrow.getEnd().x), product.getGroup().getCenter(true) + " " + arrow);
		}
		click("Edit", "Select", "All");
		click("Reaction", "Stoichiometry...");
		TableElement table = items(TableElement.class).get(0);
		StringBuilder text = new StringBuilder();
		for (Object cell : table.getCells()) {
			for (Object d : ((TableCell) cell).getDecorations()) {
				text.append(d instanceof DrawableLabel ? ((DrawableLabel) d).getText() : d).append(' ');
			}
		}
		for (String mass : new String[] {"46.07", "60.05", "88.11", "18.02"}) {
			assertTrue(text.toString().contains(mass), mass + " in " + text);
		}
		// a mole of each reactant at 50 % yield: 100 g measured holds 44.05 g of the ester, 9.01 g of the water
		MainWindowFixture.onEdt(() -> {
			for (int i = 0; i < 2; i++) {
				table.getGrid().setCellText(i, true, StoichiometryColumn.REACTING_MOLES, "1", true);
				table.getGrid().setCellText(i, false, StoichiometryColumn.MEASURED_MASS, "100", true);
				table.getGrid().setCellText(i, false, StoichiometryColumn.PERCENT_YIELD, "50", true);
			}
			table.getGrid().recalculate();
		});
		text.setLength(0);
		for (Object cell : table.getCells()) {
			for (Object d : ((TableCell) cell).getDecorations()) {
				text.append(d instanceof DrawableLabel ? ((DrawableLabel) d).getText() : d).append(' ');
			}
		}
		assertTrue(text.toString().contains("Purity (by mass) Purity (by mass) 44.05% 9.01%"), text.toString());

		// Dissolve Reactions lets go of the participants; Build Implied Reaction takes them back
		// by their side of the arrow
		click("Edit", "Select", "All");
		click("Reaction", "Dissolve Reactions");
		assertTrue(arrow.getReactants().isEmpty() && arrow.getProducts().isEmpty());
		// Balance Reaction on the products alone cannot balance, and leaves the arrow empty
		MainWindowFixture.onEdt(() -> app.getRenderer().setSelection(new ArrayList<>(app.getDocument().getAtoms().stream()
				.filter(a -> a.getPosition2f().x > Math.max(arrow.getStart().x, arrow.getEnd().x)).toList()), new ArrayList<>(List.of(arrow))));
		click("Reaction", "Balance Reaction...");
		assertTrue(lastDialog().startsWith("Equation cannot be Balanced"), lastDialog());
		assertTrue(arrow.getReactants().isEmpty() && arrow.getProducts().isEmpty());
		click("Edit", "Select", "All");
		click("Reaction", "Build Implied Reaction");
		assertEquals(2, arrow.getReactants().size());
		assertEquals(2, arrow.getProducts().size());

		// Sprout makes a reaction from a molecule to its copy
		openFile("ethanol.mol");
		click("Edit", "Select", "All");
		click("Reaction", "Sprout");
		ReactionArrow sprouted = items(ReactionArrow.class).get(0);
		assertEquals(1, sprouted.getReactants().size());
		assertEquals(1, sprouted.getProducts().size());
		assertEquals(2, app.getDocument().getMolecules().size());
	}

	/** Job 42: Reaction > Edit Reaction... lists the sides; water taken off the products on Accept. */
	@Test
	void editReactionMovesAProductOff() throws Exception {
		openFile("esterification.rxn");
		click("Edit", "Select", "All");
		int[] listed = new int[2];
		withDialogs(d -> {
			if (d instanceof ReactionEditor) {
				ReactionEditor editor = (ReactionEditor) d;
				listed[0] = editor.reactantsView.getComponentCount();
				listed[1] = editor.productsView.getComponentCount();
				// what a drop of the last product on the conditions strip does
				editor.productsView.remove(listed[1] - 1);
				find(d, JButton.class, new ArrayList<>()).stream().filter(b -> "Accept".equals(b.getText())).findFirst().get().doClick(0);
			}
			d.dispose();
		}, "Reaction", "Edit Reaction...");
		assertEquals(2, listed[0]);
		assertEquals(2, listed[1]);
		ReactionArrow arrow = items(ReactionArrow.class).get(0);
		assertEquals(2, arrow.getReactants().size());
		assertEquals(1, arrow.getProducts().size());
	}

	/** Job 42: an RXN file with atom map numbers opens with the mappings drawn, reactant atom to product atom. */
	@Test
	void mappedRxnFileGivesAtomMappings() throws Exception {
		openFile("mapped-oxidation.rxn");
		List<AtomMapping> maps = items(AtomMapping.class);
		assertEquals(3, maps.size());
		ReactionArrow arrow = items(ReactionArrow.class).get(0);
		for (AtomMapping map : maps) {
			assertEquals(map.getFirstAtom().getSymbol(), map.getSecondAtom().getSymbol());
			assertTrue(map.getFirstAtom().getGroup() == arrow.getReactants().get(0).getGroup()
					&& map.getSecondAtom().getGroup() == arrow.getProducts().get(0).getGroup(), map.getNumber() + "");
		}
	}

	/**
	 * Job 42: Reaction > Show Electron Pusher Result on an enolate: the oxygen's lone pair pushed
	 * into the C-O bond and the C=C bond onto the end carbon give the carbanion O=C-CH2(-).
	 */
	@Test
	void electronPushersGiveThePushedStructure() throws Exception {
		openFile("enolate.smi");
		click("Edit", "Select", "All");
		click("Reaction", "Show Electron Pusher Result");
		assertTrue(lastDialog().startsWith("No Electron Pushers Present"), lastDialog());
		MainWindowFixture.onEdt(() -> {
			DrawableAtom o = null, end = null;
			DrawableBond co = null, cc = null;
			for (DrawableBond b : app.getDocument().getBonds()) {
				if (b.getStart().getSymbol().equals("O") || b.getEnd().getSymbol().equals("O")) {
					co = b;
					o = (DrawableAtom) (b.getStart().getSymbol().equals("O") ? b.getStart() : b.getEnd());
				} else {
					cc = b;
				}
			}
			end = (DrawableAtom) (cc.getStart() == co.getStart() || cc.getStart() == co.getEnd() ? cc.getEnd() : cc.getStart());
			app.getDocument().getItems().add(new ElectronPusherArrow(o, co, 2));
			app.getDocument().getItems().add(new ElectronPusherArrow(cc, end, 2));
		});
		click("Edit", "Select", "All");
		click("Reaction", "Show Electron Pusher Result");
		ReactionArrow arrow = items(ReactionArrow.class).get(0);
		assertEquals(1, arrow.getProducts().size());
		DrawableMolecule product = arrow.getProducts().get(0).getGroup();
		StringBuilder made = new StringBuilder();
		for (Object b : product.getBonds()) {
			DrawableBond bond = (DrawableBond) b;
			made.append(bond.getStart().getSymbol()).append(bond.getOrder().getOrderValue()).append(bond.getEnd().getSymbol()).append(' ');
		}
		for (Object a : product.getAtoms()) {
			made.append(((DrawableAtom) a).getSymbol()).append(((DrawableAtom) a).getCharge()).append(' ');
		}
		assertTrue(made.toString().matches(".*(O2\\.0C|C2\\.0O).*") && made.toString().contains("C1.0C"), made.toString());
		assertTrue(made.toString().contains("O0.0") && made.toString().contains("C-1.0"), made.toString());

		// the H-Br bond's pair pushed onto bromine breaks the bond: H+ and Br- apart
		click("Edit", "Clear");
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection("[H]Br"), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		MainWindowFixture.onEdt(() -> {
			DrawableBond hbr = app.getDocument().getBonds().get(0);
			app.getDocument().getItems().add(new ElectronPusherArrow(hbr, hbr.getStart().getSymbol().equals("Br") ? hbr.getStart() : hbr.getEnd(), 2));
		});
		click("Edit", "Select", "All");
		click("Reaction", "Show Electron Pusher Result");
		List<String> ions = new ArrayList<>();
		for (DrawableAtom p : items(ReactionArrow.class).get(0).getProducts())
			ions.add(p.getGroup().getAtoms().size() + p.getSymbol() + p.getCharge());
		ions.sort(null);
		assertEquals(List.of("1Br-1.0", "1H1.0"), ions);
	}

	/** Job 45: Select All on spectra alone, then Spectrum > Edit Perspective... with X Min typed. */
	@Test
	void editPerspectiveOfSelectedSpectrum() throws Exception {
		openFile("ethanol.jdx");
		click("Edit", "Select", "All");
		assertTrue(app.getRenderer().hasSelection());
		Spectrum xy = items(Spectrum.class).get(0);
		withDialogs(d -> {
			if (d instanceof ParameterDialog) {
				ParameterDialog p = (ParameterDialog) d;
				p.minXField.setText("2");
				for (java.awt.event.KeyListener l : p.minXField.getKeyListeners()) {
					l.keyReleased(new java.awt.event.KeyEvent(p.minXField, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_2, '2'));
				}
				find(d, JButton.class, new ArrayList<>()).stream().filter(b -> "Accept".equals(b.getText())).findFirst().get().doClick(0);
			}
			d.dispose();
		}, "Spectrum", "Edit Perspective...");
		assertEquals(2, xy.getXMin(), 1e-4f);
		click("Edit", "Undo");
		assertTrue(xy.getXMin() < 2, "undone: " + xy.getXMin());
	}

	/** Job 45: Edit Perspective... opens for a spectrum whose Y maximum is 0.05 (slider start 20000, past 10000). */
	@Test
	void editPerspectiveOpensForASmallYMaximum() throws Exception {
		openFile("ethanol.jdx");
		click("Edit", "Select", "All");
		MainWindowFixture.onEdt(() -> items(Spectrum.class).get(0).setYMax(0.05f));
		boolean[] shown = new boolean[1];
		withDialogs(d -> {
			shown[0] |= d instanceof ParameterDialog;
			d.dispose();
		}, "Spectrum", "Edit Perspective...");
		assertTrue(shown[0]);
	}

	/** Job 43: the mass fragmentation tool cut across the C-C bond of ethanol. */
	@Test
	void massFragmentationMarksTheFragmentMasses() throws Exception {
		openFile("ethanol.mol");
		cutCarbonCarbonBond(FragmentationMode.MASS_FRAGMENTATION);
		// the preference shows monoisotopic masses: CH3 and CH2OH
		List<String> marks = new ArrayList<>();
		for (DrawableLabel label : items(DrawableLabel.class)) {
			if (label.getText() != null && label.getText().contains("Mass")) {
				marks.add(label.getText());
			}
		}
		assertEquals(2, marks.size(), marks.toString());
		assertTrue(marks.toString().contains("15.0235") && marks.toString().contains("31.0184"), marks.toString());
		// the pieces are not drawn selected (nothing is)
		assertTrue(app.getDocument().getAtoms().stream().noneMatch(DrawableAtom::isSelected));
	}

	/** Job 43: the synthesis tool's cut gives a reaction from ethanol to its two pieces. */
	@Test
	void synthesisCutMakesAReaction() throws Exception {
		openFile("ethanol.mol");
		cutCarbonCarbonBond(FragmentationMode.SYNTHESIS);
		ReactionArrow arrow = items(ReactionArrow.class).get(0);
		assertEquals(1, arrow.getReactants().size());
		assertEquals(2, arrow.getProducts().size());
	}

	/** Chooses the fragmentation tool of the mode and draws a line across the C-C bond. */
	private static void cutCarbonCarbonBond(FragmentationMode mode) throws Exception {
		FragmentationTool tool = app.getToolPanel().getFragmentationTool();
		MainWindowFixture.onEdt(() -> {
			// the item of the bar's Fragmentation Tools dropdown (its popup holds one per mode)
			new FragmentAction(app, new javax.swing.ButtonGroup(), mode).perform();
			DrawableBond cc = null;
			for (DrawableBond bond : app.getDocument().getBonds()) {
				if (bond.getStart().getSymbol().equals("C") && bond.getEnd().getSymbol().equals("C")) {
					cc = bond;
				}
			}
			Point2f mid = new Point2f(cc.getLine().x1 / 2 + cc.getLine().x2 / 2, cc.getLine().y1 / 2 + cc.getLine().y2 / 2);
			float dx = cc.getLine().y2 - cc.getLine().y1, dy = cc.getLine().x1 - cc.getLine().x2;
			java.awt.Component canvas = app.getViewerContext().getComponent();
			tool.doMouseMoved(mouse(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, mid.x - dx, mid.y - dy));
			tool.doMouseMoved(mouse(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, mid.x + dx, mid.y + dy));
			tool.doMouseClicked(mouse(canvas, java.awt.event.MouseEvent.MOUSE_CLICKED, mid.x + dx, mid.y + dy));
		});
	}

	private static java.awt.event.MouseEvent mouse(java.awt.Component source, int id, float x, float y) {
		return new java.awt.event.MouseEvent(source, id, System.currentTimeMillis(), 0, Math.round(x), Math.round(y), 1, false);
	}

	/** The local maxima of a drawn spectrum above a tenth of its highest point, by x. */
	private static List<Float> peaks(Spectrum spectrum) {
		List<Point2f> points = (List<Point2f>) spectrum.getPoints();
		float max = 0;
		for (Point2f p : points) {
			max = Math.max(max, p.y);
		}
		List<Float> peaks = new ArrayList<>();
		for (int i = 1; i < points.size() - 1; i++) {
			if (points.get(i).y > max / 10 && points.get(i).y > points.get(i - 1).y && points.get(i).y >= points.get(i + 1).y) {
				peaks.add(points.get(i).x);
			}
		}
		return peaks;
	}

	private static int count(List<Float> peaks, float from, float to) {
		int n = 0;
		for (float x : peaks) {
			n += x >= from && x <= to ? 1 : 0;
		}
		return n;
	}

	/** Job 44: Spectrum > Generate for ethanol (1H, 13C) and chlorobenzene (mass parent peak). */
	@Test
	void generatedSpectraOfEthanolAndChlorobenzene() throws Exception {
		openFile("ethanol.mol");
		click("Edit", "Select", "All");
		int before = items(Spectrum.class).size();
		click("Spectrum", "Generate", "\u00B9H NMR");
		List<Float> proton = peaks(items(Spectrum.class).get(before));
		assertEquals(3, count(proton, 1.1f, 1.3f), "CH3 triplet " + proton);
		assertEquals(4, count(proton, 3.6f, 3.8f), "CH2 quartet " + proton);
		assertEquals(1, count(proton, 1.5f, 3.0f), "OH " + proton);
		click("Spectrum", "Generate", "\u00B9\u00B3C NMR");
		List<Float> carbon = peaks(items(Spectrum.class).get(before + 1));
		assertEquals(1, count(carbon, 15, 21), "CH3 " + carbon);
		assertEquals(1, count(carbon, 55, 61), "CH2O " + carbon);
		// phenol's ring carbon bearing the OH: benzene's 128.5 with the hydroxy ipso increment
		List<Float> phenol = peaks(generate("Oc1ccccc1", "\u00B9\u00B3C NMR"));
		assertEquals(1, count(phenol, 154.5f, 156.5f), "C-OH " + phenol);
		// nitrobenzene's ring protons ortho to the NO2 downfield of benzene's
		List<Float> nitro = peaks(generate("O=[N+]([O-])c1ccccc1", "\u00B9H NMR"));
		assertTrue(count(nitro, 8.1f, 8.5f) > 0, "ortho H " + nitro);
		// propene's =CH2 protons with the alkene cis/trans alkyl increments, upfield of ethene's
		// 5.25 (every vinyl proton at 5.26 without them)
		List<Float> propene = peaks(generate("C=CC", "\u00B9H NMR"));
		assertTrue(count(propene, 4.9f, 5.1f) > 0 && count(propene, 5.2f, 5.3f) == 0, "=CH2 " + propene);

		// acetone's methyl protons next to the ketone's carbonyl
		openFile("acetone.smi");
		click("Edit", "Select", "All");
		click("Spectrum", "Generate", "\u00B9H NMR");
		List<Float> methyl = peaks(items(Spectrum.class).get(items(Spectrum.class).size() - 1));
		assertEquals(1, count(methyl, 2.0f, 2.2f), "CH3 " + methyl);

		openFile("chlorobenzene.smi");
		click("Edit", "Select", "All");
		click("Spectrum", "Generate", "Mass Parent Peak");
		float m = 0, m2 = 0;
		for (Object o : items(Spectrum.class).get(items(Spectrum.class).size() - 1).getPoints()) {
			Point2f p = (Point2f) o;
			m = Math.round(p.x) == 112 ? p.y : m;
			m2 = Math.round(p.x) == 114 ? p.y : m2;
		}
		assertEquals(3, m / m2, 0.3, "M:M+2 " + m + ":" + m2);
		// several molecules count together: NaCl's highest peak, not Na's
		assertEquals(57.96, massParentPeak("[Na+].[Cl-]").get(0).x, 0.01);
		// the ions' charges cancel: CaCl2 is not read as a doubly charged ion (m/z 54.95)
		assertEquals(109.90, massParentPeak("[Ca+2].[Cl-].[Cl-]").get(0).x, 0.01);
		// silver's two isotopes (107Ag, 109Ag) give silver nitrate's doublet
		List<Point2f> silver = massParentPeak("[Ag+].[O-][N+](=O)[O-]");
		assertEquals(168.89, silver.get(0).x, 0.01, silver.toString());
		assertEquals(170.89, silver.get(1).x, 0.01, silver.toString());
		assertEquals(0.93, silver.get(1).y / silver.get(0).y, 0.02, silver.toString());

		// a carbon with five bonds is refused
		openFile("pentavalent.smi");
		click("Edit", "Select", "All");
		click("Spectrum", "Generate", "Mass Parent Peak");
		assertTrue(lastDialog().startsWith("Unable to Create Mass Parent Peak"), lastDialog());

		// a selection holding spectra but no molecule makes no spectrum (each threw at the first molecule)
		openFile("ethanol.jdx");
		int spectra = items(Spectrum.class).size();
		for (String item : new String[] { "\u00B9\u00B3C NMR", "\u00B9H NMR", "Mass Parent Peak" }) {
			click("Edit", "Select", "All");
			click("Spectrum", "Generate", item);
		}
		assertEquals(spectra, items(Spectrum.class).size());
	}

	/** Job 45: a JCAMP-DX 1H file opened, its points listed by Spectrum > View XY Data. */
	@Test
	void jcampSpectrumOpensAndListsItsPoints() throws Exception {
		openFile("ethanol.jdx");
		List<Spectrum> spectra = items(Spectrum.class);
		assertEquals(2, spectra.size());
		assertEquals("PPM", spectra.get(0).getXUnit());
		assertEquals(10, spectra.get(0).getPoints().size());
		assertEquals(3, spectra.get(1).getPoints().size());
		// the spectrum and the peak table are placed one under the other, not on one spot
		assertTrue(!spectra.get(0).getBounds().intersects(spectra.get(1).getBounds()), spectra.get(0).getBounds() + " " + spectra.get(1).getBounds());
		List<JTable> tables = new ArrayList<>();
		// the peak table under the mouse
		app.getDocument().getToolState().setSecondary(spectra.get(1));
		withDialogs(d -> {
			tables.addAll(find(d, JTable.class, new ArrayList<>()));
			d.dispose();
		}, "Spectrum", "View XY Data");
		assertEquals(1, tables.size());
		JTable peakTable = tables.get(0);
		assertEquals(3.69f, (Float) peakTable.getValueAt(1, 0), 1e-4f);
		// the opened spectrum is scaled to its highest peak
		assertEquals(2 / 3f, (Float) peakTable.getValueAt(1, 1), 1e-4f);

		// Expand Perspective brings a narrowed view back to all the points
		Spectrum xy = spectra.get(0);
		xy.setXMin(2);
		xy.setXMax(3);
		app.getDocument().getToolState().setSecondary(xy);
		click("Spectrum", "Expand Perspective");
		assertTrue(xy.getXMin() <= 0.5f && xy.getXMax() >= 5, xy.getXMin() + " to " + xy.getXMax());

		// difference-form lines falling in x: the check value repeating the line before is not a
		// new point, the next one is a step further (11 points, 4000 to 3980 by 2)
		openFile("ir-dif.jdx");
		List<Float> xs = new ArrayList<>();
		for (Object p : items(Spectrum.class).get(0).getPoints())
			xs.add(((Point2f) p).x);
		assertEquals(11, new java.util.HashSet<>(xs).size(), xs.toString());
		assertEquals(3980f, java.util.Collections.min(xs), 1e-3f);

		// a predicted spectrum (sparse points, its gaps written as repeats) saved as JCAMP-DX and
		// opened again keeps its highest point where it was
		openFile("ethanol.mol");
		click("Edit", "Select", "All");
		click("Spectrum", "Generate", "\u00B9H NMR");
		Path saved = Files.createTempDirectory(dir, "saved").resolve("ethanol-1h.jdx");
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.JCAMP, saved));
		float[] tops = new float[2];
		for (int k = 0; k < 2; k++) {
			float high = 0;
			for (Object o : items(Spectrum.class).get(0).getPoints())
				if (((Point2f) o).y > high) {
					high = ((Point2f) o).y;
					tops[k] = ((Point2f) o).x;
				}
			if (k == 0)
				MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(saved, false, false));
		}
		assertEquals(tops[0], tops[1], 0.01f);
		// as an NMR spectrum, its shifts falling to the right
		assertTrue(items(Spectrum.class).get(0).isFlipXAxis());
		// a predicted mass parent peak is written as a mass spectrum
		generate("Clc1ccccc1", "Mass Parent Peak");
		Path mass = saved.resolveSibling("chlorobenzene-ms.jdx");
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.JCAMP, mass));
		assertTrue(Files.readString(mass).contains("##DATA TYPE=MASS SPECTRUM\n"), Files.readString(mass));
	}

	/**
	 * Job 45: the Multiplet Tool widget: two protons at J = 7 Hz give a triplet, added to the
	 * document and loaded back into the widget through the multiplet's context menu action.
	 */
	@Test
	void multipletToolMakesATripletAndLoadsItBack() throws Exception {
		MultipletTool tool = app.getStatusBar().getInfoPanel();
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			if ("Multiplet Tool Parameters".equals(d.getTitle())) {
				((Multiplet) tool.groups.get(0)).setValues(0, "2", "7");
				find(d, JButton.class, new ArrayList<>()).stream().filter(b -> "Calculate".equals(b.getText())).findFirst().get().doClick(0);
			}
			d.dispose();
		};
		try {
			MainWindowFixture.onEdt(() -> tool.showWidget());
			MainWindowFixture.onEdt(() -> {
				for (JButton b : find(tool, JButton.class, new ArrayList<>())) {
					if ("Input Parameters".equals(b.getToolTipText())) {
						b.doClick(0);
					}
				}
			});
			MainWindowFixture.onEdt(() -> { });
			assertNotNull(tool.currentMultiplet);
			assertEquals(3, ((Object[]) tool.currentMultiplet.getLevels().get(tool.currentMultiplet.getLevels().size() - 1)).length);
			int before2 = items(MultipletDiagram.class).size();
			MainWindowFixture.onEdt(() -> tool.addToDocument());
			MultipletDiagram added = items(MultipletDiagram.class).get(before2);
			MainWindowFixture.onEdt(() -> {
				tool.currentMultiplet = null;
				app.getDocument().getToolState().setSecondary(added);
				((MenuBar) app.getWindow().getFrame().getJMenuBar()).getStructureMenu().loadMultipletAction.execute();
			});
			assertNotNull(tool.currentMultiplet);
			assertTrue(tool.currentMultiplet != added && tool.currentMultiplet.getSpec().equals(added.getSpec()), tool.currentMultiplet.getSpec());
		} finally {
			MainWindowFixture.onEdt(() -> tool.hideWidget());
			MainWindowFixture.dialogHandler = before;
		}
	}

	/** Job 45: a multiplet added with its splitting ratios shown keeps them when the widget computes another. */
	@Test
	void addedMultipletKeepsItsSplittingRatios() throws Exception {
		MultipletTool tool = app.getStatusBar().getInfoPanel();
		String[] protons = { "2" };
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			if ("Multiplet Tool Parameters".equals(d.getTitle())) {
				((Multiplet) tool.groups.get(0)).setValues(0, protons[0], "7");
				find(d, JButton.class, new ArrayList<>()).stream().filter(b -> "Calculate".equals(b.getText())).findFirst().get().doClick(0);
			}
			d.dispose();
		};
		Runnable calculate = () -> find(tool, JButton.class, new ArrayList<>()).stream().filter(b -> "Input Parameters".equals(b.getToolTipText())).forEach(b -> b.doClick(0));
		try {
			MainWindowFixture.onEdt(() -> {
				tool.showWidget();
				tool.splitRatioCheck.setSelected(true);
			});
			MainWindowFixture.onEdt(calculate);
			int count = items(MultipletDiagram.class).size();
			MainWindowFixture.onEdt(() -> tool.addToDocument());
			MultipletDiagram added = items(MultipletDiagram.class).get(count);
			// the widget goes on to a quartet
			protons[0] = "3";
			MainWindowFixture.onEdt(calculate);
			SVGGraphics2D svg = new SVGGraphics2D(GenericDOMImplementation.getDOMImplementation().createDocument(null, "svg", null));
			MainWindowFixture.onEdt(() -> added.paint(svg));
			assertEquals("1:2:1", svg.getRoot().getTextContent());
		} finally {
			MainWindowFixture.onEdt(() -> {
				tool.splitRatioCheck.setSelected(false);
				tool.hideWidget();
			});
			MainWindowFixture.dialogHandler = before;
		}
	}

	/** Job 45: in the NMR widget, a click on ethanol's methyl carbon opens that peak's PeakInfoDialog. */
	@Test
	void peakClickInTheNmrWidgetShowsThePeak() throws Exception {
		openFile("ethanol.mol");
		click("Edit", "Select", "All");
		SpectrumView[] widget = new SpectrumView[1];
		for (WidgetDialog w : app.getStatusBar().getWidgets()) {
			if (w instanceof SpectrumView) {
				widget[0] = (SpectrumView) w;
			}
		}
		int opened = MainWindowFixture.dialogs.size();
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		// the widget is a window of its own: only the peak dialog is closed
		MainWindowFixture.dialogHandler = d -> {
			if (d instanceof PeakInfoDialog) {
				d.dispose();
			}
		};
		try {
			// the selection dropped on the widget's canvas (CanvasDropTargetListener calls buildContents), with
			// the widget's default solvent reference (chloroform-d)
			assertEquals(SolventType.CHLOROFORM, widget[0].solvent);
			MainWindowFixture.onEdt(() -> widget[0].showWidget());
			MainWindowFixture.onEdt(() -> { });
			MainWindowFixture.onEdt(() -> widget[0].buildContents());
			MainWindowFixture.onEdt(() -> {
				java.awt.Component canvas = widget[0].getCanvas();
				for (Atom atom : widget[0].getMolecules().get(0).getAtoms()) {
					// the methyl carbon: three hydrogens drawn around it
					if (atom.getSymbol().equals("C") && ((Atom) atom).getNeighbors().stream().filter(n -> ((Atom) n).getSymbol().equals("H")).count() == 3) {
						int x = (int) Math.round(atom.getPosition2f().x * widget[0].zoom + canvas.getWidth() / 2), y = (int) Math.round(atom.getPosition2f().y * widget[0].zoom + canvas.getHeight() / 2);
						for (java.awt.event.MouseMotionListener l : canvas.getMouseMotionListeners()) {
							l.mouseMoved(mouse(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, x, y));
						}
						for (java.awt.event.MouseListener l : canvas.getMouseListeners()) {
							l.mouseReleased(mouse(canvas, java.awt.event.MouseEvent.MOUSE_RELEASED, x, y));
						}
					}
				}
			});
		} finally {
			MainWindowFixture.onEdt(() -> widget[0].hideWidget());
			MainWindowFixture.dialogHandler = before;
		}
		assertTrue(MainWindowFixture.dialogs.size() > opened && lastDialog().startsWith("Peak Information"), MainWindowFixture.dialogs.subList(opened, MainWindowFixture.dialogs.size()).toString());
		// the methyl carbon's atom type, in words
		assertTrue(lastDialog().replaceAll("<[^>]*>|\\s+", "").contains("FunctionalGroup:Alkane"), lastDialog());
	}

	/** Job 46: the TLC Canvas widget: a spot placed on a lane and moved up its lane. */
	@Test
	void tlcSpotIsPlacedAndMoved() throws Exception {
		TlcCanvasPanel[] panel = new TlcCanvasPanel[1];
		for (WidgetDialog widget : app.getStatusBar().getWidgets()) {
			if (widget instanceof TlcCanvasPanel) {
				panel[0] = (TlcCanvasPanel) widget;
			}
		}
		assertNotNull(panel[0]);
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> { };
		try {
			MainWindowFixture.onEdt(() -> panel[0].showWidget());
			MainWindowFixture.onEdt(() -> { });
			SpotEditor canvas = panel[0].canvas;
			TlcPlate plate = canvas.getFigure();
			assertNotNull(plate);
			// the plate fills the canvas beside the column of spot buttons, under the bar of buttons
			assertTrue(plate.getBounds().height > 2 * panel[0].getMoveButton().getHeight(), plate.getBounds() + " " + panel[0].getMoveButton().getHeight());
			MainWindowFixture.onEdt(() -> {
				find(panel[0], DropdownToggleButton.class, new ArrayList<>()).get(0).doClick(0);
				// the second lane of two, half way between origin and front
				java.awt.Rectangle b = plate.getBounds().getBounds();
				int x = b.x + b.width * 2 / 3, y = b.y + Math.round(b.height * 0.5f);
				canvas.mouseClicked(mouse(canvas, java.awt.event.MouseEvent.MOUSE_CLICKED, x, y));
				panel[0].getMoveButton().doClick(0);
			});
			assertEquals(2, plate.getLanes().size());
			Spot spot = plate.getLanes().get(1);
			float rf = rf(spot);
			assertTrue(rf > 0.3f && rf < 0.7f, spot.serialize());
			MainWindowFixture.onEdt(() -> {
				// the move tool takes the spot nearest the press: press on it, drag 30 px up
				float h = plate.getBounds().height;
				java.awt.Point at = new java.awt.Point(plate.getBounds().getBounds().x + Math.round(spot.laneOffset(plate.getNumLanes(), plate.getBounds().width) + 10),
						plate.getBounds().getBounds().y + Math.round(spot.rfPosition(h * (1 - plate.getOrigin()), h * (1 - plate.getSolventFront()))));
				canvas.mousePressed(mouse(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, at.x, at.y));
				canvas.mouseDragged(mouse(canvas, java.awt.event.MouseEvent.MOUSE_DRAGGED, at.x, at.y - 30));
				canvas.mouseReleased(mouse(canvas, java.awt.event.MouseEvent.MOUSE_RELEASED, at.x, at.y - 30));
			});
			assertTrue(rf(spot) > rf + 0.1f, rf + " then " + spot.serialize());
			// Add to Document, then Clear: the plate on the page keeps its spots
			MainWindowFixture.onEdt(() -> find(panel[0], javax.swing.AbstractButton.class, new ArrayList<>()).stream().filter(b -> "Add to Document".equals(b.getToolTipText())).findFirst().get().doClick(0));
			MainWindowFixture.onEdt(() -> find(panel[0], javax.swing.AbstractButton.class, new ArrayList<>()).stream().filter(b -> "Clear".equals(b.getToolTipText())).findFirst().get().doClick(0));
			assertEquals(2, items(TlcPlate.class).get(items(TlcPlate.class).size() - 1).getLanes().size());
		} finally {
			MainWindowFixture.onEdt(() -> panel[0].hideWidget());
			MainWindowFixture.dialogHandler = before;
		}
	}

	private static float rf(Spot spot) {
		String s = spot.serialize();
		return Float.parseFloat(s.substring(s.indexOf("RF:") + 3, s.indexOf(':', s.indexOf("RF:") + 3)));
	}
}
