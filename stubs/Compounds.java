package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.openscience.cdk.aromaticity.Aromaticity;
import org.openscience.cdk.aromaticity.ElectronDonation;
import org.openscience.cdk.exception.CDKException;
import org.openscience.cdk.graph.Cycles;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.interfaces.IMolecularFormula;
import org.openscience.cdk.io.MDLV2000Writer;
import org.openscience.cdk.isomorphism.Pattern;
import org.openscience.cdk.layout.StructureDiagramGenerator;
import org.openscience.cdk.modeling.builder3d.ModelBuilder3D;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smiles.SmiFlavor;
import org.openscience.cdk.smiles.SmilesGenerator;
import org.openscience.cdk.smiles.SmilesParser;
import org.openscience.cdk.tools.manipulator.AtomContainerManipulator;
import org.openscience.cdk.tools.manipulator.MolecularFormulaManipulator;

import io.github.dan2097.jnainchi.JnaInchi;
import io.github.dan2097.jnainchi.SmilesToInchi;

/**
 * The small compound data file (compounds.tsv) that the search stand-ins look in, and the chemistry
 * they compute from a SMILES, handed on to CDK (2D and 3D coordinates, formula, mass, canonical
 * SMILES, substructure match) and to the InChI library (InChI, InChIKey).
 */
final class Compounds {

	/** One compound of the data file. */
	static final class Compound {
		final int cid;
		final String title;
		final List<String> synonyms;
		final String smiles;

		Compound(int cid, String title, List<String> synonyms, String smiles) {
			this.cid = cid;
			this.title = title;
			this.synonyms = synonyms;
			this.smiles = smiles;
		}

		/** The title and the synonyms. */
		List<String> names() {
			List<String> names = new ArrayList<>(synonyms);
			names.add(0, title);
			return names;
		}
	}

	private static List<Compound> all;

	private Compounds() {
	}

	static synchronized List<Compound> all() throws IOException {
		if (all == null) {
			List<Compound> list = new ArrayList<>();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					Compounds.class.getResourceAsStream("/compounds.tsv"), StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					if (line.isBlank() || line.startsWith("#")) {
						continue;
					}
					String[] f = line.split("\t");
					list.add(new Compound(Integer.parseInt(f[0]), f[1], Arrays.asList(f[2].split("\\|")), f[3]));
				}
			}
			all = list;
		}
		return all;
	}

	static Compound byCid(int cid) throws IOException {
		for (Compound c : all()) {
			if (c.cid == cid) {
				return c;
			}
		}
		return null;
	}

	/** Names equal to the text (ignoring case), or, by word, names holding each of its words. */
	static boolean nameMatches(Compound c, String text, boolean byWord) {
		String q = text.trim().toLowerCase(Locale.ROOT);
		for (String name : c.names()) {
			String n = name.toLowerCase(Locale.ROOT);
			if (n.equals(q)) {
				return true;
			}
			if (byWord && !q.isEmpty()) {
				List<String> words = Arrays.asList(n.split("[^a-z0-9]+"));
				if (words.containsAll(Arrays.asList(q.split("[^a-z0-9]+")))) {
					return true;
				}
			}
		}
		return false;
	}

	static IAtomContainer parse(String smiles) throws CDKException {
		IAtomContainer mol = new SmilesParser(SilentChemObjectBuilder.getInstance()).parseSmiles(smiles.trim());
		AtomContainerManipulator.percieveAtomTypesAndConfigureAtoms(mol);
		new Aromaticity(ElectronDonation.daylight(), Cycles.all()).apply(mol);
		return mol;
	}

	static String canonical(String smiles) throws CDKException {
		return new SmilesGenerator(SmiFlavor.Unique | SmiFlavor.UseAromaticSymbols).create(parse(smiles));
	}

	/** Whether the query structure is a substructure of the compound. */
	static boolean contains(Compound c, IAtomContainer query) throws CDKException {
		return Pattern.findSubstructure(query).matches(parse(c.smiles));
	}

	static String formula(String smiles) throws CDKException {
		return MolecularFormulaManipulator.getString(MolecularFormulaManipulator.getMolecularFormula(parse(smiles)));
	}

	static String weight(String smiles) throws CDKException {
		IMolecularFormula f = MolecularFormulaManipulator.getMolecularFormula(parse(smiles));
		return String.format(Locale.ROOT, "%.2f", MolecularFormulaManipulator.getMass(f, MolecularFormulaManipulator.MolWeight));
	}

	static String inchi(String smiles) throws IOException {
		return SmilesToInchi.toInchi(smiles).getInchi();
	}

	static String inchiKey(String smiles) throws IOException {
		return JnaInchi.inchiToInchiKey(inchi(smiles)).getInchiKey();
	}

	/**
	 * One SDF record of the SMILES: a molfile with 2D coordinates, or 3D coordinates with explicit
	 * hydrogens from CDK's model builder, followed by the data items.
	 */
	static String sdfRecord(String title, String smiles, boolean threeD, Map<String, String> data) throws CDKException, IOException, CloneNotSupportedException {
		IAtomContainer mol = parse(smiles);
		if (threeD) {
			AtomContainerManipulator.convertImplicitToExplicitHydrogens(mol);
			mol = ModelBuilder3D.getInstance(SilentChemObjectBuilder.getInstance()).generate3DCoordinates(mol, false);
		} else {
			new StructureDiagramGenerator().generateCoordinates(mol);
		}
		mol.setTitle(title);
		StringWriter text = new StringWriter();
		try (MDLV2000Writer writer = new MDLV2000Writer(text)) {
			writer.write(mol);
		}
		StringBuilder record = new StringBuilder(text.toString());
		for (Map.Entry<String, String> e : data.entrySet()) {
			record.append("> <").append(e.getKey()).append(">\n").append(e.getValue()).append("\n\n");
		}
		return record.append("$$$$\n").toString();
	}
}
