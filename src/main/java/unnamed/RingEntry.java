package unnamed;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * One ring naming rule: a SMILES pattern whose atom map labels give the locants, the ring name,
 * an optional short name used in substituent prefixes, and its RingOption flags.
 */
public final class RingEntry {

	private final String pattern;

	private final String name;

	private final String altName;

	private final EnumSet options = EnumSet.noneOf(RingOption.class);

	public RingEntry(String pattern, String name, RingOption... options) {
		this(pattern, name, null, options);
	}

	public RingEntry(String pattern, String name, String altName, RingOption... options) {
		this.pattern = pattern;
		this.name = name;
		this.altName = altName;
		this.options.addAll(Arrays.asList(options));
	}

	public final String getName() {
		return name;
	}

	/**
	 * Whether the ring name is complete as it stands, so that no final "e" is added to it
	 * (set by RingOption.DONT_ADD_E).
	 */
	public final boolean isAromatic() {
		return options.contains(RingOption.DONT_ADD_E);
	}

	/**
	 * The number of double bonds the named ring holds: half its aromatic atoms (lower-case
	 * symbols) plus the double bonds written in the pattern.
	 */
	public final int getSize() {
		int aromatic = 0;
		int doubles = 0;
		boolean bracket = false;
		boolean symbolRead = false;
		for (int i = 0; i < pattern.length(); i++) {
			char c = pattern.charAt(i);
			if (c == '[') {
				bracket = true;
				symbolRead = false;
			} else if (c == ']') {
				bracket = false;
			} else if (c == '=') {
				doubles++;
			} else if (bracket) {
				// The first letter in brackets is the element symbol; isotope digits come before it.
				if (!symbolRead && Character.isLetter(c)) {
					symbolRead = true;
					if (Character.isLowerCase(c)) {
						aromatic++;
					}
				}
			} else if ("bcnops".indexOf(c) != -1) {
				aromatic++;
			}
		}
		return aromatic / 2 + doubles;
	}

	/**
	 * Parses a SMILES string (atom map labels allowed) into a molecule.
	 */
	public static Molecule4 parseSmiles(String smiles) {
		return BaseDocument.parse(smiles, FileFormat.SMILES);
	}
}
