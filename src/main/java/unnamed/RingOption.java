package unnamed;

/**
 * Flags that a ring naming rule in AromaticRings can carry.
 */
public enum RingOption {
	/**
	 * The pattern must match the ring exactly, bond orders included, not only its skeleton.
	 */
	MATCH_EXACTLY,
	/**
	 * The ring name takes no final "e" (furan, indan, pyran).
	 */
	DONT_ADD_E
}
