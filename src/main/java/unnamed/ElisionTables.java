package unnamed;

import java.util.ArrayList;

/**
 * Names whose final "e" is elided to "o" when they are cited as a prefix (amine - amino, azide -
 * azido), each paired with the substituent prefix the generator builds for the same group. The
 * traditional list (oEndingPairs) holds the names of general nomenclature, the alternative list
 * (oEndingPairsAlt) those kept in preferred IUPAC names.
 */
public final class ElisionTables {

	public static final ArrayList<Pair<String, String>> oEndingPairs = new ArrayList<Pair<String, String>>();

	public static final ArrayList<Pair<String, String>> oEndingPairsAlt = new ArrayList<Pair<String, String>>();

	/**
	 * The first of each pair is the prefix, the second the name; the alternative list is a subset
	 * of the traditional one in the same order.
	 */
	private static void pair(String prefix, String name, boolean preferred) {
		oEndingPairs.add(new Pair<String, String>(prefix, name));
		if (preferred) {
			oEndingPairsAlt.add(new Pair<String, String>(prefix, name));
		}
	}

	static {
		pair("azanyl", "amine", true);
		pair("azanylidene", "imine", true);
		pair("diazanyl", "hydrazine", true);
		pair("diazanylidene", "hydrazone", true);
		pair("azido", "azide", true);
		pair("cyano", "cyanide", false);
		pair("hydroxyazanyl", "hydroxylamine", false);
		pair("phosphanyl", "phosphine", false);
		pair("arsanyl", "arsine", false);
		pair("stibanyl", "stibine", false);
		pair("bismuthanyl", "bismuthine", false);
		pair("sulfanylidene", "sulfide", false);
		pair("oxidanyl", "hydroxide", false);
		pair("chloro", "chloride", true);
		pair("bromo", "bromide", true);
		pair("fluoro", "fluoride", true);
		pair("iodo", "iodide", true);
	}
}
