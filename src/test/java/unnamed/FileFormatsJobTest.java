package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 11 and 12: File > Open (OpenFileAction.open, as the menu runs it) and the save Save As runs
 * once the trial gate passes (SaveAsAction.export), per family of formats: ethanol and
 * zwitterionic L-alanine drawn from SMILES are written, opened again and compared by formula,
 * charges and R/S; a small file of each text format written by hand opens with its structure.
 */
class FileFormatsJobTest {

	private static final String ETHANOL_ALANINE = "[C2H6O] [C3H7NO2 N+1 O-1 S]";

	@TempDir
	static Path dir;

	static Workspace app;

	/** The tab holding the molecules drawn from SMILES, and the tab of a reaction read from RXN. */
	static EditorTab drawn, reaction;

	/** The reaction: ethanol to acetaldehyde, one arrow. */
	static final String OXIDATION = "[C2H4O] [C2H6O] 1>1";

	/** The tabs open before these tests, which leave only those. */
	static List<EditorTab> before;

	@BeforeAll
	static void drawFromSmiles() throws Exception {
		app = MainWindowFixture.open();
		before = new ArrayList<>(app.getViewerContext().getTabbedPanel().getTabs());
		assertEquals(ETHANOL_ALANINE, open("drawn.smi", "CCO.C[C@@H](C(=O)[O-])[NH3+]\n", true));
		MainWindowFixture.onEdt(() -> drawn = app.getViewerContext().getTabbedPanel().getCurrentTab());
		// By hand, as the MDL specification lays a reaction out
		assertEquals(OXIDATION, open("oxidation.rxn", "$RXN\n\n  hand\n\n  1  1\n$MOL\n" + molfile("ethanol", 1) + "$MOL\n" + molfile("acetaldehyde", 2), true) + arrows());
		MainWindowFixture.onEdt(() -> reaction = app.getViewerContext().getTabbedPanel().getCurrentTab());
	}

	@AfterAll
	static void closeTabs() throws Exception {
		MainWindowFixture.onEdt(() -> {
			for (EditorTab tab : new ArrayList<>(app.getViewerContext().getTabbedPanel().getTabs()))
				if (!before.contains(tab)) {
					app.getViewerContext().getTabbedPanel().selectTab(tab);
					app.getViewerContext().getTabbedPanel().closeCurrentTab();
				}
		});
		assertEquals(before, app.getViewerContext().getTabbedPanel().getTabs());
	}

	/** The molecules of the current document: formula, charges and CIP labels, sorted. */
	private static String structure() {
		TreeSet<String> molecules = new TreeSet<>();
		for (Object o : app.getDocument().getMolecules()) {
			DrawableMolecule molecule = (DrawableMolecule) o;
			TreeSet<String> marks = new TreeSet<>();
			for (Atom atom : molecule.getAtoms()) {
				if (atom.getCharge() != 0)
					marks.add(atom.getSymbol() + (atom.getCharge() > 0 ? "+" : "") + Math.round(atom.getCharge()));
				Chirality cip = new TetrahedralStereo(atom).getCipConfiguration();
				if (cip != null)
					marks.add(cip.name().endsWith("RECTUS") ? "R" : "S");
			}
			marks.add(0 + String.valueOf(new MolecularFormula().compute(molecule)));
			molecules.add("[" + String.join(" ", marks).substring(1) + "]");
		}
		return String.join(" ", molecules);
	}

	/** Opens the file as File > Open does and describes what the document then holds. */
	private static String open(Path file, boolean quiet) throws Exception {
		int before = MainWindowFixture.dialogs.size();
		MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(file, false, true));
		if (quiet)
			assertEquals(List.of(), dialogsSince(before), file.getFileName().toString());
		return structure();
	}

	private static String open(String name, String text, boolean quiet) throws Exception {
		return open(Files.writeString(dir.resolve(name), text), quiet);
	}

	private static List<String> dialogsSince(int before) {
		List<String> all = new ArrayList<>(MainWindowFixture.dialogs);
		List<String> since = new ArrayList<>(all.subList(Math.min(before, all.size()), all.size()));
		// The start's own guide, which show opens later
		since.removeIf(d -> d.startsWith("Quick Start Guide:"));
		return since;
	}

	/** Saves the drawn molecules in the format and opens the file written. */
	private static String roundTrip(FileFormat format) throws Exception {
		return roundTrip(drawn, format, "saved-");
	}

	/** Saves the reaction in the format and opens the file written; the arrows follow. */
	private static String reactionRoundTrip(FileFormat format) throws Exception {
		return roundTrip(reaction, format, "reaction-") + arrows();
	}

	private static String roundTrip(EditorTab tab, FileFormat format, String prefix) throws Exception {
		Path file = dir.resolve(prefix + format.name() + "." + format.getDescriptor().getKey());
		int before = MainWindowFixture.dialogs.size();
		MainWindowFixture.onEdt(() -> {
			app.getViewerContext().getTabbedPanel().selectTab(tab);
			app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(format, file);
		});
		assertEquals(List.of(), dialogsSince(before), format.name());
		return open(file, true);
	}

	@Test
	void mdlFormats() throws Exception {
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.MOL));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.SDF));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.RDF));
		Preferences.mdlForceV3000.value = true;
		try {
			assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.MOL));
			assertTrue(Files.readString(dir.resolve("saved-MOL.mol")).contains("M  V30 BEGIN CTAB"));
		} finally {
			Preferences.mdlForceV3000.value = false;
		}

		// By hand: a V3000 molfile under a .txt name (found by its content) and two SD records;
		// the reaction comes back with its arrow through RXN and RDF.
		assertEquals("[C2H6O]", open("ethanol.txt", "ethanol\n  hand\n\n  0  0  0     0  0            999 V3000\n"
				+ "M  V30 BEGIN CTAB\nM  V30 COUNTS 3 2 0 0 0\nM  V30 BEGIN ATOM\nM  V30 1 C 0 0 0 0\nM  V30 2 C 0.866 0.5 0 0\n"
				+ "M  V30 3 O 1.732 0 0 0\nM  V30 END ATOM\nM  V30 BEGIN BOND\nM  V30 1 1 1 2\nM  V30 2 1 2 3\nM  V30 END BOND\n"
				+ "M  V30 END CTAB\nM  END\n", true));
		assertEquals("[C2H4O] [C2H6O]", open("two.sdf", molfile("ethanol", 1) + "$$$$\n" + molfile("acetaldehyde", 2) + "$$$$\n", true));
		// the records, both drawn at the origin, lie side by side
		assertFalse(EditJobsTest.bounds(((DrawableMolecule) app.getDocument().getMolecules().get(0)).getAtoms()).intersects(EditJobsTest.bounds(((DrawableMolecule) app.getDocument().getMolecules().get(1)).getAtoms())));
		// a data header holding only a registry number is passed over, not read for ever
		SdfFairFormat sdf = new SdfFairFormat();
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> sdf.readRecords(new InputSource(molfile("ethanol", 1) + ">  (MD-08974)\n1\n\n>  <NAME>\nethanol\n\n$$$$\n")));
		assertEquals("[{NAME=ethanol}]", sdf.getRecords().toString());
		assertEquals(OXIDATION, reactionRoundTrip(FileFormat.RXN));
		assertEquals(OXIDATION, reactionRoundTrip(FileFormat.RDF));

		// the radicals keep their hydrogens (the atom's valence field, V2000 and V3000)
		open("radicals.smi", "[CH3].[CH2]C\n", true);
		EditorTab radicals = app.getViewerContext().getTabbedPanel().getCurrentTab();
		assertEquals("[C2H5] [CH3]", roundTrip(radicals, FileFormat.MOL, "radicals-"));
		Preferences.mdlForceV3000.value = true;
		try {
			assertEquals("[C2H5] [CH3]", roundTrip(radicals, FileFormat.MOL, "radicals-3-"));
		} finally {
			Preferences.mdlForceV3000.value = false;
		}
		// pyrrole's N-H stays on the N (the valence field counts the aromatic bonds as written)
		open("pyrrole.smi", "c1cc[nH]c1\n", true);
		roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.MOL, "pyrrole-");
		roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.INCHI, "pyrrole-");
		assertEquals(List.of("InChI=1S/C4H5N/c1-2-4-5-3-1/h1-5H"), Files.readAllLines(dir.resolve("pyrrole-INCHI.inchi")));
	}

	private static String molfile(String name, int order) {
		return name + "\n  hand\n\n  3  2  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    0.8660    0.5000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.7321    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "  1  2  1  0  0  0  0\n  2  3  " + order + "  0  0  0  0\nM  END\n";
	}

	/** The reaction arrows of the current document, as reactants>products. */
	private static String arrows() {
		StringBuilder sb = new StringBuilder();
		for (Object item : app.getDocument().getShapes())
			if (item instanceof ReactionArrow)
				sb.append(' ').append(((ReactionArrow) item).getReactants().size()).append('>').append(((ReactionArrow) item).getProducts().size());
		return sb.toString();
	}

	@Test
	void lineNotations() throws Exception {
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.SMILES));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.SLN));
		// CD3OD, whose first atom is a deuterium, keeps its four deuteriums
		open("deuterated.smi", "[2H]C([2H])([2H])O[2H]\n", true);
		assertEquals("[C[2H4]O]", roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.SLN, "deuterated-"));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.JME));
		// ROSDAL has no stereo; InChI keeps the stereo and gives the neutral form, with its key
		// on a second line when asked for.
		assertEquals("[C2H6O] [C3H7NO2 N+1 O-1]", roundTrip(FileFormat.ROSDAL));
		assertTrue(Files.readString(dir.resolve("saved-ROSDAL.ros")).matches("1-2-3O,4-5-[-=,0-9NO+]+"));
		Preferences.inchiKey.value = true;
		try {
			assertEquals("[C2H6O] [C3H7NO2 S]", roundTrip(FileFormat.INCHI));
		} finally {
			Preferences.inchiKey.value = false;
		}
		assertEquals(List.of("InChI=1S/C3H7NO2.C2H6O/c1-2(4)3(5)6;1-2-3/h2H,4H2,1H3,(H,5,6);3H,2H2,1H3/t2-;/m0./s1", "YTVKECJCUSTBEZ-DKWTVANSSA-N"),
				Files.readAllLines(dir.resolve("saved-INCHI.inchi")));

		assertEquals("[C2H6O]", open("ethanol.smi", "CCO ethanol\n", true));
		assertEquals("[C2H6O]", open("ethanol.sln", "CH3CH2OH\n", true));
		assertEquals("[C2H6O]", open("ethanol.jme", "3 2 C 0.0 0.0 C 1.3 0.75 O 2.6 0.0 1 2 1 2 3 1\n", true));
		assertEquals("[C3H7NO2 S]", open("alanine.inchi", "InChI=1S/C3H7NO2/c1-2(4)3(5)6/h2H,4H2,1H3,(H,5,6)/t2-/m0/s1\n", true));
		assertEquals("[C6H6O]", open("phenol.ros", "1=-6-1,1-7O\n", true));

		// File > Open's preview draws a SMILES file as it draws the molfile of the same molecule
		Path[] previewed = { Files.writeString(dir.resolve("acetic.smi"), "CC(=O)O\n"), Files.writeString(dir.resolve("acetic.mol"), "acetic acid\n  hand\n\n"
				+ "  4  3  0  0  0  0  0  0  0  0999 V2000\n    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    0.8660    0.5000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n    1.7321    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    0.8660    1.5000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n  1  2  1  0  0  0  0\n  2  3  1  0  0  0  0\n  2  4  2  0  0  0  0\nM  END\n") };
		int[] dark = new int[2];
		MainWindowFixture.dialogHandler = d -> {
			JFileChooser chooser = chooserIn(d);
			for (int i = 0; chooser != null && i < 2; i++) {
				chooser.setSelectedFile(previewed[i].toFile());
				java.awt.image.BufferedImage preview = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
				java.awt.Graphics2D g = preview.createGraphics();
				chooser.getAccessory().setSize(200, 200);
				chooser.getAccessory().paint(g);
				g.dispose();
				dark[i] = ImagesPrintJobTest.darkPixels(preview);
			}
			d.dispose();
		};
		try {
			MainWindowFixture.onEdt(() -> app.getViewerContext().getActions().getFileMenu().getOpenFileAction().execute());
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
		assertTrue(Math.abs(dark[0] - dark[1]) < dark[1] / 5, java.util.Arrays.toString(dark));
	}

	@Test
	void xmlFormats() throws Exception {
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.CML));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.MRV));
		assertEquals(FileFormat.MRV, FileFormat.fromPath(dir.resolve("saved-MRV.mrv")));
		assertEquals(OXIDATION, reactionRoundTrip(FileFormat.CML));
		// the arrow comes back with its head
		assertTrue(app.getDocument().getShapes().stream().anyMatch(s -> s instanceof ReactionArrow && ((ReactionArrow) s).getEndArrow() != null));
		assertEquals(OXIDATION, reactionRoundTrip(FileFormat.MRV));
		assertEquals("[C2H6O]", open("ethanol.cml", "<?xml version=\"1.0\"?>\n<molecule id=\"ethanol\" xmlns=\"http://www.xml-cml.org/schema\">\n"
				+ "<atomArray><atom id=\"a1\" elementType=\"C\" x2=\"0.0\" y2=\"0.0\"/><atom id=\"a2\" elementType=\"C\" x2=\"1.3\" y2=\"0.75\"/>"
				+ "<atom id=\"a3\" elementType=\"O\" x2=\"2.6\" y2=\"0.0\"/></atomArray>\n"
				+ "<bondArray><bond atomRefs2=\"a1 a2\" order=\"1\"/><bond atomRefs2=\"a2 a3\" order=\"1\"/></bondArray>\n</molecule>\n", true));
		assertEquals("[C2H6O]", open("ethanol.mrv", "<?xml version=\"1.0\" ?>\n<cml><MDocument><MChemicalStruct>\n<molecule molID=\"m1\">\n"
				+ "<atomArray atomID=\"a1 a2 a3\" elementType=\"C C O\" x2=\"-1.3 0.0 1.3\" y2=\"0.0 0.75 0.0\"/>\n"
				+ "<bondArray><bond atomRefs2=\"a1 a2\" order=\"1\"/><bond atomRefs2=\"a2 a3\" order=\"1\"/></bondArray>\n"
				+ "</molecule></MChemicalStruct></MDocument></cml>\n", true));
	}

	@Test
	void chemDrawAndSketchFormats() throws Exception {
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.CDX));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.CDXML));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.SKC));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.TGF));
		// with a caption beside it, the structure comes back from TGF too
		open("caption.cdxml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<CDXML BondLength=\"14.40\"><page id=\"1\"><fragment id=\"2\">\n"
				+ "<n id=\"3\" p=\"100 100\"/><n id=\"4\" p=\"112.47 107.2\"/><n id=\"5\" p=\"124.94 100\" Element=\"8\"/>\n"
				+ "<b id=\"6\" B=\"3\" E=\"4\"/><b id=\"7\" B=\"4\" E=\"5\"/>\n</fragment><t id=\"8\" p=\"100 150\"><s>Ethanol</s></t></page></CDXML>\n", true);
		assertEquals("[C2H6O]", roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.TGF, "caption-"));
		assertEquals("[C2H6O]", open("ethanol.cdxml", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<CDXML BondLength=\"14.40\"><page id=\"1\"><fragment id=\"2\">\n"
				+ "<n id=\"3\" p=\"100 100\"/><n id=\"4\" p=\"112.47 107.2\"/><n id=\"5\" p=\"124.94 100\" Element=\"8\"/>\n"
				+ "<b id=\"6\" B=\"3\" E=\"4\"/><b id=\"7\" B=\"4\" E=\"5\"/>\n</fragment></page></CDXML>\n", true));
	}

	@Test
	void macroModelSecondBlockBondsItsOwnAtoms() throws Exception {
		// two full blocks in one file: the second numbers its bonded neighbours from its own first atom
		String both = "";
		for (String smiles : new String[] { "CO", "CCO" }) {
			open(smiles + ".smi", smiles + "\n", true);
			roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.MMD, smiles + "-");
			both += Files.readString(dir.resolve(smiles + "-MMD.mmd"));
		}
		assertEquals("[C2H6O] [CH4O]", open("both.mmd", both, true));
	}

	@Test
	void nativeFormats() throws Exception {
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.ICL));
		// An isotope's mass comes back
		open("methane13.smi", "[13CH4]\n", true);
		assertEquals("[[13C]H4]", roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.ICL, "isotope-"));
		assertEquals(ETHANOL_ALANINE, roundTrip(FileFormat.CWC_JS));
		// Under a name the lookup does not know, the content tells the format
		assertEquals(ETHANOL_ALANINE, open(Files.copy(dir.resolve("saved-CWC_JS.json"), dir.resolve("saved-json.txt")), true));
		assertEquals("[C2H6O]", open("ethanol.json", "{\"m\":[{\"a\":[{\"x\":0,\"y\":0},{\"x\":20,\"y\":10},{\"x\":40,\"y\":0,\"l\":\"O\"}],"
				+ "\"b\":[{\"b\":0,\"e\":1},{\"b\":1,\"e\":2}]}]}\n", true));

		// File > Open Recent lists it first and opens it again
		String path = dir.resolve("ethanol.json").toAbsolutePath().toString();
		MainWindowFixture.onEdt(() -> app.getViewerContext().getTabbedPanel().closeCurrentTab());
		MainWindowFixture.onEdt(() -> {
			JMenu file = app.getWindow().getFrame().getJMenuBar().getMenu(0);
			for (int i = 0; i < file.getItemCount(); i++)
				if (file.getItem(i) != null && "Open Recent".equals(file.getItem(i).getText())) {
					JMenuItem first = ((JMenu) file.getItem(i)).getItem(0);
					assertEquals(path, first.getToolTipText());
					first.doClick(0);
				}
		});
		assertEquals("[C2H6O]", structure());
		assertEquals("ethanol.json", app.getViewerContext().getTabbedPanel().getCurrentTab().getTitle());
	}

	@Test
	void pageSettingWithoutValueSavesAgain() throws Exception {
		// a string setting without a value, as the writer writes one that has none
		open("unitless.icl", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document min_version=\"11.8.0\"><info/><page><string name=\"ruler_unit\"/></page></document>\n", true);
		try {
			assertEquals("", roundTrip(app.getViewerContext().getTabbedPanel().getCurrentTab(), FileFormat.ICL, "unitless-"));
		} finally {
			DefaultRenderOptions.instance.rulerUnit.reset();
		}
	}

	/** The file chooser in a dialog, or null. */
	private static JFileChooser chooserIn(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JFileChooser)
				return (JFileChooser) child;
			JFileChooser inner = child instanceof Container ? chooserIn((Container) child) : null;
			if (inner != null)
				return inner;
		}
		return null;
	}

	@Test
	void saveAsToAFileThatExistsAsksFirst() throws Exception {
		Path existing = Files.writeString(dir.resolve("existing.mol"), "kept");
		int before = MainWindowFixture.dialogs.size();
		// In the chooser: MDL MOL and the existing file; the question that follows is closed unanswered
		MainWindowFixture.dialogHandler = d -> {
			JFileChooser chooser = chooserIn(d);
			if (chooser == null) {
				d.dispose();
				return;
			}
			for (FileFilter filter : chooser.getChoosableFileFilters())
				if (filter instanceof ExtensionFileFilter && ((ExtensionFileFilter) filter).getExtensions()[0].equals("mol"))
					chooser.setFileFilter(filter);
			chooser.setSelectedFile(existing.toFile());
			chooser.approveSelection();
		};
		try {
			MainWindowFixture.onEdt(() -> {
				app.getViewerContext().getTabbedPanel().selectTab(drawn);
				app.getViewerContext().getActions().getFileMenu().getSaveAsAction().execute();
			});
		} finally {
			MainWindowFixture.dialogHandler = Dialog::dispose;
		}
		List<String> shown = dialogsSince(before);
		String question = shown.get(shown.size() - 1);
		assertTrue(question.startsWith("Already Exists: ") && question.contains("existing.mol already exists"), shown.toString());
		assertEquals("kept", Files.readString(existing));
	}

	@Test
	void harmlessMistakesGiveTheProgramsOwnMessages() throws Exception {
		int tabs = app.getViewerContext().getTabbedPanel().getTabs().size();
		String[][] cases = {
			{"empty.mol", "", "Empty File Error"},
			{"notes.txt", "hello\nthis is no chemistry\n", "Unknown Chemical Format"},
			// a molfile named as CML, and a molfile without its counts line
			{"molfile.cml", molfile("ethanol", 1), "File Read Error"},
			{"headless.mol", "ethanol\n  hand\n\n", "File Read Error"},
		};
		for (String[] c : cases) {
			int before = MainWindowFixture.dialogs.size();
			open(c[0], c[1], false);
			List<String> shown = dialogsSince(before);
			assertEquals(1, shown.size(), c[0] + ": " + shown);
			assertTrue(shown.get(0).startsWith(c[2] + ":"), c[0] + ": " + shown);
		}
		// No half-read document is left open
		assertEquals(tabs, app.getViewerContext().getTabbedPanel().getTabs().size());
		// A save into a folder that is gone gives its message, and the save that called it learns that it failed
		int before = MainWindowFixture.dialogs.size();
		Path gone = dir.resolve("gone").resolve("ethanol.mol");
		assertThrows(InvocationTargetException.class, () -> MainWindowFixture.onEdt(() -> {
			app.getViewerContext().getTabbedPanel().selectTab(drawn);
			app.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(FileFormat.MOL, gone);
		}));
		assertTrue(dialogsSince(before).get(0).startsWith("File Write Error:"), dialogsSince(before).toString());
	}
}
