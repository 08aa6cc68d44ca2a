package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gui.twod.OleDocument;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The document jobs of the File menu (New, Open Recent, Convert, Close, Exit, autosave) and the 3D,
 * crystal and spectrum formats read by File > Open and written by Save As.
 */
class DocumentsJobTest {

	/**
	 * A single folder is shared by every test in the class, and files written by one test stay for
	 * the others, so each test uses file names of its own.
	 */
	@TempDir
	static Path dir;
	static Workspace app;

	/** Bonds are deduced where a format holds none, as a user answers the program's question. */
	static final Consumer<Dialog> deduceBonds = d -> {
		if ("Deduce Covalent Bonds".equals(d.getTitle()))
			click(d, "Yes");
		else
			d.dispose();
	};

	@BeforeAll
	static void window() throws Exception {
		app = MainWindowFixture.open();
		// The handler holds for the whole class. AfterAll restores Dialog::dispose so other test
		// classes see the default.
		MainWindowFixture.dialogHandler = deduceBonds;
	}

	@AfterAll
	static void defaults() {
		MainWindowFixture.dialogHandler = Dialog::dispose;
	}

	/**
	 * Depth-first. A match inside a nested container does not end the search of the outer one, so
	 * buttons with that text in different containers are all clicked.
	 */
	static void click(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				((AbstractButton) child).doClick();
				return;
			}
			if (child instanceof Container)
				click((Container) child, text);
		}
	}

	static List<Component> all(Container c, Class<?> type, List<Component> found) {
		// A JMenu keeps its items in its popup rather than in getComponents, so getMenuComponents
		// is needed. Matches are added to found, which is also returned.
		for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				all((Container) child, type, found);
		}
		return found;
	}

	/** The item of the main window's menu bar whose text starts with the given one. */
	static JMenuItem item(String text) {
		// Takes the first match in menu-bar order by prefix, so "Close" must come before "Close
		// Others" and "New" before "New Formatted Document".
		for (Component c : all(app.getWindow().getFrame().getJMenuBar(), JMenuItem.class, new ArrayList<>()))
			if (((JMenuItem) c).getText() != null && ((JMenuItem) c).getText().startsWith(text))
				return (JMenuItem) c;
		throw new AssertionError("no menu item " + text);
	}

	static void choose(String text) throws Exception {
		MainWindowFixture.onEdt(() -> item(text).doClick());
	}

	static void open(Path file) throws Exception {
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(file, false, true));
	}

	static Path write(String name, String text) throws Exception {
		return Files.writeString(dir.resolve(name), text);
	}

	/** Atoms and bonds of the current document. */
	static String counts() throws Exception {
		String[] s = new String[1];
		// The array carries the value out of the lambda; the document is read on the EDT.
		MainWindowFixture.onEdt(() -> s[0] = app.getDocument().getAtoms().size() + " atoms " + app.getDocument().getBonds().size() + " bonds");
		return s[0];
	}

	static int tabs() throws Exception {
		int[] n = new int[1];
		MainWindowFixture.onEdt(() -> n[0] = app.getWindow().getToolbar().getTabs().size());
		return n[0];
	}

	/** Save As of the current document in the format (the writing behind the trial gate), then File > Open of it. */
	static String saveAndOpen(FileFormat format) throws Exception {
		// The file name holds the format name so that later steps can read files such as
		// written_PDB.pdb and written_MMD.mmd.
		Path out = dir.resolve("written_" + format.name() + "." + format.getDescriptor().getExtension());
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(format, out));
		open(out);
		return counts();
	}

	/**
	 * The root locale keeps '.' as the decimal separator in the fixed-width columns under any
	 * default locale. C–C is 1.52 Å and C–O is √(0.5² + 1.35²) ≈ 1.44 Å.
	 */
	static final String PDB_ETHANOL = String.format(java.util.Locale.ROOT,
			"HETATM%5d  C1  EOH A   1    %8.3f%8.3f%8.3f  1.00  0.00           C\n"
			+ "HETATM%5d  C2  EOH A   1    %8.3f%8.3f%8.3f  1.00  0.00           C\n"
			+ "HETATM%5d  O   EOH A   1    %8.3f%8.3f%8.3f  1.00  0.00           O\n"
			+ "CONECT    1    2\nCONECT    2    1    3\nCONECT    3    2\nEND\n",
			1, 0.0, 0.0, 0.0, 2, 1.52, 0.0, 0.0, 3, 2.02, 1.35, 0.0);

	@Test
	void biomolecularFormats() throws Exception {
		open(write("ethanol.pdb", PDB_ETHANOL));
		assertEquals("3 atoms 2 bonds", counts());
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.PDB));
		// The written file keeps explicit CONECT records.
		assertTrue(Files.readString(dir.resolve("written_PDB.pdb")).contains("CONECT    2    3"));
		// Its tab is closed, so that the file written again below is read, not its open tab selected.
		choose("Close");
		// A double bond is listed twice.
		open(write("acetaldehyde.smi", "CC=O"));
		saveAndOpen(FileFormat.PDB);
		float[] orders = new float[1];
		MainWindowFixture.onEdt(() -> app.getDocument().getBonds().forEach(b -> orders[0] += ((Bond) b).getOrder().getOrderValue()));
		// The C–C single bond (1) plus the C=O double bond (2) give 3, so the double bond survives
		// the PDB round trip.
		assertEquals(3f, orders[0]);
		// two lines of SMILES open side by side on the page, not around its top-left corner
		open(write("two.smi", "CCO\nc1ccccc1\n"));
		java.awt.geom.Rectangle2D read = EditJobsTest.bounds(app.getDocument().getAtoms());
		// The bounds of both molecules must lie in the page rectangle that starts at 0,0.
		assertTrue(new java.awt.geom.Rectangle2D.Double(0, 0, DefaultRenderOptions.instance.pageWidth.value, DefaultRenderOptions.instance.pageHeight.value).contains(read), read.toString());

		// mmCIF atom sites carry no bonds here; the two bonds come from the deduce handler.
		open(write("ethanol.mmcif", "data_ethanol\nloop_\n_atom_site.group_PDB\n_atom_site.id\n_atom_site.type_symbol\n"
				+ "_atom_site.label_atom_id\n_atom_site.Cartn_x\n_atom_site.Cartn_y\n_atom_site.Cartn_z\n"
				+ "HETATM 1 C C1 0.000 0.000 0.000\nHETATM 2 C C2 1.520 0.000 0.000\nHETATM 3 O O 2.020 1.350 0.000\n"));
		assertEquals("3 atoms 2 bonds", counts());
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.MMCIF));
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.BCIF));
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.PDBML));
		// PDBML atom sites carry no bonds: they are deduced as the setting asks
		StringBuilder sites = new StringBuilder("<PDBx:datablock xmlns:PDBx=\"http://pdbml.pdb.org/schema/pdbx-v50.xsd\"><PDBx:atom_siteCategory>\n");
		for (String[] a : new String[][] { { "C", "0.000", "0.000" }, { "C", "1.520", "0.000" }, { "O", "2.020", "1.350" } })
			sites.append("<PDBx:atom_site><PDBx:Cartn_x>").append(a[1]).append("</PDBx:Cartn_x><PDBx:Cartn_y>").append(a[2])
					.append("</PDBx:Cartn_y><PDBx:Cartn_z>0.000</PDBx:Cartn_z><PDBx:type_symbol>").append(a[0]).append("</PDBx:type_symbol></PDBx:atom_site>\n");
		open(write("ethanol.pdbml", sites + "</PDBx:atom_siteCategory></PDBx:datablock>\n"));
		// The title shows that the PDBML file opened in a tab of its own.
		assertEquals("ethanol.pdbml: 3 atoms 2 bonds", app.getWindow().getToolbar().getCurrentTab().getTitle() + ": " + counts());
	}

	/** A PDBML atom site whose formal charge is nil (empty) is read, not failed on. */
	@Test
	void pdbmlAtomSiteWithANilFormalCharge() throws Exception {
		open(write("water.pdbml", "<PDBx:datablock xmlns:PDBx=\"http://pdbml.pdb.org/schema/pdbx-v50.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
				+ "<PDBx:atom_siteCategory><PDBx:atom_site><PDBx:Cartn_x>0.0</PDBx:Cartn_x><PDBx:Cartn_y>0.0</PDBx:Cartn_y><PDBx:Cartn_z>0.0</PDBx:Cartn_z>"
				+ "<PDBx:pdbx_formal_charge xsi:nil=\"true\"/><PDBx:type_symbol>O</PDBx:type_symbol></PDBx:atom_site></PDBx:atom_siteCategory></PDBx:datablock>\n"));
		// A lone oxygen gets no deduced bonds.
		assertEquals("water.pdbml: 1 atoms 0 bonds", app.getWindow().getToolbar().getCurrentTab().getTitle() + ": " + counts());
	}

	@Test
	void crystalCell() throws Exception {
		open(write("cscl.cif", "data_CsCl\n_cell_length_a 4.12\n_cell_length_b 4.12\n_cell_length_c 4.12\n"
				+ "_cell_angle_alpha 90\n_cell_angle_beta 90\n_cell_angle_gamma 90\n"
				+ "loop_\n_symmetry_equiv_pos_as_xyz\n'x, y, z'\n'-x, -y, -z'\n"
				+ "loop_\n_atom_site_label\n_atom_site_type_symbol\n_atom_site_fract_x\n_atom_site_fract_y\n_atom_site_fract_z\n"
				+ "Cs1 Cs 0.0 0.0 0.0\nCl1 Cl 0.5 0.5 0.5\nO1 O 0.1 0.2 0.3\n"));
		// The inversion gives the O at a general position its partner; Cs and Cl map onto themselves.
		assertEquals(4, app.getDocument().getAtoms().size());
	}

	@Test
	void quantumChemistryInputs() throws Exception {
		// The bonds come from the connectivity block after the coordinates: 1–2 and 2–3, with atom
		// 3 listing none.
		open(write("ethanol.gjf", "%chk=ethanol.chk\n# hf/3-21g geom=connectivity\n\nethanol\n\n0 1\n"
				+ " C 0.000 0.000 0.000\n C 1.520 0.000 0.000\n O 2.020 1.350 0.000\n\n 1 2 1.0\n 2 3 1.0\n 3\n\n"));
		assertEquals("3 atoms 2 bonds", counts());
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.CUBE));
		// The ORCA-style input holds no bonds, so they are deduced.
		open(write("ethanol.inp", "! HF def2-SVP\n* xyz 0 1\nC 0.000 0.000 0.000\nC 1.520 0.000 0.000\nO 2.020 1.350 0.000\n*\n"));
		assertEquals("3 atoms 2 bonds", counts());
		assertEquals("3 atoms 2 bonds", saveAndOpen(FileFormat.GJF));
	}

	@Test
	void otherThreeDimensionalFormats() throws Exception {
		open(write("ethanol.xyz", "3\nethanol\nC 0.000 0.000 0.000\nC 1.520 0.000 0.000\nO 2.020 1.350 0.000\n"));
		assertEquals("3 atoms 2 bonds", counts());
		Path source = write("source.mol", BridgeTest.ETHANOL);
		for (FileFormat format : new FileFormat[] { FileFormat.HIN, FileFormat.MMD, FileFormat.MOL2, FileFormat.EL,
				FileFormat.CRD, FileFormat.SMD, FileFormat.IC3, FileFormat.XYZ }) {
			// Opening the source again selects its tab.
			open(source);
			// Each format is written from the same source document, not from the previous round
			// trip.
			assertEquals("3 atoms 2 bonds", saveAndOpen(format), format.name());
		}
		// MacroModel types the aromatic carbons of benzene sp2 (type 2)
		open(write("benzene.smi", "c1ccccc1\n"));
		saveAndOpen(FileFormat.MMD);
		// The first line of the file is skipped; the first field of each remaining line is the
		// atom type.
		assertEquals("[2, 2, 2, 2, 2, 2]", Files.readAllLines(dir.resolve("written_MMD.mmd")).stream().skip(1).map(l -> l.trim().split(" +")[0]).collect(java.util.stream.Collectors.toList()).toString());
		// a blank line in a HyperChem file is passed over (the read stopped at it)
		open(write("blank.hin", Files.readString(dir.resolve("written_HIN.hin")).replaceFirst("\n", "\n\n")));
		assertEquals("3 atoms 2 bonds", counts());
	}

	@Test
	void deducedBondsJoinTheirAtomsIntoOneMolecule() throws Exception {
		// O–H = √(0.757² + 0.586²) ≈ 0.957 Å. A first field of just O shows the hydrogens were
		// joined to the oxygen rather than written as separate fragments.
		open(write("water.xyz", "3\nwater\nO 0.000 0.000 0.000\nH 0.757 0.586 0.000\nH -0.757 0.586 0.000\n"));
		Path out = dir.resolve("water.smi");
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.SMILES, out));
		assertEquals("O", Files.readString(out).split(" ")[0]);
	}

	@Test
	void reopeningSelectsTheOpenTabAndRestoreReloadsIt() throws Exception {
		Path mol = write("reopened.mol", BridgeTest.ETHANOL);
		open(mol);
		EditorTab tab = app.getWindow().getToolbar().getCurrentTab();
		choose("New");
		open(mol);
		// The same tab object is selected; no new tab was created.
		assertSame(tab, app.getWindow().getToolbar().getCurrentTab());

		// A change enables File > Restore, which reads the file back.
		choose("All");
		choose("Delete");
		assertTrue(item("Restore").isEnabled());
		// Restore asks before reading back, and this handler answers Yes.
		MainWindowFixture.dialogHandler = d -> click(d, "Yes");
		try {
			choose("Restore");
		} finally {
			MainWindowFixture.dialogHandler = deduceBonds;
		}
		assertEquals("3 atoms 2 bonds", counts());
		// Marks every tab saved so that later Close and Exit steps do not stop at the Save Changes
		// question.
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getTabs().forEach(t -> ((EditorTab) t).setSaved(true)));
	}

	/**
	 * If the page holds several spectra, the last one is returned.
	 */
	static Spectrum spectrum() throws Exception {
		Spectrum[] found = new Spectrum[1];
		MainWindowFixture.onEdt(() -> {
			for (Object shape : app.getDocument().getGraphics())
				if (shape instanceof Spectrum)
					found[0] = (Spectrum) shape;
		});
		return found[0];
	}

	@Test
	void protonSpectrumAsXyDataAndAsPeaks() throws Exception {
		String head = "##TITLE=ethanol 1H\n##JCAMP-DX=4.24\n##DATA TYPE=NMR SPECTRUM\n##.OBSERVE FREQUENCY=400\n##XUNITS=PPM\n##YUNITS=ARBITRARY UNITS\n";
		// FIRSTX 0 to LASTX 5 in steps of 1 gives 6 points: x=0 with five y values on the first
		// line, and x=5 with one on the second.
		open(write("ethanol_xy.jdx", head + "##FIRSTX=0\n##LASTX=5\n##DELTAX=1\n##XFACTOR=1\n##YFACTOR=1\n##NPOINTS=6\n"
				+ "##XYDATA=(X++(Y..Y))\n0 0 30 0 10 20\n5 0\n##END=\n"));
		Spectrum xy = spectrum();
		assertEquals(6, xy.getPoints().size());
		// The peak table holds three x,y pairs.
		open(write("ethanol_peaks.jdx", head + "##NPOINTS=3\n##PEAK TABLE=(XY..XY)\n1.2,3 2.6,1 3.7,2\n##END=\n"));
		assertEquals(3, spectrum().getPoints().size());
	}

	@Test
	void newAndNewFormattedDocument() throws Exception {
		int before = tabs();
		choose("New");
		assertEquals(before + 1, tabs());
		assertTrue(app.getWindow().getToolbar().getCurrentTab().getTitle().startsWith("Untitled"));

		// The style is picked by its shown text, and its page size and margins are applied before
		// Create. The asserted 12.2 and 485 come from that style.
		MainWindowFixture.dialogHandler = d -> {
			JComboBox styles = (JComboBox) all(d, JComboBox.class, new ArrayList<>()).get(0);
			for (int i = 0; i < styles.getItemCount(); i++)
				if ("RSC (2 Columns)".equals(styles.getItemAt(i).toString()))
					styles.setSelectedIndex(i);
			click(d, "Set Page Size and Margins");
			click(d, "Create");
		};
		try {
			choose("New Formatted Document");
			assertEquals(before + 2, tabs());
			DefaultRenderOptions style = (DefaultRenderOptions) ((OleDocument) app.getWindow().getToolbar().getCurrentTab()).getRenderer();
			assertEquals(12.2f, style.bondsLength.value);
			assertEquals(485, style.pageWidth.value);
			assertTrue(app.getWindow().getToolbar().getCurrentTab().getTitle().startsWith("Untitled"));

			// Cancel creates nothing.
			MainWindowFixture.dialogHandler = d -> click(d, "Cancel");
			choose("New Formatted Document");
			// An empty EDT task lets the events queued by the click run before the tabs are
			// counted.
			MainWindowFixture.onEdt(() -> { });
			assertEquals(before + 2, tabs());
		} finally {
			MainWindowFixture.dialogHandler = deduceBonds;
			// Resets the shared defaults so later tests, including the page check in
			// biomolecularFormats, see the default page.
			DefaultRenderOptions.instance.reset();
		}
	}

	@Test
	void openRecentReopensAndReportsAVanishedFile() throws Exception {
		Path mol = write("recent.mol", BridgeTest.ETHANOL);
		open(mol);
		choose("Close");
		// The Open Recent entry is found by its file name.
		choose("recent.mol");
		assertEquals("recent.mol", app.getWindow().getToolbar().getCurrentTab().getTitle());
		assertEquals("3 atoms 2 bonds", counts());

		choose("Close");
		// The file is deleted while no tab holds it, so Open Recent has to read the disk and
		// fails.
		Files.delete(mol);
		MainWindowFixture.dialogs.clear();
		choose("recent.mol");
		String shown = MainWindowFixture.dialogs.toString();
		assertTrue(shown.startsWith("[File Read Error: ") && shown.contains("This file could not be located."), shown);
	}

	@Test
	void convertTurnsAFolderOfMolfilesIntoSmiles() throws Exception {
		Path folder = Files.createDirectories(dir.resolve("convert"));
		write("convert/ethanol.mol", BridgeTest.ETHANOL);
		write("convert/methanol.mol", "methanol\n  hand\n\n  2  1  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.4300    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n  1  2  1  0  0  0  0\nM  END\n");
		List<String> results = new CopyOnWriteArrayList<>();
		Path[] picked = new Path[1];
		MainWindowFixture.dialogHandler = d -> {
			// Any dialog other than ConvertDialog is the chooser opened by Choose Input, which
			// approves picked[0].
			if (!(d instanceof ConvertDialog)) {
				// Choose Input's file chooser: the file picked as a user does
				for (Component chooser : all(d, javax.swing.JFileChooser.class, new ArrayList<>())) {
					((javax.swing.JFileChooser) chooser).setSelectedFile(picked[0].toFile());
					((javax.swing.JFileChooser) chooser).approveSelection();
				}
				d.dispose();
				return;
			}
			List<Component> boxes = all(d, JComboBox.class, new ArrayList<>());
			// Convert without a file: the program's own warning.
			((ConvertDialog) d).convertSelection();
			try (java.util.stream.Stream<Path> files = Files.list(folder)) {
				// Sorting fixes the order, ethanol then methanol, that the assertion below
				// expects.
				for (Path mol : (Iterable<Path>) files.sorted()::iterator) {
					picked[0] = mol;
					click(d, "Choose Input");
					// the input format is known from the extension
					results.add(mol.getFileName() + " " + ((JComboBox) boxes.get(0)).getSelectedItem());
					((JComboBox) boxes.get(1)).setSelectedItem(FileFormat.SMILES.getDescriptor().getName());
					((ConvertDialog) d).convertSelection();
				}
				// One other pair: MOL to CML.
				picked[0] = folder.resolve("ethanol.mol");
				click(d, "Choose Input");
				((JComboBox) boxes.get(1)).setSelectedItem(FileFormat.CML.getDescriptor().getName());
				((ConvertDialog) d).convertSelection();
			} catch (Exception e) {
				// Exceptions are recorded in results so they show in the assertion instead of
				// being lost inside the handler.
				results.add(e.toString());
			}
			d.dispose();
		};
		try {
			MainWindowFixture.dialogs.clear();
			choose("Convert");
		} finally {
			MainWindowFixture.dialogHandler = deduceBonds;
		}
		assertTrue(MainWindowFixture.dialogs.toString().contains("Please select an input file."), MainWindowFixture.dialogs.toString());
		assertEquals("[ethanol.mol MDL MOL, methanol.mol MDL MOL]", results.toString());
		for (String[] expected : new String[][] { { "ethanol.smi", "C2H6O" }, { "methanol.smi", "CH4O" }, { "ethanol.cml", "C2H6O" } }) {
			// The greedy pattern strips everything up to the last dot, leaving the extension.
			BaseDocument converted = FileFormat.fromExtension(expected[0].replaceAll(".*\\.", "")).createDocument();
			try (InputSource input = new InputSource(folder.resolve(expected[0]))) {
				converted.read(input);
			}
			// Formulas include implicit hydrogens: the methanol molfile lists only C and O, yet
			// gives CH4O.
			assertEquals(expected[1], new MolecularFormula().compute((DrawableMolecule) converted.getPages().get(0)), expected[0]);
		}
	}

	@Test
	void closeAndCloseOthers() throws Exception {
		// All tabs are marked saved so that Close does not ask.
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getTabs().forEach(tab -> ((EditorTab) tab).setSaved(true)));
		choose("New");
		choose("New");
		int open = tabs();
		choose("Close");
		assertEquals(open - 1, tabs());
		choose("Close Others");
		MainWindowFixture.onEdt(() -> { });
		assertEquals(1, tabs());
		// With a single tab left, Close Others is disabled.
		assertFalse(item("Close Others").isEnabled());

		// A changed document asks first; closing the question keeps it.
		choose("New");
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(false));
		MainWindowFixture.dialogs.clear();
		choose("Close");
		// The default handler disposes the question, which keeps the document open, so two tabs
		// remain.
		assertTrue(MainWindowFixture.dialogs.toString().startsWith("[Save Changes"), MainWindowFixture.dialogs.toString());
		assertEquals(2, tabs());
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(true));
	}

	@Test
	void duplicateFromTheTabMenuNamesTheCopy() throws Exception {
		open(write("duplicated.mol", BridgeTest.ETHANOL));
		StatusBar pane = app.getWindow().getMenuBar();
		int at = pane.getSelectedIndex();
		// A right click on the tab's header opens its menu; Duplicate puts the copy after it.
		MainWindowFixture.onEdt(() -> {
			java.awt.Rectangle header = pane.getBoundsAt(at);
			pane.dispatchEvent(new java.awt.event.MouseEvent(pane, java.awt.event.MouseEvent.MOUSE_RELEASED, 0,
					java.awt.event.InputEvent.BUTTON3_DOWN_MASK, header.x + 5, header.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
			javax.swing.JPopupMenu menu = (javax.swing.JPopupMenu) javax.swing.MenuSelectionManager.defaultManager().getSelectedPath()[0];
			menu.setVisible(false);
			click(menu, "Duplicate");
		});
		// The copy is named with -copy before the extension and placed right after the original.
		assertEquals("duplicated-copy.mol", pane.getTitleAt(at + 1));
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(true));
		choose("Close");
	}

	@Test
	void autosaveWritesUnsavedDocumentsAndStartupReadsThemBack() throws Exception {
		open(write("autosaved.mol", BridgeTest.ETHANOL));
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getTabs().forEach(tab -> ((EditorTab) tab).setSaved(true)));
		choose("Close Others");
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(false));
		MainWindowFixture.onEdt(() -> new AutoSaveThread(app).autosave());
		// The autosave name is the tab title followed by _autosave.icl.
		Path autosave = AppPaths.autosavesDir.resolve("autosaved.mol_autosave.icl");
		assertTrue(Files.exists(autosave));
		Files.delete(autosave);
		choose("Force Autosaves");
		assertTrue(Files.exists(autosave));
		// As after a crash: the document is still open when the next start reads the autosaves.
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(true));
		// An unreadable autosave must be reported and renamed with .corrupted, not opened.
		Files.writeString(AppPaths.autosavesDir.resolve("broken_autosave.icl"), "<not an autosave");

		MainWindowFixture.dialogs.clear();
		MainWindowFixture.onEdt(() -> app.getWindow().getStartup().run());
		// One tab survived Close Others; the recovered autosave adds the second.
		assertEquals(2, tabs());
		assertEquals("autosaved.mol", app.getWindow().getToolbar().getCurrentTab().getTitle());
		assertEquals("3 atoms 2 bonds", counts());
		assertFalse(app.getWindow().getToolbar().getCurrentTab().isSaved());
		assertTrue(MainWindowFixture.dialogs.toString().contains("Corrupted Autosave Error: "), MainWindowFixture.dialogs.toString());
		assertTrue(Files.exists(AppPaths.autosavesDir.resolve("broken_autosave.icl.corrupted")));
		// File > Save of the recovered document writes its own file (the save behind the trial gate).
		Files.delete(dir.resolve("autosaved.mol"));
		OleDocument recovered = (OleDocument) app.getWindow().getToolbar().getCurrentTab();
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(recovered.getUserObject(), Paths.get(recovered.getFilePath())));
		assertTrue(Files.exists(dir.resolve("autosaved.mol")));
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(true));

		// A never-saved drawing comes back under a title of its own; no autosave is listed in Open Recent.
		choose("New");
		java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new java.awt.datatransfer.StringSelection("CCO"), null);
		// The clipboard was set outside the window, so Paste is enabled only after updateState.
		MainWindowFixture.onEdt(() -> app.getToggleTool().updateState());
		choose("Paste");
		MainWindowFixture.onEdt(() -> new AutoSaveThread(app).autosave());
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getCurrentTab().setSaved(true));
		MainWindowFixture.onEdt(() -> app.getWindow().getStartup().run());
		// The numeric suffix of the title is stripped before comparing.
		assertEquals("Untitled.icl 3 atoms 2 bonds []", app.getWindow().getToolbar().getCurrentTab().getTitle().replaceAll("-\\d+", "") + " " + counts()
				+ " " + RecentFiles.recentFiles.stream().filter(f -> f.toString().contains("_autosave")).toList());
		MainWindowFixture.onEdt(() -> app.getWindow().getToolbar().getTabs().forEach(t -> ((EditorTab) t).setSaved(true)));
	}

	/** A start of the window in a JVM of its own whose File > Exit ends it; its shutdown tells whether the bridge port was let go. */
	public static final class ExitChild {
		public static void main(String[] args) throws Exception {
			app = MainWindowFixture.open();
			// Binding port 0 and closing it picks a port that was free a moment ago.
			try (ServerSocket free = new ServerSocket(0)) {
				BridgeServer.port = free.getLocalPort();
			}
			// The bridge that launch holds as the single-instance lock (set before the licence check).
			BridgeServer lock = new BridgeServer();
			// The private static portLock is set by reflection so that Exit lets go of this bridge
			// as it would the one set at launch.
			java.lang.reflect.Field held = Application.class.getDeclaredField("portLock");
			held.setAccessible(true);
			held.set(null, lock);
			lock.start2();
			// The hook runs as the JVM ends after Exit; binding the port again succeeds only if it
			// was released.
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try (ServerSocket again = new ServerSocket(BridgeServer.port)) {
					System.out.println("RELEASED");
				} catch (Exception e) {
					System.out.println("HELD");
				}
			}));
			choose("Exit");
		}
	}

	@Test
	void exitReleasesTheBridgeAndEnds() throws Exception {
		Path home = Files.createDirectories(dir.resolve("exit-home"));
		// Exit ends its JVM, so it runs in a child process with a home folder of its own under the
		// temporary folder.
		ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "-Duser.home=" + home, ExitChild.class.getName()).redirectErrorStream(true);
		Process child = pb.start();
		List<String> out = new CopyOnWriteArrayList<>();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(child.getInputStream())).lines().forEach(out::add));
		reader.start();
		// The 120-second limit turns a hang at Exit into a failure, and the output is shown on
		// failure.
		assertTrue(child.waitFor(120, TimeUnit.SECONDS), String.join("\n", out));
		reader.join(5000);
		assertEquals(0, child.exitValue(), String.join("\n", out));
		assertTrue(out.contains("RELEASED"), String.join("\n", out));
	}
}
