/*
 * Each constant pairs a three-letter residue code with a one-character code. The one-character
 * codes are unique across constants and go past A to Z into digits and lowercase letters. Shorter
 * nucleotide names are padded with spaces, so every three-letter code is exactly three characters
 * long. MacroModelFormat writes UNKNOWN's two codes into the residue columns of its atom lines.
 */
package unnamed;

public enum ResidueType {

	ALANINE("ALA", "A"),

	ASP_OR_ASN("ASX", "B"),

	CYSTEINE("CYS", "C"),

	ASPARTIC_ACID("ASP", "D"),

	GLUTAMIC_ACID("GLU", "E"),

	PHENYLALANINE("PHE", "F"),

	GLYCINE("GLY", "G"),

	HISTIDINE("HIS", "H"),

	ISOLEUCINE("ILE", "I"),

	HOMOSERINE("HSE", "J"),

	LYSINE("LYS", "K"),

	LEUCINE("LEU", "L"),

	METHIONINE("MET", "M"),

	ASPARAGINE("ASN", "N"),

	HYDROXYPROLINE("HYP", "O"),

	PROLINE("PRO", "P"),

	GLUTAMINE("GLN", "Q"),

	ARGININE("ARG", "R"),

	SERINE("SER", "S"),

	THREONINE("THR", "T"),

	HYDROXYLYSINE("HYL", "U"),

	VALINE("VAL", "V"),

	TRYPTOPHAN("TRP", "W"),

	UNKNOWN("UNK", "X"),

	TYROSINE("TYR", "Y"),

	GLU_OR_GLN("GLX", "Z"),

	ORNITHINE("ORN", "1"),

	SARCOSINE("SAR", "2"),

	TAURINE("TAU", "3"),

	THYROXINE("THY", "4"),

	BETA_ALANINE("ALB", "5"),

	PHOSPHATE("PHO", "6"),

	PYROGLUTAMIC_ACID("PCA", "7"),

	ACETYL("ACE", "8"),

	FORMYL("FOR", "9"),

	WATER("HOH", "0"),

	/**
	 * Trailing spaces pad these codes to three characters, like every other three-letter code
	 * here.
	 */
	ADENOSINE("A  ", "a"),

	CYTIDINE("C  ", "b"),

	GUANOSINE("G  ", "c"),

	URIDINE("U  ", "d"),

	METHYLADENOSINE("1MA", "e"),

	METHYLCYTIDINE("5MC", "f"),

	O_METHYLCYTIDINE("OMC", "g"),

	N_METHYLGUANOSINE("2MG", "h"),

	DIMETHYLGUANOSINE("M2G", "i"),

	METHYLGUANOSINE("7MG", "j"),

	O_METHYLGUANOSINE("OMG", "k"),

	RIBOSYLTHYMIDINE("5MU", "l"),

	DIHYDROURIDINE("H2U", "m"),

	PSUEDOURIDINE("PSU", "n"),

	WYBOTOSINE("YG ", "o"),

	THYMINE("T  ", "p");

	private final String threeLetter;

	private final String oneLetter;

	private ResidueType(String letter3, String letter1) {
		threeLetter = letter3;
		oneLetter = letter1;
	}

	public final String getThreeLetter() {
		return threeLetter;
	}

	public final String getOneLetter() {
		return oneLetter;
	}
}
