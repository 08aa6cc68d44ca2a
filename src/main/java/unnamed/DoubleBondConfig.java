package unnamed;

/**
 * How two substituents of a double bond stand to each other: on the same end (geminal), on the
 * same side (cis) or on opposite sides (trans).
 */
public enum DoubleBondConfig {
	/**
	 * GEMINAL is first here but last in DoubleBondRelation; convert between the two by name, not
	 * by ordinal.
	 */
	GEMINAL,
	CIS,
	TRANS
}
