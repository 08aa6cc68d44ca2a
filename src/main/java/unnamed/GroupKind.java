package unnamed;

/**
 * What a name part built from a FunctionalGroupNode stands for, when it is not a plain
 * substituent or principal group.
 */
public enum GroupKind {
	/**
	 * A radical suffix such as "yl", "ylidene" or "ylidyne".
	 */
	RADICAL,
	/**
	 * An ionic suffix such as "ium", "ide" or "uide".
	 */
	ION,
	/**
	 * An unsaturation ending such as "ene" or "yne".
	 */
	UNSATURATION
}
