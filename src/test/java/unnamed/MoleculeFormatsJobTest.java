package unnamed;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading and writing molecules through the format documents that Open, Save and the command line use. */
class MoleculeFormatsJobTest {

	@TempDir
	static Path dir;

	@BeforeAll
	static void product() {
		// Preferences reads AppInfo.current while it initializes; the launcher sets it.
		MainWindowFixture.configureAsMain();
	}

	/** The format's document reads the file, as the program's open does; its pages are the molecules. */
	private static BaseDocument open(FileFormat format, String name, String text) throws Exception {
		// writeString replaces a file of the same name, so a reused name such as ethanol.mol holds
		// the latest text, which is read right after.
		Path file = Files.writeString(dir.resolve(name), text);
		BaseDocument document = format.createDocument();
		try (InputSource input = new InputSource(file)) {
			document.read(input);
		}
		return document;
	}

	private static String save(FileFormat format, ArrayList molecules) throws Exception {
		StringWriter text = new StringWriter();
		// The StringWriter holds only what the BufferedWriter has flushed into it, so write must
		// flush before toString is read.
		format.createDocument().write(new BufferedWriter(text), "", molecules, new ArrayList(), new ExportOptions(), null);
		return text.toString();
	}

	/**
	 * Fails on input of more than one component; those are read through getPages.
	 */
	private static DrawableMolecule only(BaseDocument document) {
		assertEquals(1, document.getPages().size());
		return (DrawableMolecule) document.getPages().get(0);
	}

	@Test
	void smilesIsReadAndWritten() throws Exception {
		DrawableMolecule ethanol = only(open(FileFormat.SMILES, "ethanol.smi", "CCO"));
		assertEquals(3, ethanol.getAtoms().size());
		assertEquals(2, ethanol.getBonds().size());
		assertEquals("C2H6O", new MolecularFormula().compute(ethanol));
		// 2 x 12.011 + 6 x 1.008 + 15.999 = 46.069.
		assertEquals(46.07, ((Number) new MolecularMass().compute(ethanol)).doubleValue(), 0.01);
		// Hill order without carbon: every element by its symbol, whatever order the atoms come in.
		assertEquals("H2O4S", new MolecularFormula().compute(only(open(FileFormat.SMILES, "acid.smi", "O=S(=O)(O)O"))));

		BaseDocument benzene = open(FileFormat.SMILES, "benzene.smi", "c1ccccc1");
		String written = save(FileFormat.SMILES, benzene.getPages()).trim();
		assertEquals("c1ccccc1", written);
		assertEquals("C6H6", new MolecularFormula().compute(only(open(FileFormat.SMILES, "again.smi", written))));

		// a phenyl drawn as its label (Ph) is written as the ring it stands for, the ipso carbon without H
		String toluene = save(FileFormat.SMILES, open(FileFormat.MOL, "toluene.mol", "toluene\n  hand\n\n"
				+ "  2  1  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.2990    0.7500    0.0000 Ph  0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "  1  2  1  0  0  0  0\nM  END\n").getPages()).trim();
		// CH3 plus C6H5 gives C7H8; an ipso carbon written with a hydrogen of its own would read
		// back as C7H9.
		assertEquals("C7H8", new MolecularFormula().compute(only(open(FileFormat.SMILES, "toluene.smi", toluene))), toluene);
	}

	@Test
	void molfileIsReadAndWrittenOneRecordALine() throws Exception {
		String ethanol = "ethanol\n  hand\n\n"
				+ "  3  2  0  0  0  0  0  0  0  0999 V2000\n"
				+ "    0.0000    0.0000    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    1.2990    0.7500    0.0000 C   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "    2.5981    0.0000    0.0000 O   0  0  0  0  0  0  0  0  0  0  0  0\n"
				+ "  1  2  1  0  0  0  0\n  2  3  1  0  0  0  0\nM  END\n";
		DrawableMolecule read = only(open(FileFormat.MOL, "ethanol.mol", ethanol));
		assertEquals("C2H6O", new MolecularFormula().compute(read));

		String[] lines = save(FileFormat.MOL, open(FileFormat.MOL, "ethanol.mol", ethanol).getPages()).split("\n");
		// Header (3 lines), counts, 3 atoms, 2 bonds, end.
		assertEquals(10, lines.length);
		assertTrue(lines[3].endsWith("V2000"), lines[3]);
		// Index 6 is the third atom record, after 3 header lines and the counts line; each
		// coordinate has four decimals.
		assertTrue(lines[6].matches(" +-?\\d+\\.\\d{4} +-?\\d+\\.\\d{4} +-?\\d+\\.\\d{4} O .*"), lines[6]);
		assertEquals("  2  3  1  0  0  0  0", lines[8]);
		assertEquals("M  END", lines[9]);

		// Joining the split lines drops the final newline, so this also reads a molfile that ends
		// right at M  END.
		DrawableMolecule again = only(open(FileFormat.MOL, "again.mol", String.join("\n", lines)));
		assertEquals(3, again.getAtoms().size());
		assertEquals(2, again.getBonds().size());
	}

	@Test
	void stereoSurvivesSmilesAndMolfile() throws Exception {
		for (String smiles : new String[] { "N[C@@H](C)C(=O)O", "N[C@H](C)C(=O)O", "C/C=C/C", "C/C=C\\C" }) {
			String mol = save(FileFormat.MOL, open(FileFormat.SMILES, "in.smi", smiles).getPages());
			String back = save(FileFormat.SMILES, open(FileFormat.MOL, "out.mol", mol).getPages()).trim();
			// The carboxyl may come back as C(=O)O or C(O)=O, so both spellings are cut away and
			// only the stereo part is compared; the molfile is the failure message.
			assertEquals(smiles.replace("C(=O)O", ""), back.replace("C(=O)O", "").replace("C(O)=O", ""), mol);
		}
		// a '/' at a ring closure is read from the closing atom: this 2-butene is trans (it was read cis)
		String butene = save(FileFormat.SMILES, open(FileFormat.SMILES, "butene.smi", "C1.C/C=C/1").getPages()).trim();
		// Both slashes flipped describe the same trans bond, so either spelling passes.
		assertTrue(butene.equals("C/C=C/C") || butene.equals("C\\C=C\\C"), butene);
		// L-alanine is S; the ring of the center is read from the drawn wedge.
		DrawableMolecule alanine = only(open(FileFormat.SMILES, "ala.smi", "N[C@@H](C)C(=O)O"));
		// Atom 1 is the stereocenter: atoms are indexed in SMILES order, N first.
		assertEquals(Chirality.CHIRAL_CIP_SINESTRA, new TetrahedralStereo((Atom) alanine.getAtoms().get(1)).getCipConfiguration());
	}

	@Test
	void saltKeepsItsTwoChargedComponents() throws Exception {
		BaseDocument salt = open(FileFormat.SMILES, "salt.smi", "CC(=O)[O-].[Na+]");
		// Each dot-separated component becomes a page of its own.
		assertEquals(2, salt.getPages().size());
		String smiles = save(FileFormat.SMILES, salt.getPages()).trim();
		assertTrue(smiles.contains(".") && smiles.contains("[O-]") && smiles.contains("[Na+]"), smiles);

		BaseDocument back = open(FileFormat.MOL, "salt.mol", save(FileFormat.MOL, open(FileFormat.SMILES, "salt2.smi", smiles).getPages()));
		assertEquals(2, back.getPages().size());
		// Absolute charges are summed: the acetate's -1 and the sodium's +1 give 2, where a signed
		// sum would give 0 even if both charges were lost.
		float charge = 0;
		for (DrawableMolecule part : (ArrayList<DrawableMolecule>) back.getPages())
			for (Atom atom : part.getAtoms())
				charge += Math.abs(atom.getCharge());
		assertEquals(2f, charge);
	}

	private static int matches(String smiles, String smarts) throws Exception {
		BaseDocument document = open(FileFormat.SMILES, "target.smi", smiles);
		return new ReactionMatchFinder(document.getPages(), new ArrayList()).countUniqueMatches(new SmartsParser().parse(smarts));
	}

	@Test
	void smartsPatternsMatchAndCrippenTypesRestOnThem() throws Exception {
		assertEquals(1, matches("CCO", "[OX2H]"));
		// One match per hydroxyl oxygen: two in ethylene glycol.
		assertEquals(2, matches("OCCO", "[OX2H]"));
		assertEquals(1, matches("c1ccccc1", "c1ccccc1"));
		// A recursive pattern inside a recursive pattern
		assertEquals(1, matches("CCO", "[$([OX2][$(C[#6])])]"));
		// the MMFF types rest on SMARTS too: each type's pattern is parsed as the types load
		TorsionAccumulator mmff = new TorsionAccumulator(false);
		mmff.setMolecule(only(open(FileFormat.SMILES, "t.smi", "CCO")));
		assertDoesNotThrow(mmff::initializeMatrices);
		assertEquals(3, mmff.getAtoms().length);

		assertEquals(-0.0014, (Double) new AlogP98Descriptor().compute(only(open(FileFormat.SMILES, "e.smi", "CCO"))), 0.01);
		assertEquals(1.687, (Double) new AlogP98Descriptor().compute(only(open(FileFormat.SMILES, "b.smi", "c1ccccc1"))), 0.01);
	}

	@Test
	void gasteigerChargesAddUpToTheFormalCharge() throws Exception {
		float sum = 0;
		for (float q : new GasteigerChargeProvider().computeValues(only(open(FileFormat.SMILES, "m.smi", "C[NH3+]"))))
			sum += q;
		assertEquals(1f, sum, 1e-4);
	}

	@Test
	void readersReportTheirOwnErrors() throws Exception {
		// The SMILES reader keeps what it read and lists the open ring as a problem; the molfile
		// reader below throws instead.
		SmilesWriter ring = (SmilesWriter) open(FileFormat.SMILES, "ring.smi", "C1CC");
		assertEquals("There are unclosed rings", ((Problem) ring.sortItems().get(0)).message);
		Exception empty = assertThrows(Exception.class, () -> open(FileFormat.MOL, "empty.mol", ""));
		assertTrue(empty.getMessage().contains("The MDL connection table is missing."), empty.getMessage());
	}
}
