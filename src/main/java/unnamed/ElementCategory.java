package unnamed;

/**
 * Classification of the chemical elements, as shown by the periodic table colours.
 */
public enum ElementCategory {
	/**
	 * ElementCell turns each constant into a tile colour through ChemPainter.getCategoryColor.
	 */
	ALKALI_METAL,
	ALKALINE_EARTH_METAL,
	LANTHANIDE,
	ACTINIDE,
	TRANSITION_METAL,
	POST_TRANSITION_METAL,
	OTHER_METAL,
	METALLOID,
	NONMETAL,
	OTHER_NON_METAL,
	HALOGEN,
	NOBLE_GAS
}
