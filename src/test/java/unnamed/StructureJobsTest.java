package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 27 to 31, 37 and 39 to 41: the Structure menu (and View > Unique IDs, the context menu of
 * the item under the tool) on molecules pasted as SMILES or opened from files.
 */
@org.junit.jupiter.api.Timeout(value = 120, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
class StructureJobsTest {

	private static Workspace app;

	@TempDir
	static Path dir;

	@BeforeAll
	static void open() throws Exception {
		app = MainWindowFixture.open();
	}

	/** Clicks the item reached by the texts, from the menu bar (or the given menu) down. */
	private static void click(Container from, String... path) throws Exception {
		MainWindowFixture.onEdt(() -> {
			Container menu = from;
			JMenuItem item = null;
			for (String text : path) {
				item = null;
				for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents())
					// a mass number's item also shows its abundance
					if (c instanceof JMenuItem && (item == null || !text.equals(item.getText()))
							&& (text.equals(((JMenuItem) c).getText()) || String.valueOf(((JMenuItem) c).getText()).startsWith(text + " (")))
						item = (JMenuItem) c;
				assertNotNull(item, text);
				if (item instanceof JMenu)
					((JMenu) item).doClick(0);
				menu = item;
			}
			item.doClick(0);
		});
		MainWindowFixture.onEdt(() -> { });
	}

	private static void click(String... path) throws Exception {
		click(app.getWindow().getFrame().getJMenuBar(), path);
	}

	/** A cleared page, the SMILES pasted as a user pastes it, everything selected. */
	private static void paste(String smiles) throws Exception {
		click("File", "New");
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(smiles), null);
		click("Edit", "Paste Text As Chemical", "SMILES");
		click("Edit", "All");
		MainWindowFixture.dialogs.clear();
	}

	/** The context menu as it opens over the item, its item reached by the texts clicked. */
	private static void contextClick(DocumentModel item, String... path) throws Exception {
		ContextMenu[] menu = new ContextMenu[1];
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().setSecondary(item);
			menu[0] = new ContextMenu(app, null);
			app.getWindow().getSelectionHandler().populateMenu(menu[0]);
		});
		click(menu[0], path);
	}

	private static List<DrawableAtom> atoms() {
		return new ArrayList<>(app.getDocument().getAtoms());
	}

	private static List<BondOrder> orders() {
		List<BondOrder> orders = new ArrayList<>();
		for (Object b : app.getDocument().getBonds())
			orders.add(((Bond) b).getOrder());
		return orders;
	}

	private static String lastDialog() {
		return MainWindowFixture.dialogs.isEmpty() ? "" : MainWindowFixture.dialogs.get(MainWindowFixture.dialogs.size() - 1);
	}

	private static String undoName() {
		return app.getUndoStackManager().getStack().peek().toString();
	}

	/** Bond lengths and the closest approach of two atoms, in units of the drawing's bond length. */
	private static float[] geometry() {
		float standard = DefaultRenderOptions.instance.bondsLength.value;
		float min = Float.MAX_VALUE, max = 0, closest = Float.MAX_VALUE;
		for (Object o : app.getDocument().getBonds()) {
			min = Math.min(min, ((Bond) o).getLength2D() / standard);
			max = Math.max(max, ((Bond) o).getLength2D() / standard);
		}
		List<DrawableAtom> atoms = atoms();
		for (int i = 0; i < atoms.size(); i++)
			for (int j = i + 1; j < atoms.size(); j++)
				closest = Math.min(closest, atoms.get(i).getPosition2f().distance(atoms.get(j).getPosition2f()) / standard);
		return new float[] { min, max, closest };
	}

	/** Job 27: Clean 2D (Clark) and Clean Up lay out cyclohexanol and a steroid skeleton, Clean 2D norbornane (a coords2d template) and spiro[5.5]undecane, at the standard bond length. */
	@Test
	void cleanLaysOutRingsAtTheStandardBondLength() throws Exception {
		// norbornane's bridge is drawn from its template by Clean 2D only; Clean Up starts from a random
		// layout, so no two atoms closer than 0.3 bond lengths is what "no overlap" is taken to mean
		for (String smiles : new String[] { "OC1CCCCC1", "C1CCC2C(C1)CCC1C2CCC2CCCC12", "C1CC2CCC1C2" }) {
			for (String item : smiles.equals("C1CC2CCC1C2") ? new String[] { "Clean 2D (Clark)" } : new String[] { "Clean 2D (Clark)", "Clean Up" }) {
				paste(smiles);
				click("Structure", "Clean", item);
				float[] g = geometry();
				assertTrue(g[0] > 0.9f && g[1] < 1.1f && g[2] > 0.3f, smiles + " " + item + ": " + g[0] + " " + g[1] + " " + g[2]);
			}
		}
		// spiro[5.5]undecane: the stereo collected before the layout searched the parts' rings (Molecule.getComponents) onto
		// the shared atoms, away from the molecule's ring list, and the ring system held both rings twice (closest 0.00)
		paste("C1CCC2(CC1)CCCCC2");
		click("Structure", "Clean", "Clean 2D (Clark)");
		assertTrue(geometry()[2] > 0.9f, "spiro closest " + geometry()[2]);
		// the stereo survives Clean 2D (the wedge was left on its bond, read the other way round: R became S)
		paste("C[C@@H](O)CC");
		click("Structure", "Clean", "Clean 2D (Clark)");
		click("Edit", "All");
		click("Structure", "Stereochemistry", "Assign R/S (CIP)");
		assertEquals(List.of("R"), labels());
	}

	/** Job 27: Arrange (UFF) gives ethanol its hydrogens; with one pushed aside, arranged again (its hydrogens now drawn) to a lower energy. */
	@Test
	void arrangeLowersTheForceFieldEnergy() throws Exception {
		paste("CCO");
		click("Structure", "Clean", "Arrange (UFF)");
		assertEquals(9, atoms().size());
		click("Edit", "All");
		DrawableAtom hydrogen = atoms().stream().filter(a -> "H".equals(a.getSymbol())).findFirst().orElseThrow();
		Atom carbon = hydrogen.getBonds().iterator().next().getOtherAtom(hydrogen);
		MainWindowFixture.onEdt(() -> hydrogen.getLocation().set(carbon.getLocation().x + 2, carbon.getLocation().y, 0));
		double before = energy();
		click("Structure", "Clean", "Arrange (UFF)");
		double after = energy();
		assertTrue(after < before, before + " -> " + after);
		assertEquals(9, atoms().size());
	}

	/** The force field's energy of the page's molecule, its drawing scaled to angstroms. */
	private static double energy() {
		DrawableMolecule copy = app.getDocument().getMolecules().get(0).copy();
		for (Object a : copy.getAtoms())
			((Atom) a).getLocation().scale(DefaultRenderOptions.instance.angstromsPerBondLength.value / DefaultRenderOptions.instance.bondsLength.value);
		AngleAccumulator field = new AngleAccumulator(copy);
		field.initializeMatrices();
		return field.calculate(true, false, false)[0];
	}

	/** Job 28: Kekulize alternates benzene's bonds, Delocalize joins them again; hydrogens added; Saturate. */
	@Test
	void hydrogensSaturationAndAromaticForms() throws Exception {
		paste("c1ccccc1");
		click("Structure", "Kekulize");
		List<BondOrder> kekule = orders();
		assertEquals(3, kekule.stream().filter(o -> o == BondOrder.DOUBLE).count(), kekule.toString());
		for (DrawableAtom a : atoms()) {
			long doubles = a.getBonds().stream().filter(b -> ((Bond) b).getOrder() == BondOrder.DOUBLE).count();
			assertEquals(1, doubles, kekule.toString());
		}
		click("Structure", "Delocalize");
		assertTrue(orders().stream().allMatch(o -> o == BondOrder.RESONANCE), orders().toString());

		paste("CCO");
		click("Structure", "Add/Remove Hydrogens", "All");
		assertEquals(9, atoms().size(), atoms().toString());
		assertEquals(6, atoms().stream().filter(a -> "H".equals(a.getSymbol())).count());
		// Undo, then Redo, gives the hydrogens back bonded to their atoms
		click("Edit", "Undo");
		click("Edit", "Redo");
		assertEquals("C2H6O", new MolecularFormula().compute(app.getDocument().getMolecules().get(0)));

		// hydrogens added to pyridine and taken off again leave its ring atoms no fixed count (each kept one: Saturate gave C5H6N)
		paste("c1ccncc1");
		click("Structure", "Add/Remove Hydrogens", "All");
		click("Structure", "Add/Remove Hydrogens", "All");
		click("Edit", "All");
		click("Structure", "Saturate");
		assertEquals("C5H11N", new MolecularFormula().compute(app.getDocument().getMolecules().get(0)));

		paste("C=CC#C");
		click("Structure", "Saturate");
		assertTrue(orders().stream().allMatch(o -> o == BondOrder.SINGLE), orders().toString());

		// the atom's context menu sets its implicit hydrogens
		paste("CC");
		DrawableAtom first = atoms().get(0);
		contextClick(first, "Implicit Hydrogens", "2");
		assertEquals(2, first.getExplicitHydrogens());
		// Hide Implicit Hydrogens turns off the atom's Show Implicit Hydrogens (not Use Circles); the item then offers Show
		contextClick(first, "Hide Implicit Hydrogens");
		assertTrue(!first.isChiral() && !first.isHydrogenHidden());
		contextClick(first, "Show Implicit Hydrogens");
		assertTrue(first.isChiral());
	}

	/** Job 29: a multi-center attachment on ethane's two atoms; the refused selections; the atom's mass number; its label turned to the top. */
	@Test
	void multiCenterAttachmentAndMassNumber() throws Exception {
		paste("CC");
		click("Structure", "Add Multi-center Attachment");
		assertEquals(3, atoms().size());
		assertTrue(orders().contains(BondOrder.ZERO), orders().toString());

		paste("CC.CC");
		click("Structure", "Add Multi-center Attachment");
		assertTrue(lastDialog().startsWith("Invalid Selection"), lastDialog());
		paste("CC.CC.CC");
		click("Structure", "Add Multi-center Attachment");
		assertTrue(lastDialog().startsWith("Too Many Structures Involved"), lastDialog());
		assertEquals(6, atoms().size());

		paste("CO");
		click("Structure", "Remove Selected Bonds");
		assertEquals(0, app.getDocument().getBonds().size());

		paste("CO");
		DrawableAtom carbon = atoms().get(0);
		contextClick(carbon, "Mass Number", "13");
		assertEquals(13, carbon.getMassNumber());

		// methylamine's NH2 label turned to the top: its hydrogens are drawn above the nitrogen
		paste("CN");
		DrawableAtom nitrogen = atoms().get(1);
		double auto = labelTop(nitrogen);
		contextClick(nitrogen, "Label Orientation", "Top");
		assertEquals(1, nitrogen.getFlush());
		assertTrue(labelTop(nitrogen) < auto, auto + " -> " + labelTop(nitrogen));
	}

	/** The highest point of the atom's drawn label. */
	private static double labelTop(DrawableAtom atom) {
		double top = Double.MAX_VALUE;
		for (Object r : atom.getHighlight().getBounds())
			top = Math.min(top, ((java.awt.geom.Rectangle2D) r).getMinY());
		return top;
	}

	/** Job 31: alanine's stereocentre put in an "or" group (its label then reads or1); Auto-layer Bonds by Wedges lifts one end of the wedge. */
	@Test
	void enhancedStereoAndLayersByWedges() throws Exception {
		paste("C[C@@H](C(=O)O)N");
		click("Structure", "Stereochemistry", "Assign All (CIP)");
		DrawableAtom centre = atoms().get(1);
		MainWindowFixture.onEdt(() -> app.getDocument().getToolState().setSecondary(centre));
		click("Structure", "Stereochemistry", "Enhanced Stereochemistry", "Or");
		assertEquals(StereoGroupType.OR, centre.getStereoMode());
		assertEquals(1, centre.getStereoGroupNumber());
		assertEquals(List.of("or1"), labels());

		click("Edit", "All");
		click("Structure", "Auto-layer Bonds by Wedges");
		DrawableBond wedge = (DrawableBond) centre.getBonds().stream().filter(b -> !((Bond) b).getOrder().isNormalLine()).findFirst().orElseThrow();
		assertTrue(wedge.getStart().getLocation().z != wedge.getEnd().getLocation().z, atoms().toString());
	}

	/** Job 31: Assign CIP gives L-alanine S, its mirror image R, and E-2-butene E. */
	@Test
	void cipLabels() throws Exception {
		paste("C[C@@H](C(=O)O)N");
		click("Structure", "Stereochemistry", "Assign All (CIP)");
		assertEquals(List.of("S"), labels());
		paste("C[C@H](C(=O)O)N");
		click("Structure", "Stereochemistry", "Assign R/S (CIP)");
		assertEquals(List.of("R"), labels());
		paste("C/C=C/C");
		click("Structure", "Stereochemistry", "Assign E/Z (CIP)");
		assertEquals(List.of("E"), labels());
		// the higher of two substituents on one end decides (Cl over F): Cl and Br on one side
		paste("F/C(Cl)=C/Br");
		click("Structure", "Stereochemistry", "Assign E/Z (CIP)");
		assertEquals(List.of("Z"), labels());
		// two branches tied at a sphere differ first in the set of the higher atom (alpha-D-glucopyranose's C4 was R: its C5 side, ring O then C, ranked equal to its C3 side, OH then C)
		paste("C([C@@H]1[C@H]([C@@H]([C@H]([C@H](O1)O)O)O)O)O");
		click("Structure", "Stereochemistry", "Assign R/S (CIP)");
		assertEquals(List.of("R", "S", "S", "S", "R"), labels());
		// a duplicate atom ranks below a real atom of its element ((3S,5S)-3,5-dimethylcyclohexene's C5 was R: the duplicate of the double bond's C2 tied with C3's methyl, which implicit hydrogens leave without nodes, so the order of the ring branches fell to chance)
		paste("C[C@@H]1C=CC[C@H](C)C1");
		click("Structure", "Stereochemistry", "Assign R/S (CIP)");
		assertEquals(List.of("S", "S"), labels());
		// both ring paths of the spiro alcohol's OH carbon are alike, whatever the order of the bonds (it got R, S or nothing from run to run: a tie in the sets of two ring atoms kept the chance order of the bonds for the spheres further out)
		for (int i = 0; i < 8; i++) {
			paste("O[C@@H]1CCC2(CC1)CCCCC2");
			click("Structure", "Stereochemistry", "Assign R/S (CIP)");
			assertEquals(List.of(), labels());
		}
		// a center ranked by the configurations of others sees them whatever the atom order (meso-pentane-2,3,4-triol's C3, first in the list, got no label: C2 and C4 were not yet resolved)
		paste("O[C@H]([C@@H](C)O)[C@H](C)O");
		click("Structure", "Stereochemistry", "Assign R/S (CIP)");
		assertEquals(List.of("R", "S", "S"), labels().stream().sorted().toList());
		// nothing stereogenic: no label
		paste("CCO");
		click("Structure", "Stereochemistry", "Assign All (CIP)");
		assertEquals(List.of(), labels());
	}

	/** The texts of the labels attached to the atoms and bonds. */
	private static List<String> labels() {
		List<String> texts = new ArrayList<>();
		for (DrawableAtom a : atoms())
			for (Object d : a.getDrawables())
				if (d instanceof LabelAttribute)
					texts.add(((LabelAttribute) d).getText());
		for (Object b : app.getDocument().getBonds())
			for (Object d : ((DrawableBond) b).getChildren())
				if (d instanceof LabelAttribute)
					texts.add(((LabelAttribute) d).getText());
		return texts;
	}

	/** Job 37: a pentavalent carbon is flagged, ethane is not; its warnings disabled and checked again; Hide Warnings. */
	@Test
	void valencyWarnings() throws Exception {
		paste("CC");
		assertTrue(atoms().stream().allMatch(a -> a.getTags().isEmpty()));
		paste("C(C)(C)(C)(C)C");
		DrawableAtom center = atoms().get(0);
		assertTrue(center.hasTagOfClass(ValencyCheck.class), center.getTags().toString());
		contextClick(center, "Disable Warnings");
		assertTrue(center.isIgnoreWarnings());
		contextClick(center, "Check for Warnings");
		assertTrue(!center.isIgnoreWarnings() && center.hasTagOfClass(ValencyCheck.class));

		boolean hidden = Preferences.hideWarnings.value;
		click("View", "Hide Warnings");
		assertEquals(!hidden, Preferences.hideWarnings.value);
		click("View", "Hide Warnings");
	}

	/** Job 39: Morgan indices on every atom (a joined molecule's too), graph reduction of butane, naphthalene's two rings exploded. */
	@Test
	void idsReductionAndRings() throws Exception {
		paste("CCO");
		click("View", "Unique IDs", "On Atoms", "Morgan Indices");
		try {
			List<String> ids = labels();
			assertEquals(3, ids.size(), ids.toString());
			assertEquals(3, new java.util.HashSet<>(ids).size(), ids.toString());
			// two fragments joined into one molecule are numbered through, not each from 1
			paste("CC.CC");
			click("Content", "Join");
			assertEquals(4, new java.util.HashSet<>(labels()).size(), labels().toString());
			// the numbering leaves deselected atoms unselected
			click("Content", "Deselect");
			assertTrue(atoms().stream().noneMatch(DrawableAtom::isSelected));
		} finally {
			click("View", "Unique IDs", "On Atoms", "Morgan Indices");
		}

		paste("CCCC");
		click("Structure", "Graph Reduction", "R1: Remove Pendant Vertices");
		assertEquals(2, atoms().size());

		paste("c1ccc2ccccc2c1");
		click("Structure", "Rings", "Explode SSSR (Path-Included Distance Matrix)");
		assertEquals("Exploded 2 rings", undoName());
		assertEquals(3, app.getDocument().getMolecules().size());
		// each copy is a closed ring of six bonds, not a chain
		assertEquals(List.of(11, 6, 6), app.getDocument().getMolecules().stream().map(m -> ((DrawableMolecule) m).getBonds().size()).toList());
	}

	/** Job 40: water's lone pairs, then no formal charge; its Lewis dot structure; bonds deduced for an XYZ file. */
	@Test
	void lewisStructuresAndDeducedBonds() throws Exception {
		paste("O");
		click("Structure", "Atom Properties", "Place Lone Pairs");
		assertEquals(2, atoms().get(0).getPiBondCount());
		click("Structure", "Atom Properties", "Place Formal Charges");
		assertTrue(lastDialog().startsWith("Place Formal Charges") && lastDialog().contains("No formal charges found."), lastDialog());

		paste("O");
		click("Structure", "Create Lewis Dot Structure");
		DrawableMolecule lewis = app.getDocument().getMolecules().get(app.getDocument().getMolecules().size() - 1);
		assertEquals(3, lewis.getAtoms().size());
		assertEquals(2, lewis.getBonds().size());
		// hydrogens drawn on the molecule stay in its Lewis structure
		paste("[H]O[H]");
		click("Structure", "Create Lewis Dot Structure");
		lewis = app.getDocument().getMolecules().get(app.getDocument().getMolecules().size() - 1);
		assertEquals(3, lewis.getAtoms().size());

		Path xyz = dir.resolve("water.xyz");
		Files.writeString(xyz, "3\nwater\nO 0.000 0.000 0.117\nH 0.000 0.757 -0.469\nH 0.000 -0.757 -0.469\n");
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = d -> {
			for (AbstractButton b : buttons(d))
				if ("Yes".equals(b.getText()))
					b.doClick(0);
			d.dispose();
		};
		try {
			MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().openFile(xyz, false, false));
			// the file is read off the event thread, then the question is asked
			for (int i = 0; i < 100 && app.getDocument().getBonds().isEmpty(); i++)
				Thread.sleep(100);
		} finally {
			MainWindowFixture.dialogHandler = before;
		}
		assertTrue(MainWindowFixture.dialogs.stream().anyMatch(t -> t.startsWith("Deduce Covalent Bonds")), MainWindowFixture.dialogs.toString());
		assertEquals(3, app.getDocument().getAtoms().size());
		assertEquals(2, app.getDocument().getBonds().size());
	}

	private static List<AbstractButton> buttons(Container c) {
		List<AbstractButton> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton)
				found.add((AbstractButton) child);
			if (child instanceof Container)
				found.addAll(buttons((Container) child));
		}
		return found;
	}

	/** Job 30: a fragment that one outside atom joins twice is not collapsed (the label kept one of the two bonds). */
	@Test
	void collapseRefusesAFragmentJoinedTwiceByOneAtom() throws Exception {
		paste("C1CCCCC1");
		MainWindowFixture.onEdt(() -> app.getRenderer().setSelection(new ArrayList<>(atoms().subList(0, 5)), null));
		click("Structure", "Collapse to Label");
		assertTrue(lastDialog().startsWith("Cannot Collapse"), lastDialog());
		assertEquals(6, atoms().size());
	}

	/** Job 30: benzoic acid's carboxyl and toluene's phenyl collapsed to labels and expanded again; an abbreviation added; the recognized ones listed. */
	@Test
	void abbreviations() throws Exception {
		paste("OC(=O)c1ccccc1");
		click("Structure", "Auto-Collapse to Labels");
		assertEquals(7, atoms().size());
		assertTrue(atoms().stream().anyMatch(a -> "COOH".equals(a.getSymbol())), atoms().toString());
		click("Edit", "All");
		click("Structure", "Expand Labels");
		assertEquals(9, atoms().size(), atoms().toString());
		assertEquals(2, atoms().stream().filter(a -> "O".equals(a.getSymbol())).count());
		// the molecule holds each atom and bond once (the group's atoms and its bond were in it twice)
		assertEquals("C7H6O2", new MolecularFormula().compute(app.getDocument().getMolecules().get(0)));

		// toluene's ring collapsed to a label typed as Ph and expanded back to six carbons; with an
		// ethyl on each side of the ring both stay whole
		for (String smiles : new String[] { "Cc1ccccc1", "CCc1ccccc1CC" }) {
			paste(smiles);
			int n = atoms().size();
			MainWindowFixture.onEdt(() -> app.getRenderer().setSelection(new ArrayList<>(atoms().stream().filter(a -> !a.getRings().isEmpty()).toList()), null));
			click("Structure", "Collapse to Label");
			MainWindowFixture.onEdt(() -> {
				app.getScrollHandler().getActiveEditor().getTextPane().setText("Ph");
				app.getScrollHandler().endEdit(true);
			});
			assertEquals(n - 5, atoms().size(), atoms().toString());
			assertEquals(n - 6, app.getDocument().getBonds().size());
			assertTrue(atoms().stream().anyMatch(a -> "Ph".equals(a.getSymbol())), atoms().toString());
			// the formula and mass read the label as the ring it stands for
			DrawableMolecule collapsed = (DrawableMolecule) app.getDocument().getMolecules().get(0);
			assertEquals(n == 7 ? "C7H8 92.138" : "C10H14 134.218", new MolecularFormula().compute(collapsed) + " " + String.format("%.3f", new MolecularMass().compute(collapsed)));
			click("Edit", "All");
			click("Structure", "Expand Labels");
			assertEquals(n, atoms().size(), atoms().toString());
			assertEquals(n, app.getDocument().getBonds().size());
			assertTrue(atoms().stream().allMatch(a -> "C".equals(a.getSymbol())), atoms().toString());
		}

		String[] typed = { "Zq", "test group", "" };
		Consumer<Dialog> fill = d -> {
			if ("Add Abbreviation".equals(d.getTitle())) {
				List<javax.swing.text.JTextComponent> fields = fields(d);
				for (int i = 0; i < 3; i++)
					fields.get(i).setText(typed[i]);
				buttons(d).stream().filter(b -> "Add".equals(b.getText())).findFirst().orElseThrow().doClick(0);
			}
			d.dispose();
		};
		AbbreviationEntry.aliasesByName.remove("Zq");
		Consumer<Dialog> before = MainWindowFixture.dialogHandler;
		MainWindowFixture.dialogHandler = fill;
		try {
			click("Structure", "Abbreviations", "Add New...");
			assertTrue(lastDialog().contains("The SMILES field is blank."), lastDialog());
			typed[2] = "CC(C)(C)";
			click("Structure", "Abbreviations", "Add New...");
		} finally {
			MainWindowFixture.dialogHandler = before;
		}
		try {
			assertEquals("CC(C)(C)", ((AbbreviationEntry) AbbreviationEntry.aliasesByName.get("Zq")).getSmiles());
			click("Structure", "Abbreviations", "Manage Recognized...");
			assertTrue(lastDialog().startsWith("Manage Abbreviations"), lastDialog());
		} finally {
			AbbreviationEntry.aliasesByName.remove("Zq");
			SuperatomExporter.export();
		}
	}

	/** Job 41: a repeat unit made over propane's middle carbon with the side bar's Brackets > Repeat Unit, a click on each bond, flipped and expanded from its context menu. */
	@Test
	void repeatUnitFlippedAndExpanded() throws Exception {
		paste("CCC");
		RepeatUnit[] unit = new RepeatUnit[1];
		MainWindowFixture.onEdt(() -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				for (AbstractButton b : buttons(w))
					if (b instanceof RepeatUnitTool)
						b.doClick(0);
			javax.swing.JComponent panel = app.getViewerContext().getSketchPanel();
			for (Object bond : new ArrayList<>(app.getDocument().getBonds()))
				for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_MOVED, java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED })
					panel.dispatchEvent(new java.awt.event.MouseEvent(panel, id, 0, 0, Math.round(((Bond) bond).getPosition().x), Math.round(((Bond) bond).getPosition().y), 1, false, java.awt.event.MouseEvent.BUTTON1));
			for (Object item : app.getDocument().getItems())
				unit[0] = (RepeatUnit) item;
			unit[0].setLabel("3");
		});
		boolean reversed = unit[0].isReversed();
		contextClick(unit[0], "Flip Repeat Unit");
		assertEquals(!reversed, unit[0].isReversed());
		contextClick(unit[0], "Expand Repeat Unit");
		assertEquals(5, atoms().size(), atoms().toString());
		assertEquals(4, app.getDocument().getBonds().size());
		assertTrue(!app.getDocument().getItems().contains(unit[0]));
	}

	/** Job 41: an atom query typed by manual input in the Atom Query editor, then removed. */
	@Test
	void atomQueryByManualInputAndRemoved() throws Exception {
		paste("CC");
		DrawableAtom atom = atoms().get(0);
		String[] shown = new String[1];
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().setSecondary(atom);
			app.getScrollHandler().beginBondEdit();
			EditorOverlay editor = app.getScrollHandler().getActiveEditor();
			shown[0] = editor.getTextPane().getText();
			app.getSceneManager().getQueryToolbar().getSelectToggle().doClick(0);
			editor.getTextPane().setText("[N,O]");
			editor.close(true);
		});
		assertEquals("[C]", shown[0]);
		assertNotNull(atom.getDrawingStyle());
		assertEquals("[N,O]", DescriptorCodec.format(atom.getDrawingStyle().getContents()));
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().setSecondary(atom);
			app.getScrollHandler().beginBondEdit();
			new RemoveQueryAction(app).perform();
		});
		assertEquals(null, atom.getDrawingStyle());
	}

	/** Job 41: the Query Options dialog of the atom query editor puts a hydrogen count, then a connectivity without hydrogens, in the atom's query; an empty value is refused. */
	@Test
	void queryOptionsDialogSetsAHydrogenCount() throws Exception {
		paste("CC");
		DrawableAtom atom = atoms().get(0);
		HydrogenCountOption[] option = new HydrogenCountOption[1];
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().setSecondary(atom);
			app.getScrollHandler().beginBondEdit();
			for (Component c : app.getSceneManager().getQueryToolbar().getComponents())
				if (c instanceof HydrogenCountOption)
					option[0] = (HydrogenCountOption) c;
			option[0].perform();
		});
		assertTrue(QueryOption.queryDialog.isVisible());
		AbstractButton set = buttons(QueryOption.queryDialog).stream().filter(b -> "Set".equals(b.getText())).findFirst().orElseThrow();
		MainWindowFixture.onEdt(() -> set.doClick(0));
		assertTrue(lastDialog().contains("Please input a value for this query attribute variable."), lastDialog());
		MainWindowFixture.onEdt(() -> {
			fields(QueryOption.queryDialog).get(0).setText("2");
			set.doClick(0);
			app.getScrollHandler().endEdit(true);
		});
		assertTrue(!QueryOption.queryDialog.isVisible());
		assertEquals("[C](H=2)", DescriptorCodec.format(atom.getDrawingStyle().getContents()));

		// the option for the connectivity without hydrogens sets x, the total's X stays apart
		MainWindowFixture.onEdt(() -> {
			app.getDocument().getToolState().setSecondary(atom);
			app.getScrollHandler().beginBondEdit();
			for (Component c : app.getSceneManager().getQueryToolbar().getComponents())
				if (c instanceof TotalConnectivityOption)
					((QueryOption) c).perform();
			fields(QueryOption.queryDialog).get(0).setText("1");
			buttons(QueryOption.queryDialog).stream().filter(b -> "Set".equals(b.getText())).findFirst().orElseThrow().doClick(0);
			app.getScrollHandler().endEdit(true);
		});
		assertEquals("[C](H=2;x=1)", DescriptorCodec.format(atom.getDrawingStyle().getContents()));
	}

	private static List<javax.swing.text.JTextComponent> fields(Container c) {
		List<javax.swing.text.JTextComponent> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (child instanceof javax.swing.text.JTextComponent)
				found.add((javax.swing.text.JTextComponent) child);
			else if (child instanceof Container)
				found.addAll(fields((Container) child));
		}
		return found;
	}
}
