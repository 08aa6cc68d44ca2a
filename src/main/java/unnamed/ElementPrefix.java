/*
 * Holds fixed tables that pair an element with the name fragment used to build group names, such
 * as chlor for chlorine or thi for sulfur. The static block fills every table once, when the class
 * loads. Several tables reuse the same instances rather than making new ones, so the sulfur entry
 * in oxygenPrefixes is the very object in sulfonylPrefixesNoOxygen. Each instance is immutable,
 * and callers read its element and prefix strings through the getters.
 */
package unnamed;

public final class ElementPrefix {

	public static final ElementPrefix[] halogenPrefixes = new ElementPrefix[4];
	public static final ElementPrefix[] chalcogenPrefixes;
	public static final ElementPrefix[] chalcogenPrefixesNoOxygen = new ElementPrefix[3];
	/**
	 * Private and read only within the static block, where it supplies the shared entries for
	 * sulfonylPrefixesNoOxygen and oxygenPrefixes.
	 */
	private static ElementPrefix[] sulfonylPrefixes = new ElementPrefix[4];
	public static final ElementPrefix[] sulfonylPrefixesNoOxygen = new ElementPrefix[3];
	public static final ElementPrefix[] oxygenPrefixes = new ElementPrefix[4];
	public static final ElementPrefix[] elementPrefixes = new ElementPrefix[4];
	
	static
	{
		halogenPrefixes[0] = new ElementPrefix(Element2.FLUORINE, "fluor");
		halogenPrefixes[1] = new ElementPrefix(Element2.CHLORINE, "chlor");
		halogenPrefixes[2] = new ElementPrefix(Element2.BROMINE,  "brom");
		halogenPrefixes[3] = new ElementPrefix(Element2.IODINE,   "iod");
		
		// Filled in full before the NoOxygen and sulfonyl tables, which copy its entries by index;
		// moving these steps later would leave nulls in those tables.
		chalcogenPrefixes = new ElementPrefix[4];
		chalcogenPrefixes[0] = new ElementPrefix(Element2.OXYGEN,   "");
		chalcogenPrefixes[1] = new ElementPrefix(Element2.SULFUR,   "thi");
		chalcogenPrefixes[2] = new ElementPrefix(Element2.SELENIUM, "selen");
		chalcogenPrefixes[3] = new ElementPrefix(Element2.TELLURIUM,"tellur");
		
		chalcogenPrefixesNoOxygen[0] = chalcogenPrefixes[1];
		chalcogenPrefixesNoOxygen[1] = chalcogenPrefixes[2];
		chalcogenPrefixesNoOxygen[2] = chalcogenPrefixes[3];

		sulfonylPrefixes[0] = chalcogenPrefixes[0];
		sulfonylPrefixes[1] = new ElementPrefix(Element2.SULFUR,   "sulf");
		sulfonylPrefixes[2] = chalcogenPrefixes[2];
		sulfonylPrefixes[3] = chalcogenPrefixes[3];
		
		sulfonylPrefixesNoOxygen[0] = sulfonylPrefixes[1];
		sulfonylPrefixesNoOxygen[1] = sulfonylPrefixes[2];
		sulfonylPrefixesNoOxygen[2] = sulfonylPrefixes[3];
		
		oxygenPrefixes[0] = new ElementPrefix(Element2.OXYGEN,   "ox");
		oxygenPrefixes[1] = sulfonylPrefixes[1];
		oxygenPrefixes[2] = sulfonylPrefixes[2];
		oxygenPrefixes[3] = sulfonylPrefixes[3];
		
		elementPrefixes[0] = new ElementPrefix(Element2.PHOSPHORUS, "phosph");
		elementPrefixes[1] = new ElementPrefix(Element2.ARSENIC,    "ars");
		elementPrefixes[2] = new ElementPrefix(Element2.ANTIMONY,   "stib");
		elementPrefixes[3] = new ElementPrefix(Element2.BISMUTH,    "bismuth");
	}

	private final Element2 element;
	private final String prefix;
	private final String acidPrefix;
	private final String saltPrefix;
	
	/**
	 * Uses one fragment for the plain, acid and alternative name forms alike.
	 */
	public ElementPrefix(Element2 element, String prefix) {
		this.element = element;
		this.prefix = prefix;
		this.acidPrefix = prefix;
		this.saltPrefix = prefix;
	}
	
	public ElementPrefix(Element2 element, String acidPrefix, String prefix, String saltPrefix) {
		this.element = element;
		this.prefix = acidPrefix;
		this.acidPrefix = prefix;
		this.saltPrefix = saltPrefix;
	}
	
	public final Element2 getElement() { return element; }

	public final String getPrefix() { return prefix; }

	public final String getAcidNamePrefix() { return acidPrefix; }

	public final String getAltNamePrefix() { return saltPrefix; }	
	
}
