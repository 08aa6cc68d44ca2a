/*
 * Builds the table of WLN symbols, each pairing a one- or two-letter code with a SMILES fragment,
 * a group number, a valence and a hidden flag. Each fragment is parsed into a molecule when its
 * entry is built. The static block gathers the fixed entries, adds one for each two-letter element
 * symbol, and indexes them all by code in symbolsByCode. It also holds the property key names that
 * WiswesserReferences removes from atoms after parsing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class WlnSymbol
{
	/**
	 * Lookup key in symbolsByCode and the value toString returns.
	 */
	private final String code;
	private final Molecule molecule;
	private final String smilesString;
	private final int group;
	private final int valence;
	private final boolean hidden;

	/**
	 * Only BENZENE sets this to true, in the static block.
	 */
	private boolean kekulized;

	// these are the atom symbols that are represented by a single character
	private static WlnSymbol BORON = new WlnSymbol("B", "B", 0, 3);
	private static WlnSymbol CARBON = new WlnSymbol("C", "C", 0, 2);
	private static WlnSymbol BROMINE = new WlnSymbol("E", "Br", 0, 1, true);
	private static WlnSymbol FLUORINE = new WlnSymbol("F", "F", 0, 1, true);
	private static WlnSymbol CHLORINE = new WlnSymbol("G", "Cl", 0, 1, true);
	private static WlnSymbol IODINE = new WlnSymbol("I", "I", 0, 1, true);
	public static WlnSymbol NITROGEN_K = new WlnSymbol("K", "N", 0, 4);
	private static WlnSymbol NITROGEN_M = new WlnSymbol("M", "N", 1, 2);
	private static WlnSymbol NITROGEN_N = new WlnSymbol("N", "N", 0, 3);
	private static WlnSymbol OXYGEN_O = new WlnSymbol("O", "O", 0, 2);
	private static WlnSymbol PHOSPHORUS = new WlnSymbol("P", "P", 0, 5);
	private static WlnSymbol OXYGEN_Q = new WlnSymbol("Q", "O", 1, 1, true);
	/**
	 * Written with explicit alternating double bonds and atom-map numbers 1 to 6 on its carbons.
	 */
	public static WlnSymbol BENZENE = new WlnSymbol("R", "[CH:5]1[CH:6]=[CH:1][CH:2]=[CH:3][CH:4]=1", 0, 6);
	private static WlnSymbol SULFUR = new WlnSymbol("S", "S", 0, 5);
	private static WlnSymbol CARBONYL = new WlnSymbol("V", "C=O", 0, 2);
	private static WlnSymbol CARBON_X = new WlnSymbol("X", "C", 0, 4);
	private static WlnSymbol CARBON_Y = new WlnSymbol("Y", "C", 1, 3);
	private static WlnSymbol NITROGEN_Z = new WlnSymbol("Z", "N", 2, 1, true);
	private static WlnSymbol WILDCARD = new WlnSymbol("*", "*", 0, 1, true);

	// two character codes for elements whose symbols are a single letter
	private static WlnSymbol POTASSIUM_KA = new WlnSymbol("KA", "[K]", 0, 6);
	private static WlnSymbol URANIUM = new WlnSymbol("UR", "[U]", 0, 6);
	private static WlnSymbol VANADIUM = new WlnSymbol("VA", "[V]", 0, 6);
	private static WlnSymbol TUNGSTEN = new WlnSymbol("WO", "[W]", 0, 6);
	private static WlnSymbol YTTRIUM = new WlnSymbol("YT", "[Y]", 0, 6);

	/**
	 * Static fields initialize in textual order, so this list exists before the static block below
	 * fills it.
	 */
	private static ArrayList symbolList = new ArrayList();

	// symbols looked up by their WLN code
	public static HashMap symbolsByCode = new HashMap();

	// property keys stored on atoms and bonds during parsing
	public static String hydrogenCountKey = "meta_wln_hydrogen_count";
	/**
	 * WiswesserReferences.postProcess removes each of these keys from every atom at its end, and
	 * removes dativeBondKey from bonds too.
	 */
	public static String noValenceLimitKey = "meta_wln_no_valence_limit";
	public static String dativeBondKey = "meta_wln_dative_bond";
	public static String symbolNumberKey = "meta_wln_symbol_number";
	public static String ringAtomIndexKey = "meta_wln_ring_atom_index";
	public static String explicitChargeKey = "meta_explicit_charge";

	/**
	 * Runs BaseDocument.parse on the SMILES at construction, so each entry is parsed during class
	 * initialization.
	 */
	private WlnSymbol(String code, String smiles, int group, int valence, boolean hidden)
	{
		this.code = code;
		this.molecule = BaseDocument.parse(smiles, FileFormat.SMILES);
		this.smilesString = smiles;
		this.group = group;
		this.valence = valence;
		this.hidden = hidden;
	}

	/**
	 * Sets hidden to false; the halogens, Q, Z and the wildcard use the five-argument form with
	 * true instead.
	 */
	public WlnSymbol(String code, String smiles, int group, int valence)
	{
		this(code, smiles, group, valence, false);
	}

	static
	{
		BENZENE.kekulized = true;

		// Fixed single-letter codes go in first, then the hand-made two-letter ones, then the
		// generated element entries.
		symbolList.add(BORON);
		symbolList.add(CARBON);
		symbolList.add(BROMINE);
		symbolList.add(FLUORINE);
		symbolList.add(CHLORINE);
		symbolList.add(IODINE);
		symbolList.add(NITROGEN_K);
		symbolList.add(NITROGEN_M);
		symbolList.add(NITROGEN_N);
		symbolList.add(OXYGEN_O);
		symbolList.add(PHOSPHORUS);
		symbolList.add(OXYGEN_Q);
		symbolList.add(BENZENE);
		symbolList.add(SULFUR);
		symbolList.add(CARBONYL);
		symbolList.add(CARBON_X);
		symbolList.add(CARBON_Y);
		symbolList.add(NITROGEN_Z);
		symbolList.add(WILDCARD);
		symbolList.add(POTASSIUM_KA);
		symbolList.add(URANIUM);
		symbolList.add(VANADIUM);
		symbolList.add(TUNGSTEN);
		symbolList.add(YTTRIUM);

		// A symbol such as "Se" gives code "SE", SMILES "[Se]", group 0 and valence 6.
		for(Element2 element : Element2.values())
			if(element.getSymbol().length() == 2)
				symbolList.add(new WlnSymbol(element.getSymbol().toUpperCase(), "[" + element.getSymbol() + "]", 0, 6));

		// HashMap.put replaces any earlier entry with the same code, so the later entry in
		// symbolList wins.
		for(WlnSymbol wlnSymbol : (ArrayList<WlnSymbol>) symbolList)
			symbolsByCode.put(wlnSymbol.code, wlnSymbol);
	}

	@Override
	final public String toString()
	{
		// Returns the WLN code, not the SMILES string.
		return code;
	}
}
