package unnamed;

/**
 * Carboxylic acids with retained names, from which the namer derives the names of their
 * functional derivatives. The label is the SMILES of the acyl group, with '%' at each attachment
 * point of the acyl carbon (two for a diacid); the acid stem takes "-ic acid" and "-ate", the
 * acyl stem "-aldehyde", "-yl halide", "-amide", "-onitrile" and "-amidine".
 */
public enum ModifyAcylGroup {
	FORMIC("C(=O)%", "form", "form", true),
	ACETIC("CC(=O)%", "acet", "acet", true),
	PROPIONIC("CCC(=O)%", "propion", "propion", true),
	BUTYRIC("CCCC(=O)%", "butyr", "butyr", true),
	ISOBUTYRIC("CC(C)C(=O)%", "isobutyr", "isobutyr", true),
	VALERIC("CCCCC(=O)%", "valer", "valer", true),
	ISOVALERIC("CC(C)CC(=O)%", "isovaler", "isovaler", true),
	PIVALIC("CC(C)(C)C(=O)%", "pival", "pival", true),
	/**
	 * A diacid carries two '%' marks, one per acyl carbon.
	 */
	OXALIC("C(=O)%C(=O)%", "oxal", "oxal", true),
	MALONIC("C(C(=O)%)C(=O)%", "malon", "malon", true),
	SUCCINIC("C(CC(=O)%)C(=O)%", "succin", "succin", true),
	GLUTARIC("C(CC(=O)%)CC(=O)%", "glutar", "glutar", true),
	ADIPIC("C(CCC(=O)%)CC(=O)%", "adip", "adip", true),
	/** Its acyl names are not formed from the stem (phthaloyl), so only the half-acid names are. */
	PHTHALIC("c1ccc(c(c1)C(=O)%)C(=O)%", "phthal", "phthal", false);

	private final String label;
	private final String acidStem;
	private final String acylStem;
	private final boolean trivialOnly;

	/**
	 * Every constant here gives the same acid and acyl stem; getStem still keeps them apart.
	 */
	private ModifyAcylGroup(String label, String acidStem, String acylStem, boolean trivialOnly) {
		this.label = label;
		this.acidStem = acidStem;
		this.acylStem = acylStem;
		this.trivialOnly = trivialOnly;
	}

	/**
	 * Copies the values of this enumeration in a new, mutable array.
	 *
	 * @return an array containing this enumeration's values
	 */
	public static ModifyAcylGroup[] copyValues() {
		// Callers may change the returned array without affecting the enum's own order.
		return values().clone();
	}

	/** The SMILES of the acyl group, '%' marking each attachment point. */
	public final String getLabel() {
		return label;
	}

	/** The stem for the acyl derivatives (true) or for the acid and its salts (false). */
	public final String getStem(boolean acyl) {
		// For example, ACETIC gives "acet" either way: acetic acid, acetate, acetamide, acetyl
		// chloride.
		return acyl ? acylStem : acidStem;
	}

	/** Whether all of the derivatives are named from the retained stem. */
	public final boolean isTrivialOnly() {
		return trivialOnly;
	}
}
