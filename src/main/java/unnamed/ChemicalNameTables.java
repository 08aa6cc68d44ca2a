package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Retained (trivial) names that IupacNameGenerator may put in place of systematic ones when
 * non-systematic names are on. Two dictionaries are kept: the PIN one (names the IUPAC 2013
 * recommendations retain as preferred) and the traditional one (also the names kept for general
 * nomenclature). Filled once by initSubstituentNames.
 */
public final class ChemicalNameTables {

	/**
	 * Whole names that are left as generated, though an ending of theirs is in a replacement list.
	 */
	public static final HashSet<String> exceptionNames = new HashSet<String>();

	/**
	 * Name endings and the traditional names that replace them (traditional dictionary).
	 */
	public static final ArrayList<Pair<String, String>> nameReplacements = new ArrayList<Pair<String, String>>();

	/**
	 * Name endings and the retained names that replace them (PIN dictionary).
	 */
	public static final ArrayList<Pair<String, String>> commonNameReplacements = new ArrayList<Pair<String, String>>();

	/**
	 * Systematic substituent names and their traditional prefixes (traditional dictionary).
	 */
	public static final HashMap<String, String> substituentNames = new HashMap<String, String>();

	/**
	 * Systematic substituent names and the retained prefixes of the PIN dictionary.
	 */
	public static final HashMap<String, String> trivialNames = new HashMap<String, String>();

	/**
	 * Endings of substituent names (acyl groups written as "...carbonyl" or "...oyl") and the
	 * retained acyl prefixes that replace them.
	 */
	public static final ArrayList<Pair<String, String>> fragmentReplacements = new ArrayList<Pair<String, String>>();

	private static void replacement(String ending, String name, boolean pin) {
		nameReplacements.add(new Pair<String, String>(ending, name));
		if (pin) {
			commonNameReplacements.add(new Pair<String, String>(ending, name));
		}
	}

	private static void substituent(String systematic, String name, boolean pin) {
		substituentNames.put(systematic, name);
		if (pin) {
			trivialNames.put(systematic, name);
		}
	}

	/**
	 * Fills the tables; later calls do nothing.
	 */
	public static synchronized void initSubstituentNames() {
		if (!substituentNames.isEmpty()) {
			return;
		}
		// acids (P-65.1.1.1: formic, acetic, benzoic, oxalic acids are retained preferred names);
		// a substituted ring's suffix carries its locant in a PIN (4-chlorobenzene-1-carboxylic acid)
		replacement("methanoic acid", "formic acid", true);
		replacement("ethanoic acid", "acetic acid", true);
		replacement("benzenecarboxylic acid", "benzoic acid", true);
		replacement("benzene-1-carboxylic acid", "benzoic acid", true);
		replacement("ethanedioic acid", "oxalic acid", true);
		replacement("ethane-1,2-dioic acid", "oxalic acid", true);
		replacement("propanoic acid", "propionic acid", false);
		replacement("butanoic acid", "butyric acid", false);
		replacement("propanedioic acid", "malonic acid", false);
		replacement("butanedioic acid", "succinic acid", false);
		replacement("2-propenoic acid", "acrylic acid", false);
		replacement("propenoic acid", "acrylic acid", false);
		replacement("prop-2-enoic acid", "acrylic acid", false);
		// their anions
		replacement("methanoate", "formate", true);
		replacement("ethanoate", "acetate", true);
		replacement("benzenecarboxylate", "benzoate", true);
		replacement("benzene-1-carboxylate", "benzoate", true);
		replacement("ethanedioate", "oxalate", true);
		replacement("propanoate", "propionate", false);
		replacement("butanoate", "butyrate", false);
		// amides, aldehydes, nitriles
		replacement("methanamide", "formamide", true);
		replacement("ethanamide", "acetamide", true);
		replacement("benzenecarboxamide", "benzamide", true);
		replacement("benzene-1-carboxamide", "benzamide", true);
		replacement("methanal", "formaldehyde", true);
		replacement("ethanal", "acetaldehyde", true);
		replacement("benzenecarbaldehyde", "benzaldehyde", true);
		replacement("benzene-1-carbaldehyde", "benzaldehyde", true);
		replacement("ethanenitrile", "acetonitrile", true);
		replacement("benzenecarbonitrile", "benzonitrile", true);
		replacement("benzene-1-carbonitrile", "benzonitrile", true);
		// ketones, alcohols, amines and hydrocarbons
		// acetone is retained for general nomenclature only (P-64.2.2.1: the PIN is propan-2-one)
		replacement("propan-2-one", "acetone", false);
		replacement("2-propanone", "acetone", false);
		replacement("propanone", "acetone", false);
		replacement("benzenol", "phenol", true);
		replacement("benzen-1-ol", "phenol", true);
		replacement("benzenamine", "aniline", true);
		replacement("benzen-1-amine", "aniline", true);
		replacement("methylbenzene", "toluene", false);
		replacement("ethenylbenzene", "styrene", false);
		replacement("ethene", "ethylene", false);
		replacement("ethyne", "acetylene", false);
		replacement("propa-1,2-diene", "allene", false);
		replacement("ethane-1,2-diol", "ethylene glycol", false);
		replacement("1,2-ethanediol", "ethylene glycol", false);
		replacement("propane-1,2,3-triol", "glycerol", false);
		replacement("1,2,3-propanetriol", "glycerol", false);
		// names whose ending only looks like one of the above
		exceptionNames.add("cyclopropanone");
		exceptionNames.add("cyclopropanal");
		exceptionNames.add("cyclopropanoic acid");
		exceptionNames.add("thioethanoic acid");

		// substituent prefixes (P-29.6: retained prefixes)
		substituent("phenylmethyl", "benzyl", true);
		substituent("phenylmethylidene", "benzylidene", true);
		substituent("phenylmethylidyne", "benzylidyne", true);
		substituent("1,1-dimethylethyl", "/tert~/-butyl", true);
		substituent("2-methylpropan-2-yl", "/tert~/-butyl", true);
		substituent("ethenyl", "vinyl", false);
		substituent("ethenylidene", "vinylidene", false);
		substituent("prop-2-en-1-yl", "allyl", false);
		substituent("2-propenyl", "allyl", false);
		substituent("1-methylethyl", "isopropyl", false);
		substituent("propan-2-yl", "isopropyl", false);
		substituent("1-methylethenyl", "isopropenyl", false);
		substituent("prop-1-en-2-yl", "isopropenyl", false);
		substituent("2-methylpropyl", "isobutyl", false);
		substituent("1-methylpropyl", "/sec~/-butyl", false);
		substituent("butan-2-yl", "/sec~/-butyl", false);
		substituent("3-methylbutyl", "isopentyl", false);
		substituent("2,2-dimethylpropyl", "neopentyl", false);
		substituent("2-phenylethyl", "phenethyl", false);
		// alkoxy and phenoxy contract (P-63.2.2.2)
		substituent("methyloxy", "methoxy", true);
		substituent("ethyloxy", "ethoxy", true);
		substituent("propyloxy", "propoxy", true);
		substituent("butyloxy", "butoxy", true);
		substituent("phenyloxy", "phenoxy", true);
		substituent("hydroxyl", "hydroxy", true);

		// acyl groups
		fragmentReplacements.add(new Pair<String, String>("methanoyl", "formyl"));
		fragmentReplacements.add(new Pair<String, String>("ethanoyl", "acetyl"));
		fragmentReplacements.add(new Pair<String, String>("propanoyl", "propionyl"));
		fragmentReplacements.add(new Pair<String, String>("butanoyl", "butyryl"));
		fragmentReplacements.add(new Pair<String, String>("benzenecarbonyl", "benzoyl"));
		fragmentReplacements.add(new Pair<String, String>("phenylcarbonyl", "benzoyl"));
		fragmentReplacements.add(new Pair<String, String>("methylcarbonyl", "acetyl"));
		fragmentReplacements.add(new Pair<String, String>("ethylcarbonyl", "propionyl"));
		fragmentReplacements.add(new Pair<String, String>("propylcarbonyl", "butyryl"));
		fragmentReplacements.add(new Pair<String, String>("methylcarbonyloxy", "acetyloxy"));
		fragmentReplacements.add(new Pair<String, String>("ethanoyloxy", "acetyloxy"));
		fragmentReplacements.add(new Pair<String, String>("ethanedioyl", "oxalyl"));
	}
}
